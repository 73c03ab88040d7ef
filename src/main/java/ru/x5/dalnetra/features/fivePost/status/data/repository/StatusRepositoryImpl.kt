/*
 * Wraps the 5Post parcel-status endpoints: each method builds a request, adds the store number
 * where the endpoint needs it, calls `StatusApi` or `StatusGkApi`, and turns the response into a
 * domain model through a mapper object. Point info is the only data that is also kept locally. It
 * goes through a network-bound resource that reads from `FivePostPointInfoDao`, fetches from the
 * API and writes the result back, and `getPointInfo` maps each emitted entity to `PointInfo`.
 * Printer listing combines the GK printer list with printer settings from
 * `FivePostPropertiesRepository`. Private helpers turn message codes and printer types into the
 * strings the server expects.
 */
package ru.x5.dalnetra.features.fivePost.status.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.common.domain.repository.FivePostPropertiesRepository
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.status.data.api.StatusApi
import ru.x5.dalnetra.features.fivePost.status.data.api.StatusGkApi
import ru.x5.dalnetra.features.fivePost.status.data.api.request.BarcodeGeneratorRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.BarcodePrintResultRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryInfoRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.PrintCargoBarcodeRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.status.data.mapper.BarcodeGeneratorInfoMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.CheckCargoPackingInfoMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.DeliveryInfoResponseMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.GkPrinterMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.LinkBarcodeResultMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.ObtainCheckResultMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.ObtainRejectResultMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.ObtainResultMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.PointInfoEntityMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.PointInfoResponseToEntityMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.ShelfResponseMapper
import ru.x5.dalnetra.features.fivePost.status.data.mapper.StatusResponseMapper
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.CheckCargoPackingInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.DeliveryInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.model.LinkBarcodeResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

/**
 * Holds no mutable state of its own: the store number is read from `storeNumberProvider` on each
 * call, and the only cached data lives behind `pointInfoDao`.
 */
internal class StatusRepositoryImpl(
    private val api: StatusApi,
    private val gkApi: StatusGkApi,
    private val pointInfoDao: FivePostPointInfoDao,
    private val storeNumberProvider: FivePostStoreNumberProvider,
    private val fivePostPropertiesRepository: FivePostPropertiesRepository,
) : StatusRepository {

    /**
     * The base class decides when these three overrides run; this object only supplies the DAO
     * read, the network fetch keyed by the current store number, and the write back to the DAO.
     */
    private val pointInfoResource = object : UnaMigrationNetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {
        override fun loadFromDb() = pointInfoDao.loadPointInfo()
        override suspend fun createNetworkCall(): PointInfoResponse = api.getPointInfo(storeId())
        override suspend fun saveNetworkCallResult(result: PointInfoResponse) {
            // The response is converted to `FivePostPointInfoEntity` before the insert, so the
            // stored row has the same entity type that `loadFromDb` returns.
            pointInfoDao.insert(PointInfoResponseToEntityMapper.invoke(result))
        }
    }

    /**
     * Rebuilds each emission with the same `Resource` subtype and maps only its payload from
     * entity to `PointInfo`, keeping a null payload null. `Success` and `Error` carry their
     * `error` across unchanged, while `Loading` is given only the data.
     */
    override fun getPointInfo(): Flow<Resource<PointInfo?>> {
        return pointInfoResource.map { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading(resource.data?.let { PointInfoEntityMapper.invoke(it) })
                is Resource.Result.Success -> Resource.Result.Success(resource.data?.let { PointInfoEntityMapper.invoke(it) }, resource.error)
                is Resource.Result.Error -> Resource.Result.Error(resource.data?.let { PointInfoEntityMapper.invoke(it) }, resource.error)
            }
        }
    }

    /**
     * `isInTheStore` is nullable and goes out as `inStore` as is, so null is sent rather than
     * defaulted to true or false.
     */
    override suspend fun getStatus(barcode: String, isInTheStore: Boolean?): Status {
        return StatusResponseMapper.invoke(
            api.checkStatus(
                DeliveryIdentityRequest(
                    barcode = barcode,
                    storeId = storeId(),
                    inStore = isInTheStore,
                )
            )
        )
    }

    /**
     * The flag picks the entry mode: true gives `MANUAL`, false gives `SCANNER`.
     */
    override suspend fun getDeliveryInfo(barcode: String, isManualEnter: Boolean): DeliveryInfo {
        return DeliveryInfoResponseMapper.invoke(
            api.getDeliveryInfo(
                DeliveryInfoRequest(
                    barcode = barcode,
                    storeId = storeId(),
                    entryMode = if (isManualEnter) DeliveryInfoRequest.EntryMode.MANUAL else DeliveryInfoRequest.EntryMode.SCANNER,
                )
            )
        )
    }

    /**
     * `shelfNo` and `isPacked` are optional and are forwarded as `shelfNo` and `cargoWasPacked`
     * without defaults.
     */
    override suspend fun obtain(barcode: String, shelfNo: String?, isPacked: Boolean?): ObtainResult {
        return ObtainResultMapper.invoke(
            api.obtain(
                DeliveryIdentityRequest(
                    barcode = barcode,
                    storeId = storeId(),
                    shelfNo = shelfNo,
                    cargoWasPacked = isPacked
                )
            )
        )
    }

    override suspend fun obtainCheck(barcode: String): ObtainCheckResult {
        return ObtainCheckResultMapper.invoke(
            api.obtainCheck(
                DeliveryObtainCheckRequest(
                    barcode = barcode,
                    storeId = storeId(),
                )
            )
        )
    }

    /**
     * The reason goes out as the enum constant's `name`, so renaming an `ObtainRejectReason`
     * constant changes the value sent to the server.
     */
    override suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): ObtainRejectResult {
        return ObtainRejectResultMapper.invoke(
            api.obtainReject(
                DeliveryObtainRejectRequest(
                    barcode = barcode,
                    storeId = storeId(),
                    reason = reason.name,
                )
            )
        )
    }

    /**
     * Maps each shelf response to a `Shelf` in the order received; an empty response gives an
     * empty list.
     */
    override suspend fun getShelves(): List<Shelf> {
        return api.getShelfList(storeId()).map { ShelfResponseMapper.invoke(it) }
    }

    /**
     * Unlike most calls here, no store number is sent; the shelf change is identified by barcode
     * and shelf number only.
     */
    override suspend fun changeShelf(barcode: String, shelfNo: String) {
        api.changeShelf(
            barcode = barcode,
            shelfNo = shelfNo,
        )
    }

    /**
     * A null `message` in the response becomes an empty string, so callers always receive a
     * non-null `String`.
     */
    override suspend fun getShipmentMessage(code: ShipmentMessageCode): String {
        return api.getShipmentMessage(toWireCode(code)).message.orEmpty()
    }

    /**
     * Only the cargo id is sent; the returned info carries the `barcodeImage` that
     * `printCargoBarcode` later passes to the printer.
     */
    override suspend fun generateBarcode(cargoId: String): BarcodeGeneratorInfo {
        return BarcodeGeneratorInfoMapper.invoke(api.generateBarcode(BarcodeGeneratorRequest(cargoId)))
    }

    /**
     * Calls `refresh` before reading `printerSettings` so the filter uses current flags. Each
     * mapped printer is kept only if the flag for its type is on. For example, with system and
     * thermo enabled and mobile disabled, a list holding one `SYSTEM` and one `MOBILE` printer
     * comes back with only the `SYSTEM` one.
     */
    override suspend fun getPrinters(): List<FivePostPrinter> {
        fivePostPropertiesRepository.refresh()
        val settings = fivePostPropertiesRepository.printerSettings()
        return gkApi.getPrinters().map { GkPrinterMapper.invoke(it) }
            .filter { printer ->
                when (printer.type) {
                    // The `when` covers every `Type` without an `else`, so adding a printer type
                    // fails to compile until it gets a settings flag here.
                    FivePostPrinter.Type.SYSTEM -> settings.isSystemPrintersEnabled
                    FivePostPrinter.Type.MOBILE -> settings.isMobilePrintersEnabled
                    FivePostPrinter.Type.THERMO -> settings.isThermoPrintersEnabled
                }
            }
    }

    /**
     * Printing goes through `gkApi` and sends the printer's name, its type as a wire string and
     * the image from `generateBarcode`, with no store number.
     */
    override suspend fun printCargoBarcode(printer: FivePostPrinter, info: BarcodeGeneratorInfo) {
        gkApi.printCargoBarcode(
            PrintCargoBarcodeRequest(
                printerName = printer.name,
                printerType = printer.type.toApiString(),
                barcodeImage = info.barcodeImage,
            )
        )
    }

    /**
     * The outcome is reported through `api` together with the store number, even though the print
     * itself was sent through `gkApi`. `paperType` is always sent as null.
     */
    override suspend fun barcodePrintResult(
        cargoId: String,
        printer: FivePostPrinter?,
        isSuccessfulPrint: Boolean,
        errorDescription: String?,
    ) {
        // With no printer, printerType is sent as null. The success flag and error description
        // are passed through unchanged.
        api.barcodePrintResult(
            BarcodePrintResultRequest(
                cargoId = cargoId,
                storeId = storeId(),
                printerType = printer?.type?.toApiString(),
                paperType = null,
                printResult = isSuccessfulPrint,
                errorDescription = errorDescription,
            )
        )
    }

    /**
     * Takes no arguments, so the check is made for the whole store rather than for a single cargo.
     */
    override suspend fun checkCargoPacking(): CheckCargoPackingInfo {
        return CheckCargoPackingInfoMapper.invoke(api.checkCargoPacking(storeId()))
    }

    /**
     * Named arguments are used, so the order here need not match the API method's parameter order.
     */
    override suspend fun linkBarcode(cargoId: String, barcode: String): LinkBarcodeResult {
        return LinkBarcodeResultMapper.invoke(
            api.linkBarcode(
                barcode = barcode,
                cargoId = cargoId,
                storeId = storeId(),
            )
        )
    }

    /**
     * Returns nothing, so failures can only surface as exceptions thrown by the API call.
     */
    override suspend fun unlinkBarcode(cargoId: String) {
        api.unlinkBarcode(
            cargoId = cargoId,
            storeId = storeId(),
        )
    }

    /**
     * Suspends on each call, so every request, including the point-info network fetch, uses
     * whatever store number the provider gives at that moment.
     */
    private suspend fun storeId(): String = storeNumberProvider.storeNumber()

    /**
     * Maps each message code to a fixed server message key. The `when` is exhaustive, so a new
     * `ShipmentMessageCode` needs a key here before the code compiles.
     */
    private fun toWireCode(code: ShipmentMessageCode): String = when (code) {
        ShipmentMessageCode.IS_FREE_SPACE_EXISTS -> "shelf.is-free-space-exists-question"
        ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED -> "multicode.error.pickup-process-is-not-completely-finished.mobapp"
        ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED -> "multiplace.error.pickup-process-is-not-completely-finished.mobapp"
        ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT -> "multiplace.multicode.\u0441onfirm-the-cancellation-of-the-pickup-process.mobapp"
        ShipmentMessageCode.PICKUP_FINISHED -> "multicode.pickup-process-completed-successfully.mobapp"
        ShipmentMessageCode.WARNING_EXCLUDE_CARGOES -> "multicode.warning.exclude-cargoes.mobapp"
    }

    /**
     * These strings are used both in the print request and in the print-result report, so both
     * calls describe a printer type with the same value.
     */
    private fun FivePostPrinter.Type.toApiString(): String = when (this) {
        FivePostPrinter.Type.SYSTEM -> "systemPrinters"
        FivePostPrinter.Type.MOBILE -> "mobilePrinters"
        FivePostPrinter.Type.THERMO -> "thermoPrinters"
    }
}
