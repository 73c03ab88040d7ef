/*
 * Immutable, serializable holder that bundles reclamation, pallet and position identifiers with an
 * in-document flag and an optional barcode for marking position details.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData

/**
 * Only barcode has a default, so kotlinx.serialization decoding accepts input without it while
 * every other field must be present.
 */
@Deprecated("Migrated from Una: ActMarkingPositionScreenData")
@Serializable
data class MarkingPositionDetailsInitData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val positionIdData: ActPositionIdData,
    val isInDoc: Boolean,
    val barcode: String? = null
)
