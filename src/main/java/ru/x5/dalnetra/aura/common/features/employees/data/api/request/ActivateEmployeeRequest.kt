/*
 * Serializable request body for activating an employee, carrying one required flag written under
 * the key in_store.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeRequest(
    @SerialName("in_store")
    val inStore: Boolean,
)
