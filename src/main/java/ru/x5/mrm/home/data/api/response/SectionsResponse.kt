/*
 * Sections response: the employee tasks block must not be null, but store tasks and store may be
 * null.
 */
package ru.x5.mrm.home.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SectionsResponse(
    @SerialName("employee_tasks") val profileTaskCounter: TaskListCounters,
    @SerialName("store_tasks") val storeTaskCounter: TaskListCounters?,
    @SerialName("store") val store: StoreCounter?
)
