/*
 * Sends one counted quantity position for a reclamation pallet to the API. The response goes
 * through andMessageMapper, and the result is returned only when it has positions. Optional
 * production and shelf-life dates are formatted only when present and are otherwise sent as null.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAndMessage

/**
 * The request is always a one-element list. The emptiness check runs after mapping, so a response
 * that maps to zero positions yields null instead of an empty result.
 */
@Suppress("LongParameterList")
internal suspend fun ReclamationRepositoryImpl.addQuantityPosition(
    article: String,
    ean: String,
    countedQuantity: Double,
    productionDateTime: LocalDateTime?,
    shelfLifeDateTime: LocalDateTime?,
    reclamationId: Long,
    palletId: Long,
): ReclamationPalletPositionAndMessage? = reclamationsApi
    .addQuantityPositions(
        reclamationId,
        palletId,
        request = listOf(
            ReclamationQuantityAddPositionRequest(
                article = article,
                ean = ean,
                countedQuantity = countedQuantity,
                productionDateTime = productionDateTime?.let { formatDateTime(it) },
                shelfLifeDateTime = shelfLifeDateTime?.let { formatDateTime(it) },
            ),
        ),
    )
    .let { andMessageMapper.map(it) }
    .takeIf { it.positions.isNotEmpty() }
