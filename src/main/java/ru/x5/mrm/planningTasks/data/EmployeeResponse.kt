/*
 * Serializable response model carrying a single integer id.
 */
package ru.x5.mrm.planningTasks.data

import kotlinx.serialization.Serializable

@Serializable
class EmployeeResponse(
    val id: Int
) {
}
