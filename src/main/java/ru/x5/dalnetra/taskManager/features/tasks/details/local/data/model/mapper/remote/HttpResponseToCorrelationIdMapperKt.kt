/*
 * Reads the correlation-id body only when the response status is 202 Accepted; any other status,
 * including 200 OK, yields null and the body is not read.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryCorrelationIdResponse

suspend fun HttpResponse.asLocalInventoryCorrelationIdResponse(): LocalInventoryCorrelationIdResponse? =
    if (status == HttpStatusCode.Accepted)
        call.body<LocalInventoryCorrelationIdResponse>()
    else
        null
