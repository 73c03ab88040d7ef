/*
 * Declares the remote reclamations API as relative endpoint paths and suspend calls. Each call has
 * its own request and response models. The nested Urls object builds paths by composing parent
 * builders, giving a chain from reclamation to pallet, then position, then box, with excise stamps
 * and tobacco cises hung off positions or boxes. Attachment, information and pallet-control paths
 * hang off the same reclamations root. Quantity and quality position endpoints, and defect
 * characteristics, use their own literal roots and share no prefix with reclamations(). A change
 * to reclamations() therefore does not move those endpoints.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import kotlinx.datetime.LocalDate
import kotlinx.io.Source
import ru.x5.aura.mgk.common.data.api.model.SingleMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentTypeResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCheckDataMatrixRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCreationPartRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationDeleteResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxUpdatingPartRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionAndMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityUpdatePositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityUpdatePositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationUpdatingPartRequest

interface ReclamationsApi {

    /**
     * Every path is relative, with no leading slash, and is built by plain string interpolation.
     * Ids are inserted as-is with no escaping, so a positionId containing '/' would add extra path
     * segments.
     */
    object Urls {
        fun reclamations(): String = "api/incomings/reclamations"
        /**
         * For example, reclamation(42) gives "api/incomings/reclamations/42". finishReclamation,
         * pallets, information and attachments paths all extend this string.
         */
        fun reclamation(reclamationId: Long): String = "${reclamations()}/$reclamationId"
        fun finishReclamation(reclamationId: Long): String = "${reclamation(reclamationId)}/finish"
        fun pallets(reclamationId: Long): String = "${reclamation(reclamationId)}/pallets"
        /**
         * For example, pallet(42, 7) gives "api/incomings/reclamations/42/pallets/7".
         */
        fun pallet(reclamationId: Long, palletId: Long): String =
            "${pallets(reclamationId)}/$palletId"

        fun positions(reclamationId: Long, palletId: Long): String =
            "${pallet(reclamationId, palletId)}/positions"

        /**
         * positionId is a String, unlike the Long ids. For example, position(42, 7, "A1") gives
         * ".../reclamations/42/pallets/7/positions/A1".
         */
        fun position(reclamationId: Long, palletId: Long, positionId: String): String =
            "${positions(reclamationId, palletId)}/$positionId"

        fun tobaccoCises(reclamationId: Long, palletId: Long, positionId: String): String =
            "${position(reclamationId, palletId, positionId)}/tobacco-cises"

        fun positionExciseStamps(
            reclamationId: Long,
            palletId: Long,
            positionId: String
        ): String = "${position(reclamationId, palletId, positionId)}/excise-stamps"

        /**
         * Spells "/positions" literally instead of calling positions(), yet yields the same prefix
         * plus "/without-discrepancy". That string is identical to position(...) with a positionId
         * of "without-discrepancy".
         */
        fun positionsWithoutDiscrepancy(reclamationId: Long, palletId: Long): String =
            "${pallet(reclamationId, palletId)}/positions/without-discrepancy"

        /**
         * Pallet-level goods search uses the plural "item-searches". The reclamation-level
         * checkDataMatrix path below uses the singular "item-search".
         */
        fun itemSearches(reclamationId: Long, palletId: Long): String =
            "${pallet(reclamationId, palletId)}/item-searches"

        /**
         * Sits at reclamation level with no pallet segment. For example, checkDataMatrix(42) gives
         * "api/incomings/reclamations/42/positions/item-search".
         */
        fun checkDataMatrix(reclamationId: Long) =
            "${reclamation(reclamationId)}/positions/item-search"


        /**
         * For example, box(42, 7, "A1", 3) gives ".../pallets/7/positions/A1/boxes/3".
         * boxExciseStamps appends "/excise-stamps" to this.
         */
        fun box(reclamationId: Long, palletId: Long, positionId: String, boxId: Long) =
            "${position(reclamationId, palletId, positionId)}/boxes/$boxId"

        fun boxExciseStamps(
            reclamationId: Long,
            palletId: Long,
            positionId: String,
            boxId: Long
        ) = "${box(reclamationId, palletId, positionId, boxId)}/excise-stamps"

        /**
         * Uses its own literal root. For example, quantityPositions(42, 7) gives
         * "api/incomings/quantity-reclamations/42/pallets/7/positions".
         */
        fun quantityPositions(reclamationId: Long, palletId: Long): String =
            "api/incomings/quantity-reclamations/$reclamationId/pallets/$palletId/positions"

        /**
         * Quality endpoints use the "quality-reclamations" root. qualityPositions reuses
         * qualityReclamationPallet, but nothing here reuses reclamations().
         */
        fun qualityReclamationDefectCharacteristics(reclamationId: Long): String =
            "api/incomings/quality-reclamations/$reclamationId/defect-characteristics"

        fun qualityReclamationPallet(reclamationId: Long, palletId: Long): String =
            "api/incomings/quality-reclamations/$reclamationId/pallets/$palletId"

        fun qualityPositions(reclamationId: Long, palletId: Long): String =
            "${qualityReclamationPallet(reclamationId, palletId)}/positions"

        fun reclamationAttachments(reclamationId: Long): String =
            "${reclamation(reclamationId)}/attachments"

        /**
         * Has no reclamation id segment: "api/incomings/reclamations/attachments/types". The types
         * are therefore the same list for any reclamation.
         */
        fun reclamationAttachmentTypes(): String =
            "${reclamations()}/attachments/types"

        fun reclamationAttachment(reclamationId: Long, attachmentId: Long): String =
            "${reclamationAttachments(reclamationId)}/$attachmentId"

        /**
         * Builds from reclamationAttachments directly, but equals
         * reclamationAttachment(reclamationId, attachmentId) plus "/content".
         */
        fun reclamationAttachmentContent(reclamationId: Long, attachmentId: Long): String =
            "${reclamationAttachments(reclamationId)}/$attachmentId/content"

        fun reclamationInfo(reclamationId: Long): String =
            "${reclamation(reclamationId)}/information"

        /**
         * Collection-level path with no id: "api/incomings/reclamations/pallet-control-documents".
         */
        fun palletControlNumbers(): String =
            "${reclamations()}/pallet-control-documents"
    }

    suspend fun updateReclamationInfo(
        reclamationId: Long,
        request: ReclamationInfoUpdateRequest
    ): ReclamationInfoUpdateResponse

    suspend fun getPalletControlNumbers(): List<PalletControlNumberResponse>

    suspend fun getReclamationInfo(reclamationId: Long): ReclamationInfoResponse

    /**
     * Takes a reclamation type rather than an id, which matches the id-free
     * reclamationAttachmentTypes() path.
     */
    suspend fun getAttachmentTypes(reclamationType: String): List<AttachmentTypeResponse>

    /**
     * The file bytes arrive as a kotlinx-io Source, which is consumed as it is read. One Source
     * can therefore feed only one upload. The name and MIME type travel as separate strings next
     * to the attachment type code.
     */
    suspend fun postReclamationAttachment(
        reclamationId: Long,
        attachmentTypeCode: String,
        fileName: String,
        mimeType: String,
        source: Source
    ): AttachmentResponse

    suspend fun getReclamationAttachments(reclamationId: Long): List<AttachmentResponse>

    suspend fun deleteReclamationAttachment(
        reclamationId: Long,
        attachmentId: Long
    )

    /**
     * Returns the whole attachment as one ByteArray, so the full content is held in memory at
     * once.
     */
    suspend fun getAttachmentContent(
        reclamationId: Long,
        attachmentId: Long
    ): ByteArray

    suspend fun getAvailableDefectCharacteristics(reclamationId: Long): List<String>

    /**
     * Takes a list, so several quality positions can be added in one call. The created positions
     * come back as a list.
     */
    suspend fun addQualityPositions(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQualityAddPositionRequest>
    ): List<ReclamationPalletPositionResponse>

    /**
     * Returns nothing, unlike patchQuantityPosition, which returns a SingleMessageResponse.
     */
    suspend fun patchQualityPosition(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQualityUpdatePositionRequest>
    )

    /**
     * Unlike the quality variant, the result bundles the positions together with a message in one
     * response object.
     */
    suspend fun addQuantityPositions(
        reclamationId: Long,
        palletId: Long,
        request: List<ReclamationQuantityAddPositionRequest>
    ): ReclamationPalletPositionAndMessageResponse

    suspend fun patchQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQuantityUpdatePositionRequest>
    ): SingleMessageResponse

    suspend fun createReclamation(reclamation: ReclamationCreationPartRequest): ReclamationResponse

    /**
     * Only limit is required; every other filter is nullable. Creation and commit periods come as
     * From/To pairs of LocalDate. statuses is a single String even though the name is plural.
     */
    suspend fun getReclamationList(
        limit: Int,
        supplierNumber: String?,
        reclamationInfoCompletenessStatus: String?,
        reclamationNumber: String?,
        creationPeriodFrom: LocalDate?,
        creationPeriodTo: LocalDate?,
        ttnNumber: String?,
        commitPeriodFrom: LocalDate?,
        commitPeriodTo: LocalDate?,
        statuses: String?,
        type: String?,
        incomingId: Long?,
        palletNumber: String?
    ): List<ReclamationResponse>

    /**
     * Returns a list of messages rather than the created pallet. getReclamationPallets is the call
     * that returns pallet data.
     */
    suspend fun addReclamationPallet(
        reclamationId: Long,
        request: ReclamationPalletRequest
    ): List<SingleMessageResponse>

    suspend fun deleteReclamationPallet(reclamationId: Long, palletId: Long)

    suspend fun getReclamationPallets(reclamationId: Long): List<ReclamationPalletResponse>

    suspend fun patchReclamation(
        reclamationId: Long,
        request: ReclamationUpdatingPartRequest
    ): SingleMessageResponse

    suspend fun patchReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        request: ReclamationPalletBoxUpdatingPartRequest
    ): ReclamationPalletBoxResponse

    suspend fun getReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBoxResponse

    /**
     * Works at position level and accepts a null stamp. The box-level
     * putReclamationPalletBoxExciseStamp needs a non-null stamp and returns the updated stamp
     * sets.
     */
    suspend fun putReclamationPalletExciseStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        exciseStamp: ReclamationPalletBoxExciseStampResponse?
    )

    suspend fun getReclamationPalletPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String
    ): ReclamationPalletPositionResponse

    /**
     * Removes several positions by their String ids in one call.
     */
    suspend fun deletePalletPositions(
        reclamationId: Long,
        palletId: Long,
        positionIds: List<String>
    )

    /**
     * Returns the reclamation as a ReclamationResponse after posting to the "/finish" path.
     */
    suspend fun finishReclamation(reclamationId: Long): ReclamationResponse

    suspend fun getReclamationPalletBoxExciseStamps(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): List<ReclamationPalletBoxExciseStampSetResponse>

    /**
     * tobaccoCis is optional, so the same call serves both the plain position list and a lookup by
     * tobacco CIS.
     */
    suspend fun getReclamationPalletPositionList(
        reclamationId: Long,
        palletId: Long,
        tobaccoCis: String?
    ): List<ReclamationPalletPositionResponse>

    suspend fun putReclamationPalletBoxExciseStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        exciseStamp: ReclamationPalletBoxExciseStampResponse
    ): List<ReclamationPalletBoxExciseStampSetResponse>

    /**
     * Removes one tobacco CIS from a position. deleteAllTobaccoStamp below clears them all for
     * that position.
     */
    suspend fun deleteTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String
    )

    suspend fun deleteAllTobaccoStamp(reclamationId: Long, palletId: Long, positionId: String)

    /**
     * The result is nullable, so callers must handle a missing response body.
     */
    suspend fun addReclamationPalletExciseTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        request: ReclamationTobaccoCisRequest
    ): ReclamationTobaccoCisResponse?

    suspend fun deletePositionsWithoutDiscrepancy(
        reclamationId: Long,
        palletId: Long
    ): ReclamationDeleteResponse?

    suspend fun searchReclamationGoodsItems(
        reclamationId: Long,
        palletId: Long,
        request: ReclamationSearchGoodsRequest
    ): List<ReclamationSearchGoodsResponse>

    /**
     * Returns nothing, so a caller learns only whether the check call completed. It posts to the
     * reclamation-level checkDataMatrix path.
     */
    suspend fun checkDataMatrix(
        reclamationId: Long,
        request: ReclamationCheckDataMatrixRequest
    )
}
