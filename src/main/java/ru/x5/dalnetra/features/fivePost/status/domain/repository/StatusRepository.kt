/*
 * Declares the data operations behind parcel status handling. Parcel operations take a barcode
 * string: status and delivery lookups, obtain, obtain check, obtain reject and shelf changes.
 * Cargo operations take a cargoId: generating, linking, unlinking, printing and reporting
 * barcodes. Every member suspends except getPointInfo, which returns a Flow of Resource wrapping a
 * nullable PointInfo. The use cases in this package each call one member.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.CheckCargoPackingInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.DeliveryInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.model.LinkBarcodeResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status

interface StatusRepository {
    /**
     * isInTheStore is nullable, so callers may pass true, false or null;
     * CheckNeedToShowParcelStatusScreenUseCase always passes false.
     */
    suspend fun getStatus(barcode: String, isInTheStore: Boolean?): Status
    suspend fun getDeliveryInfo(barcode: String, isManualEnter: Boolean): DeliveryInfo
    suspend fun getShipmentMessage(code: ShipmentMessageCode): String
    suspend fun obtainCheck(barcode: String): ObtainCheckResult
    suspend fun getShelves(): List<Shelf>
    suspend fun changeShelf(barcode: String, shelfNo: String)
    /**
     * shelfNo and isPacked are both nullable, so obtain can be requested without a shelf or
     * packing flag.
     */
    suspend fun obtain(barcode: String, shelfNo: String?, isPacked: Boolean?): ObtainResult
    suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): ObtainRejectResult
    /**
     * Returns the BarcodeGeneratorInfo type that printCargoBarcode takes as input.
     */
    suspend fun generateBarcode(cargoId: String): BarcodeGeneratorInfo
    suspend fun linkBarcode(cargoId: String, barcode: String): LinkBarcodeResult
    suspend fun unlinkBarcode(cargoId: String)
    suspend fun getPrinters(): List<FivePostPrinter>
    suspend fun printCargoBarcode(printer: FivePostPrinter, info: BarcodeGeneratorInfo)
    /**
     * Reports a print outcome for cargoId; printer and errorDescription are nullable, so a result
     * can be sent without a printer or error text.
     */
    suspend fun barcodePrintResult(
        cargoId: String,
        printer: FivePostPrinter?,
        isSuccessfulPrint: Boolean,
        errorDescription: String?
    )

    suspend fun checkCargoPacking(): CheckCargoPackingInfo
    /**
     * Not suspending: callers collect the Flow themselves, and each emitted Resource may hold a
     * null PointInfo.
     */
    fun getPointInfo(): Flow<Resource<PointInfo?>>
}
