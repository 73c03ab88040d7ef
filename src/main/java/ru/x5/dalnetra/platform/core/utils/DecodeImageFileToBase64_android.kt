/*
 * Reads an image file into a bitmap and returns it as Base64-encoded JPEG text, lowering JPEG
 * quality one step per pass until the text is shorter than 6,000,000 characters.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

actual fun decodeImageFileToBase64(photo: String): String {
    val bitmap = BitmapFactory.decodeFile(photo)
    return bitmap.toBase64()
}

private fun Bitmap.toBase64(quality: Int = 100): String {
    var photoBase64: String = ""
    var photoLength = Int.MAX_VALUE
    var newQuality = quality
    // Length starts at Int.MAX_VALUE, so at least one pass runs: quality 100 is tried first, then
    // 99, and so on.
    while (photoLength >= 6_000_000) {
        val copy = config?.let { this.copy(it, true) }
        val outputStream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, newQuality, outputStream)
        val byteArray = outputStream.toByteArray()
        copy?.recycle()
        outputStream.close()
        photoBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
        photoLength = photoBase64.length
        newQuality -= 1
    }
    recycle()
    return photoBase64
}
