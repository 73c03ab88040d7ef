/*
 * Retrofit suspend calls for one employee record by numeric id: a GET loads the profile, and two
 * PATCH calls on one path send activation or photo changes.
 */
package ru.x5.mrm.profile.data

import retrofit2.http.Body
import ru.x5.dalnetra.profile.data.model.UpdatePhotoRequest
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ProfileApi {

    @GET("api/v2/employees/{id}/")
    suspend fun loadProfile(@Path("id") id: Int): ProfileResponse

    /**
     * Uses the path without v2, unlike loadProfile, yet returns the same ProfileResponse.
     */
    @PATCH("api/employees/{id}/")
    suspend fun activateEmployee(@Path("id") id: Int, @Body request: ActivateEmployeeRequest): ProfileResponse

    @PATCH("api/employees/{id}/")
    suspend fun updatePhoto(@Path("id") id: Int, @Body request: UpdatePhotoRequest): ProfileResponse
}
