/*
 * Implements the employee call with a Ktor client. It GETs the relative path from
 * AdministrationApi.Urls and decodes the body into a list. wrapApiCall then converts any exception
 * through MgkErrorHandler.handle before it leaves the class.
 */
package ru.x5.aura.mgk.features.maincash.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.aura.mgk.features.maincash.data.api.model.EmployeeResponse

internal class AdministrationApiImpl(
    private val privateGkClient: HttpClient,
) : AdministrationApi {

    override suspend fun getEmployees(): List<EmployeeResponse> = wrapApiCall {
        this@AdministrationApiImpl.privateGkClient.get(AdministrationApi.Urls.employees()).body()
    }

    // Runs the call and rethrows any failure as mapped by MgkErrorHandler.
    private suspend fun <T> wrapApiCall(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: Exception) {
            throw MgkErrorHandler.handle(e)
        }
    }
}
