/*
 * Declares the Retrofit login call, which posts the credentials and returns the profile response.
 */
package ru.x5.mrm.auth.data

import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthApi {

    @POST("/api/v1/login/")
    suspend fun signIn(
        @Body requestModel: SignInRequest
    ): SignInResponse

}
