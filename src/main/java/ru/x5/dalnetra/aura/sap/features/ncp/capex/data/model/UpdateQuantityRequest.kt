/*
 * Serializable object with a single Double quantity, encoded under the key quantity.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.Serializable

@Serializable
class UpdateQuantityRequest(
    val quantity: Double
)
