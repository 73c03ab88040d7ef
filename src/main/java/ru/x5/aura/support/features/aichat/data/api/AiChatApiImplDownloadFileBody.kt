package ru.x5.aura.support.features.aichat.data.api

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.asByteWriteChannel
import io.ktor.utils.io.copyAndClose
import io.ktor.utils.io.use
import kotlinx.io.RawSink

// Streams the response body into the target sink, closing the channel afterwards
internal suspend fun downloadFileBody(
    response: HttpResponse,
    targetSink: RawSink
) {
    // use closes the write channel even when copying throws. copyAndClose also closes it after a
    // full copy.
    targetSink.asByteWriteChannel().use {
        val responseChannel: ByteReadChannel = response.bodyAsChannel()
        responseChannel.copyAndClose(this)
    }
}
