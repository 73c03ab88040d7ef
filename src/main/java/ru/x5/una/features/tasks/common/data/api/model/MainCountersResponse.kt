/*
 * Serializable model of a counters response that pairs employee task counters with optional store
 * task counters and an optional store counter.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only employee_tasks rejects JSON null; the other two fields decode null as null.
 */
@Serializable
internal class MainCountersResponse(
    @SerialName("employee_tasks")
    val employeeTasks: TaskListCountersResponse,
    @SerialName("store_tasks")
    val storeTasks: TaskListCountersResponse?,
    @SerialName("store")
    val store: StoreCounterResponse?
)
