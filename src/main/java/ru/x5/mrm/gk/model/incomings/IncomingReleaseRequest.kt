/*
 * Serializable request body carrying a single required Boolean flag,
 * needToSetViolationForPackingUnit.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingReleaseRequest(
    val needToSetViolationForPackingUnit: Boolean
)
