package ru.x5.aura.support.features.aichat.data.api

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyAndClose
import kotlinx.io.RawSink

// Streams the response body into the target sink, closing the channel afterwards
internal suspend fun downloadFileBody(
    response: HttpResponse,
    targetSink: RawSink
) {
    // The write channel is cancelled when copying throws. copyAndClose closes it after a full
    // copy.
    val channel = targetSink.asByteWriteChannel()
    try {
        val responseChannel: ByteReadChannel = response.bodyAsChannel()
        responseChannel.copyAndClose(channel)
    } catch (e: Throwable) {
        channel.cancel(e)
        throw e
    }
}
