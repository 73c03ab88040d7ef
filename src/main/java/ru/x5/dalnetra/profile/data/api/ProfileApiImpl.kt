/*
 * Implements the profile operations over a Ktor HttpClient. Loading sends a GET to the v2 employee
 * path. Photo updates and activation both send a PATCH to the unversioned employee path. Each call
 * turns the reply body into a ProfileResponse.
 */
package ru.x5.dalnetra.profile.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url

import ru.x5.dalnetra.profile.data.ProfileResponse
import ru.x5.dalnetra.profile.data.model.ActivateEmployeeRequest
import ru.x5.dalnetra.profile.data.model.UpdatePhotoRequest

internal class ProfileApiImpl(
    private val backendPrivateClient: HttpClient,
) : ProfileApi {

    override suspend fun loadProfile(id: Int): ProfileResponse {
        return backendPrivateClient.get {
            url("api/v2/employees/$id/")
        }.body()
    }

    override suspend fun updatePhoto(id: Int, request: UpdatePhotoRequest): ProfileResponse {
        return backendPrivateClient.patch {
            url("api/employees/$id/")
            // Only the serialized request body tells this call apart from activateEmployee, which
            // uses the same method and path.
            setBody(request)
        }.body()
    }

    override suspend fun activateEmployee(id: Int, request: ActivateEmployeeRequest): ProfileResponse {
        return backendPrivateClient.patch {
            url("api/employees/$id/")
            setBody(request)
        }.body()
    }
}
