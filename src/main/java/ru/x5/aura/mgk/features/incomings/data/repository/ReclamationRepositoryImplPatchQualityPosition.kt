/*
 * Sends a quality update for one existing position on a reclamation pallet as a one-element
 * request list. Unlike the quantity functions, both dates are required here and are always
 * formatted. The API response is discarded.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityUpdatePositionRequest

@Suppress("LongParameterList")
internal suspend fun ReclamationRepositoryImpl.patchQualityPosition(
    positionId: String,
    availableQuantity: Double,
    defectPercent: Double,
    defectCharacteristic: String,
    defectCount: Double,
    supplierName: String,
    productionDateTime: LocalDateTime,
    shelfLifeDateTime: LocalDateTime,
    commentary: String,
    reclamationId: Long,
    palletId: Long,
) {
    // Because the result is ignored, success shows only as a return without an exception. Any
    // failure from the API call reaches the caller.
    reclamationsApi
        .patchQualityPosition(
            reclamationId,
            palletId,
            positions = listOf(
                ReclamationQualityUpdatePositionRequest(
                    positionId = positionId,
                    availableQuantity = availableQuantity,
                    defectPercent = defectPercent,
                    defectCharacteristic = defectCharacteristic,
                    defectCount = defectCount,
                    supplierName = supplierName,
                    productionDateTime = formatDateTime(productionDateTime),
                    shelfLifeDateTime = formatDateTime(shelfLifeDateTime),
                    commentary = commentary,
                ),
            ),
        )
}
