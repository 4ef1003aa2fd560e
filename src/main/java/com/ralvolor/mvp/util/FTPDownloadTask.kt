/*
 * Downloads an upgrade package over FTP in the background. doInBackground logs in, streams the
 * remote file into the temp file and publishes whole-percent progress, and on success moves the
 * file into place. The progress values and the final result reach the listener on the main thread
 * through AsyncTask's onProgressUpdate and onPostExecute. The finally block logs out and removes
 * any leftover temp file.
 */
package com.ralvolor.mvp.util

import android.os.AsyncTask
import android.util.Log
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 通过 FTP 下载升级包到 FileUtils.getAPKbasePath() + localName。
 * 先写入 .tmp 文件，完成后再改名，避免中断的文件被当作已下载。
 */
@Suppress("DEPRECATION")
class FTPDownloadTask(
    private val host: String,
    private val port: Int,
    private val user: String,
    private val password: String,
    private val remotePath: String,
    private val localName: String,
    private val listener: DownloadListener
) : AsyncTask<Void, Int, Boolean>() {

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onFinish(result: Boolean?, filePath: String?)
    }

    private val localPath = FileUtils.getAPKbasePath() + localName
    private val tmpFile = File("$localPath.tmp")

    override fun doInBackground(vararg params: Void?): Boolean {
        val client = FTPClient()
        // Set before connect, so path names with non-ASCII characters are sent as UTF-8.
        client.controlEncoding = "UTF-8"
        try {
            client.connect(host, port)
            // A rejected login returns false, and the finally block still disconnects.
            if (!client.login(user, password)) return false
            // In passive mode the client opens the data connection, which works from behind NAT.
            client.enterLocalPassiveMode()
            // Binary mode keeps the package bytes as they are; ASCII mode could rewrite line
            // endings.
            client.setFileType(FTP.BINARY_FILE_TYPE)
            // Size comes from listing the path; an empty listing gives -1, which turns off
            // progress reports.
            val total = client.listFiles(remotePath).firstOrNull()?.size ?: -1L
            val input = client.retrieveFileStream(remotePath) ?: return false
            var done = 0L
            var lastPercent = -1
            input.use { ins ->
                FileOutputStream(tmpFile).use { out ->
                    val buffer = ByteArray(8 * 1024)
                    // Checked on every chunk, so cancel() stops the copy promptly.
                    while (!isCancelled) {
                        val n = ins.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            // Example: 3 MiB of a 12 MiB file gives 25; done * 100 is computed as
                            // a Long, so large files do not overflow.
                            val percent = (done * 100 / total).toInt()
                            // Only changes are published, so at most 101 updates reach the UI.
                            if (percent != lastPercent) {
                                lastPercent = percent
                                publishProgress(percent)
                            }
                        }
                    }
                }
            }
            // completePendingCommand reads the server's transfer reply and must come after the
            // stream is closed, which the use block has already done.
            if (isCancelled || !client.completePendingCommand()) return false
            val target = File(localPath)
            // Removes any older copy first, because renameTo can fail when the target exists.
            target.delete()
            return tmpFile.renameTo(target)
        } catch (e: IOException) {
            Log.e("FTPDownloadTask", "download $remotePath failed", e)
            return false
        } finally {
            try {
                if (client.isConnected) {
                    client.logout()
                    client.disconnect()
                }
            } catch (ignored: IOException) {
            }
            // After a successful rename the temp file is gone, so this only cleans up failed or
            // cancelled runs.
            if (tmpFile.exists()) tmpFile.delete()
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        values.firstOrNull()?.let { listener.onProgress(it) }
    }

    override fun onPostExecute(result: Boolean) {
        // AsyncTask skips onPostExecute after cancel, so a cancelled download reports no finish;
        // on failure the path is still passed, with result false.
        listener.onFinish(result, localPath)
    }
}
