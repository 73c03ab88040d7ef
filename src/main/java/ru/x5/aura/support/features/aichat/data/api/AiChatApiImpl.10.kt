package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.Headers
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readByteArray
import ru.x5.aura.support.features.aichat.data.model.TranscriptionResponse

internal class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {

    override suspend fun transcribe(audioFilePath: String): TranscriptionResponse {
        val endpoint = "ai-stt/api/v1/transcription"

        val audioFile = Path(audioFilePath)

        // The curl line is only logged; the request itself sends just the platform header.
        val headers = commonHeadersMap()
        // Stays empty and only feeds the curl line.
        val query = mutableMapOf<String, String>()
        val curl = buildCurl("POST", endpoint, headers, query)
        logger.i { "Transcribe Audio: $curl" }

        // The whole file is loaded into memory before the request starts, so a missing or
        // unreadable file fails here without sending anything. The source is closed even when
        // reading throws.
        val audioBytes = SystemFileSystem.source(audioFile).use { it.buffered().readByteArray() }
        val res = client.post(endpoint) {
            headers {
                header("platform", "mobile")
            }
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(
                            key = "file",
                            value = audioBytes,
                            headers = Headers.build {
                                // The part is always labelled audio/mpeg, whatever format the file
                                // holds.
                                append("Content-Type", "audio/mpeg")
                                append("Content-Disposition", "form-data; name=\"file\"; filename=\"${audioFile.name}\"")
                            },
                        )
                    }
                ),
            )
        }

        val status = res.status.value
        // The body is read as text only when info logging is enabled.
        logger.i { "Response from POST $endpoint status=$status body=${res.bodyAsText()}" }

        // Only the envelope's response field is returned. The HTTP status read above is logged but
        // not checked.
        return res.body<EmptyMetaResponseEnvelope<TranscriptionResponse>>().response
    }

}
