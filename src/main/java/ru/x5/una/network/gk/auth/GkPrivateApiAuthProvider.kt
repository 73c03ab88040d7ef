/*
 * Attaches credentials to each outgoing request as a Ktor auth provider. A bearer token is used
 * when a private token is loaded; otherwise the request gets the employee number plus the public
 * token in the API-Key header. All three suspend loaders run on every call. Old copies of all
 * three headers are removed before the new ones are added.
 */
package ru.x5.una.network.gk.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader

private const val HEADER_API_KEY = "API-Key"

class GkPrivateApiAuthProvider(
    val loadPublicToken: suspend () -> String?,
    val loadEmployeeNumber: suspend () -> String?,
    val loadPrivateToken: suspend () -> String?,
) : AuthProvider {
    override val sendWithoutRequest: Boolean
        get() = true

    override fun isApplicable(auth: HttpAuthHeader): Boolean = true

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        val privateToken = loadPrivateToken()
        // Without a public token the method returns before touching any header, even when a
        // private token exists. The private token has already been loaded by then.
        val publicToken = loadPublicToken() ?: return
        val employeeNumber = loadEmployeeNumber()
        request.headers {
            if (this@headers.contains(HttpHeaders.Authorization)) {
                this@headers.remove(HttpHeaders.Authorization)
            }
            if (this@headers.contains(HEADER_API_KEY)) {
                this@headers.remove(HEADER_API_KEY)
            }
            if (this@headers.contains("Employee-Number")) {
                this@headers.remove("Employee-Number")
            }
            if (privateToken == null) {
                // A missing employee number is still sent, as an empty header value.
                this@headers.append("Employee-Number", employeeNumber ?: "")
                this@headers.append(HEADER_API_KEY, publicToken)
            } else {
                this@headers.append(HttpHeaders.Authorization, "Bearer $privateToken")
            }
        }
    }
}
