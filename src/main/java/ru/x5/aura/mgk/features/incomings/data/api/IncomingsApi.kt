/*
 * Declares the suspend-function contract for the incomings backend and, in the nested Urls object,
 * the relative paths its endpoints use. The methods cover receipt lookup and filtering, pallets,
 * external and internal positions, alcohol boxes and excise stamps, veterinary certificates,
 * marked codes and release. They are keyed by Long receipt or incoming ids, String position,
 * pallet and article ids, and Long box ids. Urls builds every path by nesting helper calls that
 * start at receipts(), so editing one helper changes every path built on it. Each method is a
 * suspend function, so it must be called from a coroutine or another suspend function.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.features.incomings.data.api.model.BoundVeterinaryCertificatesRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.CorrectedPalletPosition
import ru.x5.aura.mgk.features.incomings.data.api.model.EVSDCertificateResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsAlcoholPositionBoxResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsExciseStampRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.InspectionExciseStampSetResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionActualQuantityRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionProductionDateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionQuantityWithoutCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionWithoutCisInfoResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableItemRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.PackingListRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.PrintDocResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPrintRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseWarningResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ShortReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.TransportViolationParametersResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.UpdateCountRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificatesBindingCheckResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationTypeResponse

/**
 * Every lookup and action on incomings goes through this interface, and several methods return
 * Unit, so for those a normal return is the only result a caller gets.
 */
interface IncomingsApi {

    /**
     * The four number-list lookups take only the archive flag and return bare strings with no ids
     * attached.
     */
    suspend fun getTnList(
        archive: Boolean
    ): List<String>

    suspend fun getTtnList(
        archive: Boolean
    ): List<String>

    suspend fun getOrderNumberList(
        archive: Boolean
    ): List<String>

    suspend fun getPalletNumberList(
        archive: Boolean
    ): List<String>

    /**
     * Every filter except archive is nullable. Ttn and delivery ranges are LocalDate while release
     * bounds are LocalDateTime, matching the two formatters in IncomingsApiKt.
     */
    suspend fun getInternalReceiptList(
        archive: Boolean,
        archiveFilterOff: Boolean?,
        typeCode: String?,
        order: String?,
        tn: String?,
        ttn: String?,
        ttnDateFrom: LocalDate?,
        ttnDateTo: LocalDate?,
        supplier: String?,
        supplierName: String?,
        deliveryDateFrom: LocalDate?,
        deliveryDateTo: LocalDate?,
        pallet: String?,
        article: String?,
        itemName: String?,
        releaseDateFrom: LocalDateTime?,
        releaseDateTo: LocalDateTime?,
    ): List<ReceiptResponse>

    /**
     * Takes exactly the same filter list as getInternalReceiptList and differs only in the element
     * type, so a new filter added to one should be added to the other.
     */
    suspend fun getShortInternalReceiptList(
        archive: Boolean,
        archiveFilterOff: Boolean?,
        typeCode: String?,
        order: String?,
        tn: String?,
        ttn: String?,
        ttnDateFrom: LocalDate?,
        ttnDateTo: LocalDate?,
        supplier: String?,
        supplierName: String?,
        deliveryDateFrom: LocalDate?,
        deliveryDateTo: LocalDate?,
        pallet: String?,
        article: String?,
        itemName: String?,
        releaseDateFrom: LocalDateTime?,
        releaseDateTo: LocalDateTime?,
    ): List<ShortReceiptResponse>

    /**
     * Pallet search here yields ReceiptPositionResponse items, the same type
     * getReceiptPositionList returns.
     */
    suspend fun getNotArchivePalletsByQuery(
        number: String
    ): List<ReceiptPositionResponse>

    /**
     * palletNumber is optional, so the claimable list can be requested without narrowing to a
     * pallet.
     */
    suspend fun getClaimableReceiptList(
        palletNumber: String?
    ): List<ReceiptResponse>

    suspend fun getReceiptById(receiptId: Long): ReceiptResponse

    suspend fun getPrintDocs(receiptId: Long): List<PrintDocResponse>

    suspend fun printDocs(receiptId: Long, request: ReceiptPrintRequest)

    /**
     * The request body is nullable, so a packing-list call may be sent without one.
     */
    suspend fun packingList(receiptId: Long, request: PackingListRequest?)

    /**
     * The pre-release check returns a warning response and needs no password, unlike
     * releaseReceipt, which takes a ReleaseWithPasswordRequest.
     */
    suspend fun checkReceiptRelease(receiptId: Long): ReceiptReleaseWarningResponse

    /**
     * The warning is identified by a String code, not by the response object.
     */
    suspend fun confirmIndividualWarning(receiptId: Long, confirmedIndividualWarningCode: String)

    suspend fun releaseReceipt(
        receiptId: Long,
        request: ReleaseWithPasswordRequest
    ): ReceiptReleaseResponse

    /**
     * An excess pallet is created from its number but deleted by palletId, and both are Strings,
     * unlike the Long receipt id.
     */
    suspend fun createExcessPallet(
        receiptId: Long, number: String
    )

    suspend fun deleteExcessPallet(
        receiptId: Long, palletId: String
    )

    /**
     * A null barcode leaves the position list unfiltered by barcode at the call level.
     */
    suspend fun getReceiptPositionList(
        receiptId: Long, barcode: String?
    ): List<ReceiptPositionResponse>

    /**
     * Accepts the same ReceiptPositionResponse type that getReceiptPositionList returns, so
     * fetched positions can be edited and sent back as they are.
     */
    suspend fun saveReceiptPosition(
        receiptId: Long, positions: List<ReceiptPositionResponse>
    )

    suspend fun getTransportViolations(
        incomingId: Long
    ): TransportViolationParametersResponse

    suspend fun getExternalPalletPositionList(incomingId: Long): List<PalletPositionResponse>
    /**
     * Unlike the external list, which needs only the incoming id, internal positions can be
     * narrowed by an optional pallet and barcode.
     */
    suspend fun getInternalPalletPositionList(
        incomingId: Long,
        palletId: String?,
        barcode: String?
    ): List<PalletPositionResponse>

    suspend fun getIncomingsPalletsForAdditionInReclamation(
        receiptId: Long, barcode: String?
    ): List<ReceiptPositionResponse>

    suspend fun checkNonMarkableAlcoholPosition(incomingId: Long, article: String)

    suspend fun saveCorrectedPalletPositions(
        receiptId: Long,
        positions: List<CorrectedPalletPosition>,
    )

    suspend fun nullifyMarkablePosition(
        incomingId: Long, positionId: String,
    )

    /**
     * Box ids returned here are the Long boxId values that the confirm, shortage and clear-box
     * calls below expect.
     */
    suspend fun getReceiptExcisePositionBoxes(
        incomingId: Long, positionId: String,
    ): List<IncomingsAlcoholPositionBoxResponse>

    suspend fun confirmExternalIncomingBox(
        incomingId: Long,
        positionId: String,
        boxId: Long,
    )

    suspend fun makeShortageExternalPositionBoxExiceStamps(
        incomingId: Long,
        positionId: String,
        boxId: Long
    )

    /**
     * Clears one stamp by its String value, whereas the next two calls clear a whole box or every
     * stamp of the position.
     */
    suspend fun clearExternalPositionOneExiceStamp(
        incomingId: Long, positionId: String, stamp: String
    )

    suspend fun clearExternalPositionBoxExiceStamps(
        incomingId: Long, positionId: String, boxId: Long
    )

    suspend fun clearExternalPositionExiceAlcoholStamps(
        incomingId: Long,
        positionId: String,
    )

    suspend fun saveLogisticUnitViolations(incomingId: Long, violations: List<ViolationRequest>)

    suspend fun getViolationTypes(): List<ViolationTypeResponse>

    suspend fun getReceiptExciseAlcoholSet(
        incomingId: Long,
        positionId: String
    ): List<InspectionExciseStampSetResponse>

    suspend fun postReceiptExciseAlcoholPositionStamp(
        incomingId: Long,
        positionId: String,
        exciseStamp: IncomingsExciseStampRequest
    )

    suspend fun requestVeterinaryCertificates(
        incomingId: Long
    )

    suspend fun autoBoundVeterinaryCertificates(
        incomingId: Long
    )

    /**
     * Only receiptId and positionId are required. Vehicle, packing-list number and start date are
     * optional narrowing filters.
     */
    suspend fun getEVSDCertificateList(
        receiptId: Long,
        positionId: String,
        vehicleNumber: String?,
        packingListNumber: String?,
        packingListDateFrom: LocalDate?
    ): List<EVSDCertificateResponse>

    suspend fun boundVeterinaryCertificates(
        incomingId: Long,
        positionId: String,
        request: BoundVeterinaryCertificatesRequest
    )

    suspend fun addCis(
        incomingId: Long, cisInfo: IncomingCisRequest
    ): IncomingCisResponse

    suspend fun updatePackingUnitCount(
        incomingId: Long,
        updateCountRequest: UpdateCountRequest,
    )

    suspend fun veterinaryCetificatesBindingCheck(
        incomingId: Long
    ): VeterinaryCertificatesBindingCheckResponse

    /**
     * The three markable-alcohol calls return MarkableAlcoholPositionItemResponse, so each returns
     * that response for the position it touched.
     */
    suspend fun addBarcodeMarkableAlcohol(
        incomingId: Long,
        request: MarkableItemRequest
    ): MarkableAlcoholPositionItemResponse

    suspend fun saveMarkableAlcoholPositionProductionDate(
        incomingId: Long,
        request: MarkableAlcoholPositionProductionDateRequest
    ): MarkableAlcoholPositionItemResponse

    suspend fun saveMarkableAlcoholPositionActualQuantity(
        incomingId: Long,
        request: MarkableAlcoholPositionActualQuantityRequest
    ): MarkableAlcoholPositionItemResponse

    /**
     * Positions without marked codes are addressed by article, not positionId, for read, set and
     * take-over alike.
     */
    suspend fun getMarkableAlcoholPositionWithoutCisInfo(
        incomingId: Long, article: String
    ): MarkableAlcoholPositionWithoutCisInfoResponse

    suspend fun setMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        request: MarkableAlcoholPositionQuantityWithoutCisRequest
    )

    suspend fun takeOverMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long, article: String
    )

    /**
     * Each path here is relative, with no leading slash, and identifiers are typed Any, so string
     * templates render them with toString(). For example, receipt(42L) gives api/incomings/42.
     */
    object Urls {
        fun receipts(): String = "api/incomings"

        fun receipt(receiptId: Any) = "${receipts()}/${receiptId}"

        fun pallets(receiptId: Any) = "${receipt(receiptId)}/pallets"

        // palletId is nullable, and a null value is interpolated as the text null in the path
        // segment.
        fun pallet(receiptId: Any, palletId: Any?) = "${pallets(receiptId)}/${palletId}"

        fun externalPositions(receiptId: Any) = "${receipt(receiptId)}/positions"

        fun externalPosition(receiptId: Any, positionId: Any) =
            "${externalPositions(receiptId)}/${positionId}"

        // Internal positions hang under a pallet while external ones hang directly under the
        // receipt. internalPositions(42, "P1") gives api/incomings/42/pallets/P1/positions, and
        // externalPositions(42) gives api/incomings/42/positions.
        fun internalPositions(receiptId: Any, palletId: Any?) =
            "${pallet(receiptId, palletId)}/positions"

        fun release(receiptId: Any) = "${receipt(receiptId)}/release"

        // The literal excess takes the place a pallet id fills in pallet(), so pallet(42,
        // "excess") builds the same string, api/incomings/42/pallets/excess.
        fun excessPallets(receiptId: Any) = "${pallets(receiptId)}/excess"
        fun excessPalletsById(receiptId: Any, palletId: Any) =
            "${excessPallets(receiptId)}/$palletId"

        // The filter-data paths take no receipt id, so they apply across all receipts.
        fun filterData(): String = "${receipts()}/filter-data"
        fun orderNumbers(): String = "${filterData()}/order-numbers"
        fun waybillsNumbers(): String = "${filterData()}/waybill-numbers"
        fun packingListNumbers(): String = "${filterData()}/packing-list-numbers"
        fun palletNumbers(): String = "${filterData()}/pallet-numbers"


        // Violation types sit under receipts() without a receipt id, while logisticUnitsViolations
        // and logisticUnits are scoped to one receipt.
        fun violationTypes(): String = "${receipts()}/logistic-units/violation-types"
        fun logisticUnitsViolations(receiptId: Any): String {
            return "${receipt(receiptId)}/logistic-unit-violations"
        }

        fun reports(receiptId: Any) = "${receipt(receiptId)}/reports"
        fun reportsPrint(receiptId: Any) = "${reports(receiptId)}/print"
        fun transportViolations(receiptId: Any) = "${receipt(receiptId)}/transport-violation"
        // The not-archive pallet path is global, with no receipt segment:
        // api/incomings/not-archive/pallets.
        fun notArchivePallets() = "${receipts()}/not-archive/pallets"
        fun nonMarkableAlcohol(receiptId: Any) = "${externalPositions(receiptId)}/non-markable-alcohol"
        fun logisticUnits(receiptId: Any) = "${receipt(receiptId)}/logistic-units"
        fun preReleaseCheck(receiptId: Any) = "${receipt(receiptId)}/prerelease-check"
        fun warningPreRelease(receiptId: Any) = "${receipt(receiptId)}/prerelease-process-answer"
        fun packingList(receiptId: Any) = "${receipt(receiptId)}/documents/packing-list"
        // incomingId is passed into the receiptId slot of externalPosition, so both names produce
        // the same path segment.
        fun nullifyMarkable(incomingId: Any, positionId: Any) = "${externalPosition(incomingId, positionId)}/markable/nullify"
        fun alcoholStamps(receiptId: Any, positionId: Any) = "${externalPosition(receiptId, positionId)}/alcohol-stamps"
        fun alcoholSets(receiptId: Any, positionId: Any) ="${externalPosition(receiptId, positionId)}/alcohol-sets"
        // The literal found shares the segment that scannedAlcoholStamp fills with a stamp value,
        // so scannedAlcoholStamp(r, p, "found") equals foundAlcoholStamp(r, p).
        fun foundAlcoholStamp(receiptId: Any, positionId: Any) = "${alcoholStamps(receiptId, positionId)}/found"
        fun alcoholBoxes(receiptId: Any, positionId: Any) = "${externalPosition(receiptId, positionId)}/alcohol-boxes"
        fun alcoholBox(receiptId: Any, positionId: Any, boxId: Any) = "${alcoholBoxes(receiptId, positionId)}/$boxId"
        // Five levels deep, so alcoholBoxStamp(42, "p1", 7) gives
        // api/incomings/42/positions/p1/alcohol-boxes/7/alcohol-stamps.
        fun alcoholBoxStamp(receiptId: Any, positionId: Any, boxId: Any) = "${alcoholBox(receiptId, positionId, boxId)}/alcohol-stamps"
        fun violationAlcoholBoxes(receiptId: Any, positionId: Any, boxId: Any) = "${alcoholBox(receiptId, positionId, boxId)}/violation"
        fun finishAlcoholBoxes(receiptId: Any, positionId: Any, boxId: Any) = "${alcoholBox(receiptId, positionId, boxId)}/finish"
        fun scannedAlcoholStamp(receiptId: Any, positionId: Any, scannedStamp: Any) = "${alcoholStamps(receiptId, positionId)}/${scannedStamp}"
        // Request, bind and binding-check certificate paths are receipt-level, while bound and
        // confirmed are per position.
        fun veterinaryCertificates(receiptId: Any): String = "${receipt(receiptId)}/request-veterinary-certificates"
        fun autoBindVeterinaryCertificates(receiptId: Any): String = "${receipt(receiptId)}/bind-veterinary-certificates"
        fun bindingCheckVeterinaryCertificates(receiptId: Any): String = "${receipt(receiptId)}/veterinary-certificates-binding-check"
        fun boundVeterinaryCertificates(receiptId: Any, positionId: Any): String = "${externalPosition(receiptId, positionId)}/veterinary-certificates/bound"
        fun confirmedVeterinaryCertificates(receiptId: Any, positionId: Any): String =  "${externalPosition(receiptId, positionId)}/veterinary-certificates/confirmed"
        fun cises(incomingId: Any): String = "${receipt(incomingId)}/cises"
        fun receiptsClaimable(): String = "${receipts()}/claimable"
        fun itemSearch(receiptId: Any): String = "${receipt(receiptId)}/item-search"
        // These four hang off the positions collection rather than one position, so they take only
        // the receipt id and the position must travel elsewhere in the call.
        fun productionDateMarkable(receiptId: Any): String = "${externalPositions(receiptId)}/production-date"
        fun actualQuantityMarkable(receiptId: Any): String = "${externalPositions(receiptId)}/actual-quantity"
        fun noTaxMarkable(receiptId: Any): String = "${externalPositions(receiptId)}/no-tax-alcohol-datamatrix-quantity"
        fun withoutCisQuantityMarkable(receiptId: Any): String = "${externalPositions(receiptId)}/without-cis-quantity"
    }
}
