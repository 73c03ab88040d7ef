/*
 * Serializable request body holding a single flag for setting a packing-unit violation.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingReleaseRequest(
    val needToSetViolationForPackingUnit: Boolean
)
