/*
 * Wraps a ByteReadChannel and delegates every read to it, while also exposing the declared content
 * length.
 */
package ru.x5.una.network.download

import io.ktor.utils.io.ByteReadChannel

class ByteReadHttpStream(
    val contentLength: Long,
    byteReadChannel: ByteReadChannel,
) : ByteReadChannel by byteReadChannel
