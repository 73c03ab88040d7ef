/*
 * Holds one optional float deviation, serializable with kotlinx.serialization.
 */
package ru.x5.mrm.core.model

import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryParams(
    val localInventoryPercentDeviation: Float?
)
