package ru.x5.dalnetra.taskManager.unaMigration.features.processes

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json

/** One request as the server got it. */
internal data class Sent(val method: String, val path: String, val query: String, val body: String)

/**
 * A server at the HTTP edge of the task manager's processes: each route ("GET api/x") answers with
 * the JSON its handler gives for the request; a path with no route answers 404. Every request is
 * kept in [sent]. A handler that throws [Refuse] answers with that status and a GK error body.
 */
internal class Server(private val routes: Map<String, (Sent) -> String>) {
    val sent: MutableList<Sent> = CopyOnWriteArrayList()

    class Refuse(val status: HttpStatusCode, val reason: String, val code: String = status.value.toString()) : Exception(reason)

    fun client(): HttpClient = HttpClient(MockEngine { request ->
        val call = Sent(
            method = request.method.value,
            path = request.url.encodedPath.trimStart('/'),
            query = request.url.encodedQuery,
            body = request.body.toByteArray().decodeToString(),
        )
        sent += call
        val json = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        val handler = routes["${call.method} ${call.path}"] ?: return@MockEngine respond("", HttpStatusCode.NotFound)
        try {
            respond(handler(call), HttpStatusCode.OK, json)
        } catch (refuse: Refuse) {
            respond("""{"message":"${refuse.reason}","code":"${refuse.code}"}""", refuse.status, json)
        }
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }
}
