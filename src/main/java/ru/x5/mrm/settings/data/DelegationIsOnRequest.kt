/*
 * Serializable body that carries the delegation switch under the JSON key delegation_is_on.
 */
package ru.x5.mrm.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DelegationIsOnRequest(
    @SerialName("delegation_is_on") val isActive: Boolean
)
