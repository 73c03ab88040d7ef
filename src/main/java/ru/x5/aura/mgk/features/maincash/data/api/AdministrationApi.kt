/*
 * Declares a call returning employee responses and the relative path it requests.
 */
package ru.x5.aura.mgk.features.maincash.data.api

import ru.x5.aura.mgk.features.maincash.data.api.model.EmployeeResponse

internal interface AdministrationApi {
    suspend fun getEmployees(): List<EmployeeResponse>

    object Urls {
        fun employees() = "api/administration/employees/active-cashiers"
    }
}
