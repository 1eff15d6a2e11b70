// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker), which no registry here serves.
// Only the members ProfileEditFragment uses: it builds a system "get content" intent for images of
// the given MIME types. crop / compress / maxResultSize are accepted, and the picked image comes
// back as it is (its content Uri in the result's data).
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    class Builder(fragment: Fragment) {
        private var mimeTypes = emptyArray<String>()

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        fun crop(): Builder = this

        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        /**
         * Hands the picker intent to onResult, which launches it (e.g. with an
         * ActivityResultLauncher).
         */
        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            if (mimeTypes.isNotEmpty()) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            onResult(intent)
        }
    }

    companion object {
        const val EXTRA_ERROR = "extra.error"

        fun with(fragment: Fragment): Builder = Builder(fragment)

        /**
         * The error carried by a picker result; a cancelled pick (no data) reads "Task Cancelled".
         */
        fun getError(data: Intent?): String {
            if (data == null) return "Task Cancelled"
            return data.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
        }
    }
}
