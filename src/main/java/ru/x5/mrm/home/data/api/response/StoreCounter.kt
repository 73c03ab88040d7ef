/*
 * Store block: nested employee counts plus a department count, which the mapper saves as
 * departmentsCount.
 */
package ru.x5.mrm.home.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreCounter(
    @SerialName("employees") val employees: EmployeeCounter,
    @SerialName("departments_count") val departmentCounter: Int
)
