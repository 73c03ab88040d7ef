/*
 * Updates the counted quantity and the optional dates of one existing position on a reclamation
 * pallet. Returns the message field of the API response.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityUpdatePositionRequest

/**
 * Null dates are sent as null rather than formatted. The returned string is whatever message the
 * response holds, and may be null.
 */
@Suppress("LongParameterList")
internal suspend fun ReclamationRepositoryImpl.patchQuantityPosition(
    positionId: String,
    countedQuantity: Double,
    productionDateTime: LocalDateTime?,
    shelfLifeDateTime: LocalDateTime?,
    reclamationId: Long,
    palletId: Long,
): String? = reclamationsApi
    .patchQuantityPosition(
        reclamationId,
        palletId,
        positions = listOf(
            ReclamationQuantityUpdatePositionRequest(
                positionId = positionId,
                countedQuantity = countedQuantity,
                productionDateTime = productionDateTime?.let { formatDateTime(it) },
                shelfLifeDateTime = shelfLifeDateTime?.let { formatDateTime(it) },
            ),
        ),
    )
    .message
