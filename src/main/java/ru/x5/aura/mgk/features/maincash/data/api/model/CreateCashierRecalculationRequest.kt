/*
 * Serializes a cashier recalculation request; operationType is sent under the key type and may be
 * null.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCashierRecalculationRequest(
    @SerialName("type")
    val operationType: String?,
    val controllerRoleCode: String,
    val employeeId: String
)
