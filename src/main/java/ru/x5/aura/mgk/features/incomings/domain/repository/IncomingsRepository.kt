/*
 * Declares the suspend operations that callers use to read and change incoming receipts, along
 * with their pallets, positions, excise stamps, markable alcohol quantities, veterinary
 * certificates and print documents. Every member is a suspend function and needs a coroutine,
 * except the two plain filter-cache methods. Most calls are keyed by a Long receipt or incoming
 * id. Positions and pallets are named by String ids, and boxes by Long ids. Members that return
 * Unit hand nothing back, so a caller that needs the new state must read it again through the
 * matching getter.
 */
package ru.x5.aura.mgk.features.incomings.domain.repository

import kotlinx.datetime.LocalDate

import ru.x5.aura.mgk.features.incomings.domain.model.ClaimableFilter
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingCisResult
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseInfo
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters
import ru.x5.aura.mgk.features.incomings.domain.model.VeterinaryCertificatesBindingCheck
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.domain.model.counting.CorrectedPositionToSave
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

interface IncomingsRepository {

    /**
     * Returns Unit, so the new pallet's id never comes back to the caller; it has to be found
     * again through a positions or pallets getter.
     */
    suspend fun createExcessPallet(receiptId: Long, number: String)

    /**
     * Removal addresses the pallet by its String id, not by the number that createExcessPallet
     * received.
     */
    suspend fun removeExcessPallet(receiptId: Long, palletId: String)

    /**
     * barcode defaults to null, so callers may leave it out.
     */
    suspend fun getIncomingsPalletsForAdditionInReclamation(
        receiptId: Long,
        barcode: String? = null,
    ): List<ReceiptPosition>

    suspend fun getNotArchivePalletsByQuery(query: String): List<ReceiptPosition>

    /**
     * Plain, non-suspend call, unlike the four suspend getters below that read from or load into
     * the cache.
     */
    fun clearFilterCache()

    fun createFilterDataCache()

    /**
     * isArchive is the only input of each of these four getters, so every lookup comes in exactly
     * two variants.
     */
    suspend fun getTnListFromCacheOrLoad(isArchive: Boolean): List<String>

    suspend fun getTtnListFromCacheOrLoad(isArchive: Boolean): List<String>

    suspend fun getOrderNumberListFromCacheOrLoad(isArchive: Boolean): List<String>

    suspend fun getPalletNumberListFromCacheOrLoad(isArchive: Boolean): List<String>

    suspend fun getClaimableReceiptList(filter: ClaimableFilter): List<Receipt>

    /**
     * The return type is non-null, so an unknown id cannot surface as a null Receipt.
     */
    suspend fun getReceiptById(receiptId: Long): Receipt

    suspend fun getInternalIncomingsList(filter: IncomingsFilter): List<Receipt>

    /**
     * Takes the same IncomingsFilter as getInternalIncomingsList but returns the nested
     * Receipt.ShortReceipt type.
     */
    suspend fun getShortInternalIncomingsList(filter: IncomingsFilter): List<Receipt.ShortReceipt>

    /**
     * Returns a warning value that a caller can show before calling releaseIncomings with
     * confirmWithViolation set from the user's answer.
     */
    suspend fun checkReleaseIncomings(incomingId: Long): ReceiptReleaseWarning

    suspend fun releaseIncomings(
        incomingId: Long,
        confirmWithViolation: Boolean,
    ): ReceiptReleaseInfo

    /**
     * Returns Unit, so a failed check can only reach the caller as an exception.
     */
    suspend fun checkNonMarkableAlcoholPosition(incomingId: Long, article: String)

    suspend fun getExternalPalletPositionList(incomingId: Long): List<IncomingsPalletPosition>

    /**
     * Unlike the external list, this one is narrowed by a pallet id and by a barcode that may be
     * null.
     */
    suspend fun getInternalPalletPositionList(
        incomingId: Long,
        palletId: String,
        barcode: String?,
    ): List<IncomingsPalletPosition>

    suspend fun getInspectionsPalletAlcoholSet(
        incomingId: Long,
        positionId: String,
    ): List<InspectionsPalletPositionAlcoholSet>

    suspend fun confirmIndividualWarning(
        incomingId: Long,
        confirmedIndividualWarningCode: String,
    )

    suspend fun saveLogisticUnitViolations(
        incomingId: Long,
        violations: List<Violation>,
    )

    suspend fun addCis(
        incomingId: Long,
        cisInfo: IncomingsPalletPosition.IncomingsCisInfo,
    ): IncomingCisResult

    suspend fun updatePackingUnitCount(incomingId: Long, count: Int)

    /**
     * tn is nullable, so the packing list can be updated without a value.
     */
    suspend fun updatePackingList(incomingId: Long, tn: String?)

    suspend fun getReceiptExcisePositionBoxes(
        incomingId: Long,
        positionId: String,
    ): List<IncomingsPalletPositionBox>

    /**
     * boxId defaults to null, so a stamp can be posted for the whole position without naming a
     * box.
     */
    suspend fun postReceiptExciseAlcoholPositionStamp(
        incomingId: Long,
        positionId: String,
        exciseStamp: String,
        boxId: Long? = null,
    )

    /**
     * Clears every stamp of a position, while the next method removes one stamp by its value.
     */
    suspend fun clearExternalPositionExiceAlcoholStamps(incomingId: Long, positionId: String)

    suspend fun clearExternalPositionOneExiceStamp(incomingId: Long, positionId: String, stamp: String)

    /**
     * This and the next two methods act on a single box, selected by receipt id, String position
     * id and Long box id.
     */
    suspend fun makeShortageExternalPositionBoxExiceStamps(receiptId: Long, positionId: String, boxId: Long)

    suspend fun confirmBox(receiptId: Long, positionId: String, boxId: Long)

    suspend fun clearExternalPositionBoxExiceStamps(receiptId: Long, positionId: String, boxId: Long)

    suspend fun getTransportViolations(incomingId: Long): TransportViolationParameters

    suspend fun getViolationTypes(): List<ViolationType>

    suspend fun getIncomingsPositions(receiptId: Long, barcode: String?): List<ReceiptPosition>

    /**
     * Takes the same ReceiptPosition type that getIncomingsPositions returns, so read positions
     * can be edited and saved back.
     */
    suspend fun saveIncomingsPositions(
        receiptId: Long,
        positions: List<ReceiptPosition>,
    )

    suspend fun saveCorrectedIncomingsPositions(
        incomingId: Long,
        positions: List<CorrectedPositionToSave>,
    )

    suspend fun getMarkableAlcoholPositionWithoutCisInfo(
        incomingId: Long,
        article: String,
    ): MarkableAlcoholPositionWithoutCisInfo

    /**
     * isRescan lets the same barcode be sent again as a flagged repeat rather than as a new scan.
     */
    suspend fun addBarcodeMarkableAlcohol(
        incomingId: Long,
        article: String,
        barcode: String,
        isRescan: Boolean,
    ): MarkableAlcoholPositionItem

    /**
     * actualQuantity is a Double and productionDate may be null; both this method and the
     * production-date setter return the updated item.
     */
    suspend fun saveMarkableAlcoholPositionActualQuantity(
        incomingId: Long,
        article: String,
        actualQuantity: Double,
        productionDate: LocalDate?,
    ): MarkableAlcoholPositionItem

    /**
     * quantity is nullable here, while the sum variant below requires a value and the take-over
     * variant takes none.
     */
    suspend fun setMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String,
        quantity: Double?,
    )

    suspend fun sumMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String,
        quantity: Double,
    )

    suspend fun takeOverMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String,
    )

    suspend fun saveMarkableAlcoholPositionProductionDate(
        incomingId: Long,
        article: String,
        productionDate: LocalDate,
    ): MarkableAlcoholPositionItem

    suspend fun getPrintDocs(receiptId: Long): List<ReceiptPrintDoc>

    /**
     * Document types come from ReceiptPrintDoc.PrintDocType, which getPrintDocs exposes; the
     * signature puts no bound on numberOfCopies.
     */
    suspend fun printDocs(
        receiptId: Long,
        docTypes: List<ReceiptPrintDoc.PrintDocType>,
        printer: Printer,
        numberOfCopies: Int,
    )

    suspend fun getEsvdCertificate(
        receiptId: Long,
        palletId: String,
        filter: IncomingsPalletPosition.EvsdFilter,
    ): List<EvsdCertificate>

    /**
     * Returns a binding-check result that can be looked at before binding certificates by hand
     * below.
     */
    suspend fun veterinaryCertificatedBindingCheck(incomingId: Long): VeterinaryCertificatesBindingCheck

    /**
     * One call both binds and unbinds certificate ids for a position; forceBindEvsd is passed
     * through as given.
     */
    suspend fun boundVeterinaryCertificates(
        incomingId: Long,
        positionId: String,
        certificateIdsToBind: List<String>,
        certificateIdsToUnbind: List<String>,
        forceBindEvsd: Boolean,
    )

    suspend fun autoBoundVeterinaryCertificates(incomingId: Long)

    suspend fun requestVeterinaryCertificates(incomingId: Long)

    suspend fun nullifyMarkablePosition(incomingId: Long, positionId: String)
}
