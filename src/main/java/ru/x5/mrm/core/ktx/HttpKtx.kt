/*
 * Reads a request body as UTF-8 text through an okio Buffer; a null body gives an empty string.
 */
package ru.x5.mrm.core.ktx

import java.io.IOException
import kotlin.jvm.Throws
import okhttp3.RequestBody
import okio.Buffer

@Throws(IOException::class)
fun RequestBody?.contentToString(): String = Buffer()
    .also { this?.writeTo(it) }
    .readUtf8()
