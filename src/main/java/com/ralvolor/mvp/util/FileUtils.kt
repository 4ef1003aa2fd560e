/*
 * Finds or creates the update-package folder under the app's external files directory, and deletes
 * single files by path, reporting whether anything was removed.
 */
package com.ralvolor.mvp.util

import com.blankj.utilcode.util.PathUtils
import java.io.File

object FileUtils {
    /**
     * 升级包下载目录（应用外部私有目录下的 apk），不存在时创建。
     */
    fun getAPKbasePath(): String {
        val dir = File(PathUtils.getExternalAppFilesPath(), "apk")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        // Null, empty, directory and missing paths all return false, because isFile fails before
        // delete is attempted.
        return file.isFile && file.delete()
    }
}
