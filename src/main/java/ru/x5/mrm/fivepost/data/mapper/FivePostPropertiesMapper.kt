/*
 * Builds the app's properties model from the properties response, carrying the OMS header and
 * token and the many endpoint settings for deliveries, shipments, bags, shelves, inventories,
 * incidents, barcodes and reports. The object keeps no state and is used as a plain function from
 * response to model.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.gk.model.fivepost.FivePostPropertiesResponse

object FivePostPropertiesMapper : Function1<FivePostPropertiesResponse, FivePostProperties> {

    /**
     * Apart from the three printer flags, no field gets a default here, so any value the response
     * holds, including null where a type allows it, reaches the model unchanged.
     */
    override fun invoke(response: FivePostPropertiesResponse): FivePostProperties = with(response) {
        // Most fields keep their names; checkIncidentCreation becomes checkCreateIncident, and the
        // printer flags gain an "is" prefix. When the response leaves a printer flag unset, system printers stay
        // enabled and mobile and thermo printers stay disabled. The timeouts and
        // bagIndicationColour are copied unchanged.
        FivePostProperties(
            omsHeader = omsHeader,
            omsTkn = omsTkn,
            urlMainOms = urlMainOms,
            urlDeliveryObtain = urlDeliveryObtain,
            urlDeliveryObtainCheck = urlDeliveryObtainCheck,
            urlDeliveryObtainReject = urlDeliveryObtainReject,
            urlDeliveryValidate = urlDeliveryValidate,
            urlDeliveryReturn = urlDeliveryReturn,
            urlDeliveryInfo = urlDeliveryInfo,
            urlShipmentConfirm = urlShipmentConfirm,
            urlDeliveryExcludeCargoes = urlDeliveryExcludeCargoes,
            urlShipmentInfo = urlShipmentInfo,
            urlShipmentMessage = urlShipmentMessage,
            urlDeliveryCheckStatus = urlDeliveryCheckStatus,
            urlDeliveryStatusHistory = urlDeliveryStatusHistory,
            urlUnscannedParcels = urlUnscannedParcels,
            urlDeliveryStatusTranslations = urlDeliveryStatusTranslations,
            urlDeliveryCheckPermission = urlDeliveryCheckPermission,
            urlDeliveryCountObtain = urlDeliveryCountObtain,
            urlDeliveryCountReturn = urlDeliveryCountReturn,
            urlDeliveryObtainList = urlDeliveryObtainList,
            shelfListInfo = shelfListInfo,
            shelfChangeNumber = shelfChangeNumber,
            bagPrepareListInfo = bagPrepareListInfo,
            bagReturnListInfo = bagReturnListInfo,
            bagOpenedListInfo = bagOpenedListInfo,
            bagGetInfo = bagGetInfo,
            bagOpenCheck = bagOpenCheck,
            bagOpen = bagOpen,
            bagClose = bagClose,
            bagPutParcel = bagPutParcel,
            bagDeleteParcelCheck = bagDeleteParcelCheck,
            bagDeleteParcel = bagDeleteParcel,
            bagAttachToCar = bagAttachToCar,
            bagWithdrawCheck = bagWithdrawCheck,
            bagWithdraw = bagWithdraw,
            checkCreateIncident = checkIncidentCreation,
            incident = incident,
            urlInventoryActive = urlInventoryActive,
            urlInventoryFullDetails = urlInventoryFullDetails,
            urlInventoryUnscannedParcels = urlInventoryUnscannedParcels,
            urlInventoryScanParcel = urlInventoryScanParcel,
            urlInventoryNew = urlInventoryNew,
            urlInventoryCancel = urlInventoryCancel,
            urlInventoryManualReason = urlInventoryManualReason,
            urlInventoryClose = urlInventoryClose,
            timeOut = timeOut,
            connectionTimeOut = connectionTimeOut,
            urlPointInfo = urlPointInfo,
            urlBagsWaitingReceipt = urlBagsWaitingReceipt,
            urlBagsWaitingReceiptCount = urlBagsWaitingReceiptCount,
            urlBagAccept = urlBagAccept,
            urlBagLostCheck = urlBagLostCheck,
            urlBagLost = urlBagLost,
            urlReportObtain = urlReportObtain,
            urlInfoStoreSummary = urlInfoStoreSummary,
            urlBarcodeGenerator = urlBarcodeGenerator,
            urlBarcodePrintResult = urlBarcodePrintResult,
            urlCargoPackingCheck = urlCargoPackingCheck,
            urlCargoBarcodeLink = urlCargoBarcodeLink,
            urlCargoBarcodeUnlink = urlCargoBarcodeUnlink,
            bagIndicationColour = bagIndicationColour,
            isSystemPrintersEnabled = systemPrintersEnabled ?: true,
            isMobilePrintersEnabled = mobilePrintersEnabled ?: false,
            isThermoPrintersEnabled = thermoPrintersEnabled ?: false
        )
    }
}
