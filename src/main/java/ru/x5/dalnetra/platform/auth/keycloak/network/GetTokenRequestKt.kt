/*
 * Builds an authorization-code token request from the config, a code verifier and the received
 * code, then sends it. execute() posts the parameters as a form-urlencoded body, asks for JSON and
 * decodes the reply into GetTokenRequest.Response.
 */
@file:JvmName("GetTokenRequestKt")

package ru.x5.dalnetra.platform.auth.keycloak.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

fun buildGetTokensRequest(
    config: KeycloakConfig,
    codeVerifier: String,
    authorizationCode: String,
): GetTokenRequest {
    // The builder's default grant type applies, and the remaining fields come from the config.
    return GetTokenRequest.Builder(
        config = config,
    )
        .codeVerifier(codeVerifier)
        .code(authorizationCode)
        .build()
}

suspend fun GetTokenRequest.execute(
    keycloakHttpClient: HttpClient,
): GetTokenRequest.Response {
    // body() decodes the reply into GetTokenRequest.Response, the function's declared return type.
    return keycloakHttpClient.post(this.uri) {
        contentType(ContentType.Application.FormUrlEncoded)
        accept(ContentType.Application.Json)
        setBody(
            FormDataContent(
                Parameters.build {
                    // Map keys are unique, so each form field name is appended exactly once.
                    this@execute.parameters.forEach { parameter -> append(parameter.key, parameter.value) }
                }
            )
        )
    }.body()
}
