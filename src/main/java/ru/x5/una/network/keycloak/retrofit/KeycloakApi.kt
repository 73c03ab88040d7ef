/*
 * Declares the form-encoded POST used to exchange tokens; the caller supplies the full URL and all
 * form fields on each call.
 */
package ru.x5.una.network.keycloak.retrofit

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import ru.x5.una.network.keycloak.core.ExchangeTokenRequest

interface KeycloakApi {

    @FormUrlEncoded
    @POST
    suspend fun exchangeToken(
        @Url url: String,
        @FieldMap parameters: Map<String, String>
    ): ExchangeTokenRequest.Response

}
