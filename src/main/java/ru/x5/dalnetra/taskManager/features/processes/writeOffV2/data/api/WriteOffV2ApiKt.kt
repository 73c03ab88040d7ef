package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException

// Reads the body as T and reports a missing transformation as a serialization error
private suspend inline fun <reified T> HttpResponse.bodyAsGkResponse(): T =
    try {
        // Reified T lets body() pick the target type at the call site, which is why the function
        // is inline.
        body()
    } catch (exception: NoTransformationFoundException) {
        // The message is null and the original exception is kept as the cause.
        throw GkHttpClientException.SerializationHttpClientException(null, exception)
    }
