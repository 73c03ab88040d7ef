package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource

import io.ktor.client.request.HttpRequestData
import io.ktor.client.utils.EmptyContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent

/**
 * Reads a request body as UTF-8 text. Bodies that are neither text nor a byte array yield "".
 */
internal fun HttpRequestData.bodyText(): String {
    return when (val body = this.body) {
        is TextContent -> body.text
        is OutgoingContent.ByteArrayContent -> body.bytes().decodeToString()
        EmptyContent -> ""
        else -> ""
    }
}
