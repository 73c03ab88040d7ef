/*
 * Adds an Employee-Number header to every outgoing request, taking its value from the supplied
 * suspend loader each time headers are built. Because sendWithoutRequest is true, Ktor attaches
 * the header up front instead of waiting for an auth challenge.
 */
package ru.x5.dalnetra.aura.common.network.gk.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.util.appendIfNameAbsent

private const val HEADER_EMPLOYEE_NUMBER = "Employee-Number"

class EmployeeNumberAuthProvider(val loadEmployeeNumber: suspend () -> String?) : AuthProvider {
    @Suppress("DEPRECATION")
    @Deprecated(message = "Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean = true

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        // The loader is called again for every request, so a changed number takes effect on the
        // next call.
        val employeeNumber = loadEmployeeNumber()
        request.headers {
            // A header already set on the request is kept, and a null number still sends the
            // header with an empty value.
            appendIfNameAbsent(HEADER_EMPLOYEE_NUMBER, employeeNumber ?: "")
        }
    }

    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        return true
    }
}
