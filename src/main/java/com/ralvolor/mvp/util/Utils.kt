/*
 * Turns base64 image text into a Bitmap and returns null for empty input or undecodable text.
 */
package com.ralvolor.mvp.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object Utils {
    /**
     * base64 图片（可带 data:image/...;base64, 前缀）转 Bitmap，失败返回 null。
     */
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            // substringAfter returns the whole string when "base64," is absent, so bare base64
            // decodes too.
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            // decodeByteArray yields null for bytes that are not an image; only a malformed base64
            // string raises the exception caught below.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
