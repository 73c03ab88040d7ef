/*
 * Wraps two remote APIs for cargo barcode work: generating a barcode, printing it through the
 * authenticated GK API, reporting the print outcome, checking packing, and linking or unlinking a
 * barcode to a cargo. Mapper objects turn FivePost API responses into data models. Calls that
 * address a warehouse get its code from getStoreNumber() just before each request. A private
 * extension converts the printer type to its API string for both printing and result reporting.
 */
package ru.x5.mrm.fivepost.data.repository

import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.BarcodeGeneratorRequest
import ru.x5.mrm.fivepost.data.api.request.BarcodePrintResultRequest
import ru.x5.mrm.fivepost.data.mapper.FivePostBarcodeGeneratorInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostCheckCargoPackingInfoMapper
import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo
import ru.x5.mrm.fivepost.data.model.CheckCargoPackingInfo
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.LinkBarcodeResult
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.fivepost.FivePostPrintCargoBarcodeRequest

class FivePostRepository(
    private val fivePostApi: FivePostApi,
    private val gkAuthApi: GkKtorAuthApi //GK
) {

    companion object

    /**
     * The id is wrapped in a request, and the mapper converts the response, so callers receive a
     * model rather than the raw DTO.
     */
    suspend fun generateBarcode(id: String): BarcodeGeneratorInfo {
        val barcodeRequest = BarcodeGeneratorRequest(id)
        val fivePostDto = fivePostApi.generateBarcode(barcodeRequest)

        return FivePostBarcodeGeneratorInfoMapper.invoke(fivePostDto)
    }

    suspend fun printCargoBarcode(
        printer: FivePostPrinter,
        barcodeGeneratorInfo: BarcodeGeneratorInfo,
    ) {
        // The printer's name becomes the printer id and its type is sent in API form. The barcode
        // payload is the image from a generated info, so generateBarcode has to run first.
        val printRequest = FivePostPrintCargoBarcodeRequest(
            printerId = printer.name,
            printerType = printer.type.toApiString(),
            barcode = barcodeGeneratorInfo.barcodeImage
        )
        gkAuthApi.printCargoBarcode(printRequest)
    }

    suspend fun barcodePrintResult(
        cargoId: String,
        printer: FivePostPrinter?,
        isSuccessfulPrint: Boolean,
        errorDescription: String?
    ) {
        val storeNumber = getStoreNumber()
        // printerName carries the printer type string, not the printer's name. A null printer
        // sends null, and errorCode is always sent as null.
        val barcodePrintResultRequest = BarcodePrintResultRequest(
            transportationId = cargoId,
            warehouseCode = storeNumber,
            printerName = printer?.type?.toApiString(),
            errorCode = null,
            isOk = isSuccessfulPrint,
            errorDescription = errorDescription,
        )
        fivePostApi.barcodePrintResult(barcodePrintResultRequest)
    }

    suspend fun checkCargoPacking(): CheckCargoPackingInfo {
        val storeNumber = getStoreNumber()
        val response = fivePostApi.checkCargoPacking(storeNumber)

        return FivePostCheckCargoPackingInfoMapper.invoke(response)
    }

    suspend fun linkBarcode(
        cargoId: String,
        barcode: String
    ): LinkBarcodeResult {
        val storeNumber = getStoreNumber()
        val response = fivePostApi.linkBarcode(
            transportationId = cargoId,
            barcode = barcode,
            warehouseCode = storeNumber
        )

        return if (response.needScanBarcodeAgain) LinkBarcodeResult.Success else LinkBarcodeResult.NeedToObtain
    }

    suspend fun unlinkBarcode(
        cargoId: String
    ) {
        val storeNumber = getStoreNumber()
        fivePostApi.unlinkBarcode(
            cargoNumber = cargoId,
            warehouseCode = storeNumber
        )
    }

    /**
     * Because this when is exhaustive, adding a new Type value will not compile until that value
     * is mapped here; for example, MOBILE maps to "mobilePrinters".
     */
    private fun FivePostPrinter.Type.toApiString(): String {
        return when (this) {
            FivePostPrinter.Type.SYSTEM -> "systemPrinters"
            FivePostPrinter.Type.MOBILE -> "mobilePrinters"
            FivePostPrinter.Type.THERMO -> "thermoPrinters"
        }
    }

}
