/*
 * Retrofit endpoints for segments, with paths relative to the client's base URL.
 */
package ru.x5.mrm.supermarket.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.promoCalendar.data.api.DepartmentDataResponse
import ru.x5.mrm.supermarket.detail.data.UpdateDepartmentRequest

interface DepartmentsApi {
    @GET("api/segments/")
    suspend fun loadDepartments(): List<DepartmentDataResponse>

    /**
     * Puts id into {id} and sends request as the body, returning the department as the server
     * sends it back.
     */
    @PATCH("api/segments/{id}/")
    suspend fun updateDepartment(@Path("id") id: Int, @Body request: UpdateDepartmentRequest): DepartmentDataResponse
}
