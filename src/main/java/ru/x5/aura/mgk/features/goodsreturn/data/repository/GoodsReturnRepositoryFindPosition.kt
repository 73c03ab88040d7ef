/*
 * Resolves a searched article to a return position for a claim. It checks the local cache first,
 * then the server's positions, and otherwise builds a new position from the search result.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository

import ru.x5.aura.mgk.features.goodsreturn.domain.model.ExistenceState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition

/**
 * A cached match is returned as New and skips fetchRemotePositions. Matching is by article, and
 * the first match wins.
 */
internal suspend fun GoodsReturnRepositoryImpl.findPosition(
    searchPosition: GoodsReturnSearchPosition,
    claimId: Long
): ExistenceState<GoodsReturnPosition> {
    // This is null when the search carries no barcode info. It is attached to every outcome.
    val quantityFromScan = searchPosition.infoFromBarcode?.normalizedNetWeight
    localPositionsCache.get(claimId).find { it.article == searchPosition.article }?.let {
        return ExistenceState.New(it, quantityFromScan)
    }
    fetchRemotePositions(claimId).find { it.article == searchPosition.article }?.let {
        return ExistenceState.Existing(it, quantityFromScan)
    }
    return ExistenceState.New(
        positionFromSearchPositionMapper.map(searchPosition),
        quantityFromScan
    )
}
