/*
 * Sends an edited return position for a claim to the server.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition

internal suspend fun GoodsReturnRepositoryImpl.updatePosition(
    claimId: Long,
    position: GoodsReturnPosition
) {
    // A position without an id throws IllegalArgumentException here, before any request is built
    // or sent.
    val id = requireNotNull(position.id) { "Update goods return position id for ${position.article} is null" }
    val request = updatePositionRequestMapper.mapForRepository(position)
    goodsReturnApi.updateGoodsReturnPosition(claimId, id, request)
}
