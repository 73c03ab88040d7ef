/*
 * Holds the return positions of one claim at a time in memory. Reading a different claim id gives
 * an empty list. Updating a different claim first drops the old claim's list and then runs the
 * block on an empty list. remove is built on update, so removing from another claim also switches
 * the cache to that claim.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.cache

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition

class GoodsReturnLocalPositionsCache {

    private var claimId: Long? = null
    private var positions: List<GoodsReturnPosition> = emptyList()

    fun get(claimId: Long): List<GoodsReturnPosition> {
        return if (this.claimId != claimId) emptyList()
        else positions
    }

    fun update(claimId: Long, block: (List<GoodsReturnPosition>) -> List<GoodsReturnPosition>) {
        if (this.claimId != claimId) {
            this.claimId = claimId
            positions = emptyList()
        }
        positions = block(positions)
    }

    fun clear() {
        claimId = null
        positions = emptyList()
    }

    fun remove(claimId: Long, article: String) {
        update(claimId) { currentPositions ->
            currentPositions.filterNot { it.article == article }
        }
    }
}
