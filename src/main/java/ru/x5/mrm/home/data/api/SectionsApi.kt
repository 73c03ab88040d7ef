/*
 * Retrofit interface with one suspending GET call that loads the home sections.
 */
package ru.x5.mrm.home.data.api

import retrofit2.http.GET
import ru.x5.mrm.home.data.api.response.SectionsResponse

interface SectionsApi {

    @GET("api/v6/main/")
    suspend fun loadSections(): SectionsResponse

}
