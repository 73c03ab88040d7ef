/*
 * Checks whether a byte array holds a decodable image: BitmapFactory reads only the header bounds,
 * and any exception or non-image MIME type gives false.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package io.github.evvenex.internal.extentions

import android.graphics.BitmapFactory

actual fun ByteArray.isValidImage(): Boolean {
    return try {
        val bitmapOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(this, 0, this.size, bitmapOptions)
        bitmapOptions.outMimeType?.startsWith("image/") == true
    } catch (_: Exception) {
        false
    }
}
