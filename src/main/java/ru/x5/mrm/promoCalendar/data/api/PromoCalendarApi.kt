/*
 * Retrofit interface whose suspend call fetches departments from api/segments/.
 */
package ru.x5.mrm.promoCalendar.data.api

import retrofit2.http.GET

interface PromoCalendarApi {
    @GET("api/segments/")
    suspend fun loadDepartments(): List<DepartmentDataResponse>

}
