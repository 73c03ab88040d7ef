/*
 * Declares the suspend operations for reclamations. They cover creating and listing reclamations,
 * editing their info and status, and managing pallets and their positions. They also handle
 * uploading and reading attachments and recording tobacco and alcohol excise stamps. Reclamation
 * and pallet ids are Long and positions are String ids, so most calls carry a reclamationId,
 * palletId and positionId chain, with box-level calls adding a Long boxId. Every member is a
 * suspend function and must be called from a coroutine.
 */
package ru.x5.aura.mgk.features.incomings.domain.repository

import kotlinx.datetime.LocalDateTime
import kotlinx.io.Source

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationCreationPart
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletExciseTobaccoStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAndMessage
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationUpdateResult

interface ReclamationRepository {

    suspend fun getReclamationPalletPositions(reclamationId: Long, palletId: Long): List<ReclamationPalletPosition>

    suspend fun getAvailableDefectCharacteristics(reclamationId: Long): List<String>

    /**
     * name, groups and unit are nullable, so a search can skip any of them; itemIds and limit must
     * always be supplied.
     */
    suspend fun searchReclamationGoods(
        reclamationId: Long,
        palletId: Long,
        itemIds: List<String>,
        name: String?,
        groups: List<String>?,
        unit: UomCode?,
        limit: Int,
    ): List<ReclamationGoodsItem>

    /**
     * Returns a list of Strings rather than the new pallet, so callers re-read
     * getReclamationPallets to see the pallet itself.
     */
    suspend fun addReclamationPallet(
        reclamationId: Long,
        palletNumber: String,
        isAutoAdditionOfItems: Boolean,
    ): List<String>

    suspend fun createReclamation(
        creationPart: ReclamationCreationPart,
    ): Reclamation

    /**
     * The result wraps a message that may be null.
     */
    suspend fun updateReclamationInfo(
        reclamationId: Long,
        reclamationInfo: ReclamationInfo,
    ): ReclamationInfoUpdateResult

    /**
     * The return type is nullable, so callers must handle a call that yields no position.
     */
    suspend fun addQualityPositions(
        reclamationId: Long,
        palletId: Long,
        article: String,
        defectCount: Double,
    ): ReclamationPalletPosition?

    suspend fun addQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        article: String,
        ean: String?,
        countedQuantity: Double,
        productionDateTime: LocalDateTime?,
        shelfLifeDateTime: LocalDateTime?,
    ): ReclamationPalletPositionAndMessage

    suspend fun deleteReclamationPallet(reclamationId: Long, palletId: Long)

    /**
     * Takes the same parameters as deleteReclamationPalletPositions below.
     */
    suspend fun deletePositions(
        reclamationId: Long,
        palletId: Long,
        positionIds: List<String>,
    )

    suspend fun deleteReclamationPalletPositions(
        reclamationId: Long,
        palletId: Long,
        positionIds: List<String>,
    )

    /**
     * Returns a nullable String rather than the removed positions.
     */
    suspend fun deletePositionsWithoutDiscrepancy(reclamationId: Long, palletId: Long): String?

    suspend fun getReclamationList(filter: ReclamationFilter): List<Reclamation>

    suspend fun getReclamationInfo(reclamationId: Long): ReclamationInfo

    suspend fun getReclamationAttachments(reclamationId: Long): List<ReclamationAttachment>

    suspend fun getReclamationPallets(reclamationId: Long): List<ReclamationPallet>

    /**
     * Takes no reclamation id, so the result does not depend on any one reclamation.
     */
    suspend fun getPalletControlNumbers(): List<PalletControlNumber>

    /**
     * Content is streamed from a kotlinx.io Source along with its file name and MIME type; the
     * created attachment is returned.
     */
    suspend fun uploadAttachment(
        reclamationId: Long,
        attachmentTypeCode: String,
        fileName: String,
        mimeType: String,
        source: Source,
    ): ReclamationAttachment

    /**
     * The attachment types on offer depend on the ReclamationType passed in.
     */
    suspend fun getAttachmentTypes(reclamationType: ReclamationType): List<ReclamationAttachmentType>

    suspend fun deleteReclamationAttachment(reclamationId: Long, attachmentId: Long)

    suspend fun finishReclamation(reclamationId: Long): Reclamation

    /**
     * The whole attachment comes back as one in-memory ByteArray.
     */
    suspend fun getAttachmentContent(
        reclamationId: Long,
        attachmentId: Long,
    ): ByteArray

    /**
     * forceRemoveRejectedPositions is nullable and defaults to null, so callers can send true,
     * false or no value at all.
     */
    suspend fun patchReclamation(
        reclamationId: Long,
        status: ReclamationStatus,
        forceRemoveRejectedPositions: Boolean? = null,
    ): ReclamationUpdateResult

    /**
     * Returns Unit, so a rejected DataMatrix can only reach the caller as an exception; ean and
     * dataMatrix may both be null.
     */
    suspend fun checkDataMatrix(
        reclamationId: Long,
        goodsItem: ReclamationGoodsItem,
        ean: String?,
        dataMatrix: String?,
        isConfirmed: Boolean,
    )

    suspend fun getReclamationPalletPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
    ): ReclamationPalletPosition

    /**
     * Every field here is non-null, including both dates, while patchQuantityPosition below takes
     * nullable dates and returns a nullable String.
     */
    suspend fun patchQualityPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        availableQuantity: Double,
        defectPercent: Double,
        defectCharacteristic: String,
        defectCount: Double,
        supplierName: String,
        productionDateTime: LocalDateTime,
        shelfLifeDateTime: LocalDateTime,
        commentary: String,
    )

    suspend fun patchQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        countedQuantity: Double,
        productionDateTime: LocalDateTime?,
        shelfLifeDateTime: LocalDateTime?,
    ): String?

    suspend fun getReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): ReclamationPalletBox

    /**
     * Tobacco stamps sit at position level, with no box id; they are added one at a time here and
     * removed singly or all at once by the next two methods.
     */
    suspend fun addReclamationPalletExciseTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String,
    ): ReclamationPalletExciseTobaccoStamp

    suspend fun deleteTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String,
    )

    suspend fun deleteAllTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
    )

    suspend fun getReclamationPalletBoxExciseStampSets(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): List<ReclamationPalletBoxExciseStampSet>

    /**
     * Box-level shortage, stamp entry and finishing each return fresh state, either the box or its
     * updated stamp sets, so callers need not reload.
     */
    suspend fun startReclamationPalletBoxShortage(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): ReclamationPalletBox

    suspend fun putReclamationPalletBoxExciseStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        exciseStamp: ReclamationPalletBoxExciseStamp,
    ): List<ReclamationPalletBoxExciseStampSet>

    suspend fun finishReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): ReclamationPalletBox

    /**
     * Alcohol stamps can also be put at position level without a box id, reusing the
     * ReclamationPalletBoxExciseStamp type; this call returns Unit.
     */
    suspend fun putReclamationPalletExciseAlcoholStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        stamp: ReclamationPalletBoxExciseStamp,
    )
}
