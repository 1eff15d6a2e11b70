/*
 * Saves, reads and deletes Gson-serialized objects as files in the app's private storage. Writes
 * and reads catch every exception and print it, so a failure shows up only as nothing written or
 * as an empty string read back.
 */
package com.calnomex.twod.utils

import android.content.Context

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class DataUtils(private val mContext: Context) {

    fun isExist(filename: String): Boolean {
        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // place openFileOutput and openFileInput use.
        val file = mContext.getFileStreamPath(filename)
        return file != null && file.exists()
    }

    fun writeObject(filename: String, `object`: Any?) {
        try {
            // MODE_PRIVATE replaces any existing file of the same name instead of appending.
            val fos = mContext.openFileOutput(filename, Context.MODE_PRIVATE)
            val writer = OutputStreamWriter(fos)
            writer.append(Gson().toJson(`object`))
            writer.close()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun readObject(filename: String): String {
        var data = ""
        try {
            val fis = mContext.openFileInput(filename)
            val bufferedReader = BufferedReader(InputStreamReader(fis))
            var receiveString: String?
            val stringBuilder = StringBuilder()
            // readLine drops line breaks, so a multi-line file comes back with its lines joined;
            // compact Gson JSON is a single line.
            while (bufferedReader.readLine().also { receiveString = it } != null) {
                stringBuilder.append(receiveString)
            }
            bufferedReader.close()
            data = stringBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing file makes openFileInput throw, so the result is "".
        return data
    }

    fun deleteObject(filename: String): Boolean {
        val file = mContext.getFileStreamPath(filename)
        if (file != null && file.exists()) {
            file.delete()
            return true
        }
        // Returns false when no file of that name exists.
        return false
    }

}
