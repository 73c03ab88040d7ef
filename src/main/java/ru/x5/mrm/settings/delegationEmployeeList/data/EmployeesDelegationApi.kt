/*
 * Retrofit endpoint that suspends while fetching and decoding the delegation employee list.
 */
package ru.x5.mrm.settings.delegationEmployeeList.data

import retrofit2.http.GET

interface EmployeesDelegationApi {

    @GET("/api/v2/employees/delegate/")
    suspend fun getEmployees(): List<EmployeeResponse>

}
