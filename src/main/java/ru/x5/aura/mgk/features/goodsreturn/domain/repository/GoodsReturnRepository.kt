/*
 * Declares the data contract the goods-return claim use cases call: creating, reading, listing,
 * applying, splitting, printing and deleting claims, and editing their positions, CIS codes,
 * quantities and defects. Most members are suspend functions keyed by a Long claim id. The four
 * local-position members are plain functions, so they can be called without a coroutine.
 * ApplyGoodsReturnClaimUseCase combines getGoodsReturn, applyGoodsReturnClaim and
 * splitGoodsReturnClaim, while each of the other shown use cases forwards to a single member.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.repository

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.ExistenceState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt

interface GoodsReturnRepository {
    suspend fun createGoodsReturnClaim(claim: CreateGoodsReturnClaim): GoodsReturnClaim

    /**
     * ApplyGoodsReturnClaimUseCase reads canBeReleased, canBeSplit and documentNumber from this
     * result before choosing to apply or split.
     */
    suspend fun getGoodsReturn(claimId: Long): GoodsReturnClaim

    suspend fun getGoodsReturnWithPositions(claimId: Long): GoodsReturnClaim

    suspend fun getGoodsReturnList(isArchive: Boolean, filter: GoodsReturnFilter): List<GoodsReturnClaim>

    suspend fun deleteGoodsReturnClaim(claimId: Long)

    suspend fun addPosition(claimId: Long, position: GoodsReturnPosition)

    suspend fun updatePosition(claimId: Long, position: GoodsReturnPosition)

    suspend fun markCisPosition(
        documentId: Long,
        positionId: Long,
        cisInfo: CisInfo,
    )

    suspend fun deleteGoodsReturnPositionQuantity(claimId: Long, positionId: Long, deleteQuantity: Int)

    /**
     * deleteBlockConfirmed is nullable, and DeleteGoodsReturnPositionCisUseCase passes null unless
     * its caller supplies a value.
     */
    suspend fun deleteGoodsReturnPositionCis(
        claimId: Long,
        positionId: Long,
        cis: String,
        deleteBlockConfirmed: Boolean?,
    )

    /**
     * addLocalPositions, isLocalPosition and deleteLocalPosition take a claim id, but
     * deleteLocalPositions takes none, so its signature does not tie it to one claim.
     */
    fun addLocalPositions(claimId: Long, positions: List<GoodsReturnSearchPosition>)

    fun isLocalPosition(claimId: Long, position: GoodsReturnPosition): Boolean

    fun deleteLocalPosition(claimId: Long, position: GoodsReturnPosition)

    fun deleteLocalPositions()

    suspend fun deleteGoodsReturnPosition(claimId: Long, positionId: Long)

    /**
     * Every filter argument is nullable, but limit has no default, so each caller must pass it.
     */
    suspend fun searchPositions(
        claimId: Long,
        articles: List<String>?,
        name: String?,
        merchandiseGroups: List<String>?,
        uomCode: UomCode?,
        limit: Int,
    ): List<GoodsReturnSearchPosition>

    /**
     * The result comes wrapped in ExistenceState rather than as a nullable position.
     */
    suspend fun findPosition(claimId: Long, searchPosition: GoodsReturnSearchPosition): ExistenceState<GoodsReturnPosition>

    suspend fun updateGoodsReturnClaim(claimId: Long, name: String?, dueDate: LocalDate?)

    suspend fun applyGoodsReturnClaim(claimId: Long): GoodsReturnClaim

    suspend fun getRecipients(nameOrIdContains: String?, type: Recipient.Type?): List<Recipient>

    suspend fun getSupplierReceipts(supplierId: String): List<SupplierReceipt>

    suspend fun printGoodsReturnClaim(claimId: Long, copyCount: Int, printerName: String)

    suspend fun getAvailableDefects(
        documentId: Long,
        positionId: Long,
    ): List<GoodsReturnPosition.Defect>

    /**
     * ApplyGoodsReturnClaimUseCase treats fewer than two returned claims as unreleasable and reads
     * only the first two entries.
     */
    suspend fun splitGoodsReturnClaim(claimId: Long): List<GoodsReturnClaim>
}
