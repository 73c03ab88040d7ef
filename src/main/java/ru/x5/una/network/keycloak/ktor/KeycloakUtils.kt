/*
 * Sends Keycloak token and logout requests as form-encoded POSTs through a caller-supplied Ktor
 * HttpClient. Both extensions post to the request's uri, copy its parameters into a form body and
 * ask for JSON in return. The token call deserializes the reply into GetTokenRequest.Response,
 * while the logout call reads it as Unit.
 */
package ru.x5.una.network.keycloak.ktor

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import ru.x5.una.network.keycloak.core.GetTokenRequest
import ru.x5.una.network.keycloak.core.LogoutRequest

internal suspend fun GetTokenRequest.execute(
    keycloakHttpClient: HttpClient
): GetTokenRequest.Response = keycloakHttpClient.post(this@execute.uri.toString()) {
    contentType(ContentType.Application.FormUrlEncoded)
    accept(ContentType.Application.Json)
    setBody(
        FormDataContent(Parameters.build {
            // Each parameter entry becomes one form field, which FormDataContent URL-encodes into
            // the body.
            this@execute.parameters.forEach { parameter -> append(parameter.key, parameter.value) }
        })
    )
}.body()

internal suspend fun LogoutRequest.execute(
    keycloakHttpClient: HttpClient
) {
    // The reply body is read as Unit and discarded, so the caller gets no data back.
    keycloakHttpClient.post(this@execute.uri.toString()) {
        contentType(ContentType.Application.FormUrlEncoded)
        accept(ContentType.Application.Json)
        setBody(
            FormDataContent(Parameters.build {
                this@execute.parameters.forEach { parameter -> append(parameter.key, parameter.value) }
            })
        )
    }.body<Unit>()
}
