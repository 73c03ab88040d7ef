/*
 * Opens the content at a URI string through the Context obtained from Koin and returns its bytes
 * as Base64 text with default flags.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.utils

import android.content.Context
import android.net.Uri
import android.util.Base64
import java.io.InputStream
import org.koin.mp.KoinPlatform

actual fun decodeFileToBase64(path: String): String {

    val koin = KoinPlatform.getKoin()

    val context = koin.get<Context>()

    val inputStream: InputStream? = context.contentResolver.openInputStream(Uri.parse(path))
    // use closes the stream once encoding finishes.
    val encodedString: String = inputStream.use {
        val bytes = inputStream?.readBytes()
        Base64.encodeToString(bytes, Base64.DEFAULT)
    }
    return encodedString
}
