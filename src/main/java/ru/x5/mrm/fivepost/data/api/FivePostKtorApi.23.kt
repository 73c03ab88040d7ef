package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo

class FivePostKtorApi : FivePostApi {

    companion object

    private suspend fun HttpClient.request(
        request: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        return HttpStatement(
            HttpRequestBuilder().apply {
                // The request is attached so that client plugins can read it back
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
                // The block runs after the method is set, so a caller's block can override it.
                block()
            },
            this
        ).execute()
    }

    private inline fun <reified T> HttpRequestBuilder.setBody(body: T) {
        // The JSON content type is set even when the body is null.
        contentType(ContentType.Application.Json)
        when (body) {
            null -> {
                // The body parameter shadows the builder's property, hence the labelled this.
                this@setBody.body = NullBody
                // A null body still keeps its declared type info.
                bodyType = typeInfo<T>()
            }
            is OutgoingContent -> {
                this@setBody.body = body
                // Ready-made OutgoingContent is sent as is, so no type info is given for
                // conversion.
                bodyType = null
            }
            else -> {
                this@setBody.body = body
                bodyType = typeInfo<T>()
            }
        }
    }

    private fun toPath(request: FivePostRequest): String {
        val path = properties.let {
            // This when is the lambda's result, so it must be exhaustive: every new
            // FivePostRequest type needs a branch here. ShipmentInfo appends
            // "{storeId}/{accessCode}" directly, with no slash added, unless the url already ends
            // with it.
            when (request) {
                is FivePostRequest.CheckStatus -> it.urlDeliveryCheckStatus
                is FivePostRequest.Obtain -> it.urlDeliveryObtain
                is FivePostRequest.ObtainCheck -> it.urlDeliveryObtainCheck
                is FivePostRequest.ObtainReject -> it.urlDeliveryObtainReject
                is FivePostRequest.Return -> it.urlDeliveryReturn
                is FivePostRequest.DeliveryInfo -> it.urlDeliveryInfo
                is FivePostRequest.StatusTranslations -> it.urlDeliveryStatusTranslations
                is FivePostRequest.History -> it.urlDeliveryStatusHistory
                is FivePostRequest.ShipmentInfoExcludeCargoes -> it.urlDeliveryExcludeCargoes
                is FivePostRequest.ShipmentInfo -> it.urlShipmentInfo?.let { url ->
                    if (url.endsWith("{storeId}/{accessCode}")) url else "$url{storeId}/{accessCode}"
                }
                is FivePostRequest.ShipmentMessage -> it.urlShipmentMessage
                is FivePostRequest.ShipmentVerify -> null
                is FivePostRequest.ShipmentConfirm -> it.urlShipmentConfirm
                is FivePostRequest.Validate -> it.urlDeliveryValidate
                is FivePostRequest.CheckPermission -> it.urlDeliveryCheckPermission
                is FivePostRequest.ObtainCount -> it.urlDeliveryCountObtain
                is FivePostRequest.ReturnCount -> it.urlDeliveryCountReturn
                is FivePostRequest.ReturnList -> it.urlUnscannedParcels
                is FivePostRequest.ObtainList -> it.urlDeliveryObtainList
                is FivePostRequest.ShelfList -> it.shelfListInfo
                is FivePostRequest.ShelfChange -> it.shelfChangeNumber
                is FivePostRequest.PrepareBags -> it.bagPrepareListInfo
                is FivePostRequest.ReturnBags -> it.bagReturnListInfo
                is FivePostRequest.OpenedBags -> it.bagOpenedListInfo
                is FivePostRequest.BagInfo -> it.bagGetInfo
                is FivePostRequest.BagOpenCheck -> it.bagOpenCheck
                is FivePostRequest.BagOpen -> it.bagOpen
                is FivePostRequest.BagClose -> it.bagClose
                is FivePostRequest.BagAddParcel -> it.bagPutParcel
                is FivePostRequest.BagRemoveParcelCheck -> it.bagDeleteParcelCheck
                is FivePostRequest.BagRemoveParcel -> it.bagDeleteParcel
                is FivePostRequest.BagAttachToCar -> it.bagAttachToCar
                is FivePostRequest.BagWithdrawCheck -> it.bagWithdrawCheck
                is FivePostRequest.BagWithdraw -> it.bagWithdraw
                is FivePostRequest.CreateIncidentCheck -> it.checkCreateIncident
                is FivePostRequest.CreateIncident -> it.incident
                is FivePostRequest.InventoryActive -> it.urlInventoryActive
                is FivePostRequest.InventoryFullDetails -> it.urlInventoryFullDetails
                is FivePostRequest.InventoryNew -> it.urlInventoryNew
                is FivePostRequest.InventoryCancel -> it.urlInventoryCancel
                is FivePostRequest.InventoryParcelsUnscanned -> it.urlInventoryUnscannedParcels
                is FivePostRequest.InventoryScanParcel -> it.urlInventoryScanParcel
                is FivePostRequest.InventoryManualReason -> it.urlInventoryManualReason
                is FivePostRequest.InventorySetManualReason -> it.urlDeliveryCheckStatus
                is FivePostRequest.InventoryClose -> it.urlInventoryClose

                is FivePostRequest.PointInfo -> it.urlPointInfo
                is FivePostRequest.BagWaitingReceiptCount -> it.urlBagsWaitingReceiptCount
                is FivePostRequest.BagWaitingReceipt -> it.urlBagsWaitingReceipt
                is FivePostRequest.BagAccept -> it.urlBagAccept
                is FivePostRequest.BagLostCheck -> it.urlBagLostCheck
                is FivePostRequest.BagLost -> it.urlBagLost
                is FivePostRequest.ReportObtain -> it.urlReportObtain
                is FivePostRequest.InfoStoreSummary -> it.urlInfoStoreSummary

                is FivePostRequest.BarcodeGenerator -> it.urlBarcodeGenerator
                is FivePostRequest.BarcodePrintResult -> it.urlBarcodePrintResult
                is FivePostRequest.CargoPackagingCheck -> it.urlCargoPackingCheck
                is FivePostRequest.CargoBarcodeLink -> it.urlCargoBarcodeLink
                is FivePostRequest.CargoBarcodeUnlink -> it.urlCargoBarcodeUnlink
            }
        }
        // A null path means the property is unset, or the request is ShipmentVerify, which always
        // maps to null. Both fall back to the request's own defaultPath.
        val url = path ?: run {
            // The message is built and logged only when a Timber tree is planted.
            if (timber.log.Timber.treeCount > 0) {
                // The null Throwable cast selects the overload that takes a throwable.
                timber.log.Timber.i(null as Throwable?, "Default url was taken for key: $request")
            }
            request.defaultPath
        }
        // Each "{key}" placeholder is replaced by its value. For example,
        // "shipment/{storeId}/{accessCode}" with storeId=12 and accessCode=ab gives
        // "shipment/12/ab". Placeholders with no matching key stay literal, and keys absent from
        // the url are ignored.
        return request.pathParameters.entries.fold(url) { path, (key, value) ->
            path.replace("{$key}", value)
        }
    }
}
