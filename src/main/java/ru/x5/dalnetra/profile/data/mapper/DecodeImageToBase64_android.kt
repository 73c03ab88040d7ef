/*
 * Decodes an image file at a path into a bitmap and returns it as JPEG bytes encoded in Base64.
 * The encoding starts at QUALITY and is repeated at one quality step lower until the text is
 * shorter than MAX_LENGTH. The source bitmap is recycled before the string is returned.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.profile.data.mapper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream

actual fun decodeImageFileToBase64(photo: String): String {
    // If the path cannot be decoded, BitmapFactory returns null, and assigning that to a non-null
    // Bitmap throws here.
    val file: Bitmap = BitmapFactory.decodeFile(photo)
    return file.toBase64()
}

// Lowers the JPEG quality step by step until the Base64 string is shorter than MAX_LENGTH.
private fun Bitmap.toBase64(
    quality: Int = QUALITY
): String {
    var quality = quality
    var lengthString = Int.MAX_VALUE
    var photoString = ""
    // Each pass encodes the whole bitmap again, so the loop runs at 100, then 99, and so on, until
    // one result fits.
    while (lengthString >= MAX_LENGTH) {
        val bmp = this.config?.let { this.copy(it, true) }
        val bos = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        val bb = bos.toByteArray()
        bmp?.recycle()
        bos.close()
        val result = Base64.encodeToString(bb, Base64.DEFAULT)
        lengthString = result.length
        photoString = result
        quality--
    }
    // After this the bitmap cannot be used again by the caller.
    this.recycle()
    return photoString
}
