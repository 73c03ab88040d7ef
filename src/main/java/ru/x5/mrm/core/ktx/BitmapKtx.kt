/*
 * Encodes a Bitmap as Base64 JPEG text, compressing again at one quality step lower on each pass
 * until the text fits the length limit.
 */
package ru.x5.mrm.core.ktx

import android.graphics.Bitmap
import android.util.Base64
import androidx.annotation.WorkerThread
import java.io.ByteArrayOutputStream

private const val MAX_LENGTH = 6000000
private const val QUALITY = 100

/** Compresses to JPEG, lowering quality until the Base64 text is shorter than [MAX_LENGTH]; recycles the receiver. */
@WorkerThread
fun Bitmap.toBase64(quality: Int = QUALITY): String {
    var currentQuality = quality
    var photoBase64 = ""
    // Starting at Int.MAX_VALUE forces at least one compression pass; with the default quality the
    // third pass compresses at 98.
    var photoLength = Int.MAX_VALUE
    while (photoLength >= MAX_LENGTH) {
        val bitmap = config?.let { this.copy(it, true) }
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, currentQuality, stream)

        val byteArray = stream.toByteArray()

        bitmap?.recycle()
        stream.close()

        // Flag 0 is Base64.DEFAULT, whose line breaks are counted in the measured length.
        photoBase64 = Base64.encodeToString(byteArray, 0)
        photoLength = photoBase64.length

        currentQuality -= 1
    }
    this.recycle()
    return photoBase64
}
