package com.calnomex.twod.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

object FileUtils {
    /**
     * Copies what uri points to (e.g. a picked image) into a new file in the cache folder. Returns
     * null when it cannot be read.
     */
    fun getFile(context: Context, uri: Uri): File? {
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.$extension")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { file.outputStream().use { output -> it.copyTo(output) } }
            file
        } catch (e: IOException) {
            null
        }
    }
}
