/*
 * Serializable response holding an inventory restriction value, plus an optional warning and an
 * optional reason that additions are forbidden.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

/**
 * Absent optional fields decode to null, while a missing inventoryRestriction fails decoding
 * because it has no default.
 */
@Serializable
data class AllowedForInventoryResponse(
    val inventoryRestriction: String,
    val warningMessage: String? = null,
    val additionForbiddenReason: String? = null
)
