/*
 * Serializable request body carrying one boolean, written under the key "in_store".
 */
package ru.x5.dalnetra.profile.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeRequest(
    @SerialName("in_store") val inStore: Boolean,
)
