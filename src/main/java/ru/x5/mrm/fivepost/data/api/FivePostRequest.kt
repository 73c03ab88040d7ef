/*
 * Models each endpoint of a delivery-point HTTP API as one subtype of a sealed class, so an
 * exhaustive `when` over FivePostRequest has to handle every endpoint. Each subtype passes a fixed
 * path template and a ktor HttpMethod to the base constructor. Endpoints without arguments are
 * data objects that keep the empty default maps. The rest are data classes that turn their
 * constructor values into strings, put under the exact placeholder name in pathParameters or under
 * a query key in queryParameters. Optional values are added only when non-null.
 */
package ru.x5.mrm.fivepost.data.api

import io.ktor.http.HttpMethod

/**
 * API endpoint description: path template with `{name}` placeholders, HTTP method,
 * values substituted into the path and query string parameters.
 */
sealed class FivePostRequest(
    val defaultPath: String,
    val method: HttpMethod,
    val pathParameters: Map<String, String> = emptyMap(),
    val queryParameters: Map<String, String> = emptyMap(),
) {

    /**
     * A parameterless data object: one shared instance whose path has no placeholders and whose
     * two parameter maps stay empty.
     */
    data object Return : FivePostRequest("/delivery/return", HttpMethod.Put)

    data object BagAccept : FivePostRequest("/bag/accept", HttpMethod.Put)

    /**
     * The map key must match the `{id}` placeholder text exactly. Otherwise the template is left
     * with an unfilled placeholder.
     */
    data class BagInfo(val id: String) : FivePostRequest(
        "/bag/{id}",
        HttpMethod.Get,
        pathParameters = mapOf("id" to id)
    )

    /**
     * Only the bag id goes into the path. The car number is sent as the `carNumber` query
     * parameter.
     */
    data class BagAttachToCar(val id: String, val carNumber: String) : FivePostRequest(
        "/bag/{id}/car-number",
        HttpMethod.Put,
        pathParameters = mapOf("id" to id),
        queryParameters = mapOf("carNumber" to carNumber),
    )

    /**
     * The barcode and store go into the path, while entryMode and the optional inStore flag go
     * into the query string.
     */
    data class BagAddParcel(
        val barcode: String,
        val storeId: String,
        val entryMode: String,
        val inStore: Boolean?,
    ) : FivePostRequest(
        "/bag/cargo/{barcode}/{storeId}",
        HttpMethod.Put,
        pathParameters = mapOf("barcode" to barcode, "storeId" to storeId),
        queryParameters = buildMap {
            /**
             * entryMode is always sent, even if it is an empty string.
             */
            put("entryMode", entryMode)
            /**
             * A null inStore leaves the key out entirely rather than sending "null". For example,
             * inStore = null gives only entryMode, and inStore = false adds inStore=false.
             */
            inStore?.let {
                put("inStore", it.toString())
            }
        }
    )

    /**
     * Both the bag id and the close value are substituted into the path, so neither appears in the
     * query string.
     */
    data class BagClose(val id: String, val value: String) : FivePostRequest(
        "/bag/{id}/close/{value}",
        HttpMethod.Put,
        pathParameters = mapOf("id" to id, "value" to value)
    )

    /**
     * This GET uses the BagLost path with a "/check" suffix; BagLost itself is a PUT.
     */
    data class BagLostCheck(val bagBarcode: String) : FivePostRequest(
        "/bag/{bagBarcode}/lost/check",
        HttpMethod.Get,
        pathParameters = mapOf("bagBarcode" to bagBarcode)
    )

    data class BagLost(val bagBarcode: String) : FivePostRequest(
        "/bag/{bagBarcode}/lost",
        HttpMethod.Put,
        pathParameters = mapOf("bagBarcode" to bagBarcode)
    )

    /**
     * This GET uses the BagOpen path with a "/check" suffix; BagOpen is the PUT on the path
     * without it.
     */
    data class BagOpenCheck(val id: String) : FivePostRequest(
        "/bag/{id}/open/check",
        HttpMethod.Get,
        pathParameters = mapOf("id" to id)
    )

    data class BagOpen(val id: String) : FivePostRequest(
        "/bag/{id}/open",
        HttpMethod.Put,
        pathParameters = mapOf("id" to id)
    )

    /**
     * This GET uses the BagRemoveParcel path with a "/check" suffix. BagRemoveParcel uses DELETE
     * on the path without it and adds a query parameter.
     */
    data class BagRemoveParcelCheck(val id: String, val barcode: String) : FivePostRequest(
        "/bag/{id}/cargo/{barcode}/check",
        HttpMethod.Get,
        pathParameters = mapOf("id" to id, "barcode" to barcode)
    )

    /**
     * This is the only subtype that uses HttpMethod.Delete. sourceName travels as a query
     * parameter next to the two path values.
     */
    data class BagRemoveParcel(val id: String, val barcode: String, val sourceName: String) : FivePostRequest(
        "/bag/{id}/cargo/{barcode}",
        HttpMethod.Delete,
        pathParameters = mapOf("id" to id, "barcode" to barcode),
        queryParameters = mapOf("sourceName" to sourceName),
    )

    /**
     * The template has no placeholders, so the store is sent only as the `storeId` query
     * parameter.
     */
    data class BagWaitingReceiptCount(val storeId: String) : FivePostRequest(
        "/bag/waiting-receipt/count",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId)
    )

    /**
     * The Int size becomes text through toString. For example, size = 20 becomes size=20, and a
     * negative number is passed through unchanged.
     */
    data class BagWaitingReceipt(val storeId: String, val size: Int) : FivePostRequest(
        "/bag/waiting-receipt",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId, "size" to size.toString())
    )

    /**
     * force is always present as "true" or "false", and carNumber appears only when non-null. For
     * example, force = true with a null car number gives only force=true.
     */
    data class BagWithdraw(val id: String, val force: Boolean, val carNumber: String?) : FivePostRequest(
        "/bag/{id}/withdraw",
        HttpMethod.Put,
        pathParameters = mapOf("id" to id),
        queryParameters = buildMap {
            put("force", force.toString())
            carNumber?.let { put("carNumber", it) }
        },
    )

    data class BagWithdrawCheck(val id: String) : FivePostRequest(
        "/bag/{id}/withdraw/check",
        HttpMethod.Get,
        pathParameters = mapOf("id" to id)
    )

    /**
     * A POST with no path or query values; any request content must come from somewhere other than
     * these maps.
     */
    data object BarcodeGenerator : FivePostRequest(
        "/barcode-generator",
        HttpMethod.Post,
    )

    data object BarcodePrintResult : FivePostRequest(
        "/barcode-print/result",
        HttpMethod.Post,
    )

    /**
     * The cargo id fills the path, and storeId is sent as a query parameter.
     */
    data class CargoBarcodeUnlink(val cargoId: String, val storeId: String) : FivePostRequest(
        "/cargo/{cargoId}/barcode/unlink",
        HttpMethod.Put,
        pathParameters = mapOf("cargoId" to cargoId),
        queryParameters = mapOf("storeId" to storeId),
    )

    /**
     * Both the cargo id and the barcode fill path placeholders. The store again goes only into the
     * query string.
     */
    data class CargoBarcodeLink(val cargoId: String, val barcode: String, val storeId: String) : FivePostRequest(
        "/cargo/{cargoId}/barcode/{barcode}/link",
        HttpMethod.Put,
        pathParameters = mapOf("cargoId" to cargoId, "barcode" to barcode),
        queryParameters = mapOf("storeId" to storeId),
    )

    /**
     * These three delivery and incident data objects take no arguments, so their paths are
     * constant and their maps stay empty.
     */
    data object CheckPermission : FivePostRequest("/delivery/permission", HttpMethod.Put)

    data object CheckStatus : FivePostRequest("/delivery/check-status", HttpMethod.Put)

    data object CreateIncident : FivePostRequest("/incident", HttpMethod.Post)

    /**
     * This GET uses the incident path under a barcode with a "/check" suffix; CreateIncident
     * itself is a POST to "/incident".
     */
    data class CreateIncidentCheck(val barcode: String) : FivePostRequest(
        "/incident/{barcode}/check",
        HttpMethod.Get,
        pathParameters = mapOf("barcode" to barcode),
    )

    data object DeliveryInfo : FivePostRequest("/delivery/info", HttpMethod.Post)

    /**
     * The barcode is placed in the middle of the history path.
     */
    data class History(val barcode: String) : FivePostRequest(
        "/cargo-by-barcode/{barcode}/status/history",
        HttpMethod.Get,
        pathParameters = mapOf("barcode" to barcode),
    )

    data class InfoStoreSummary(val storeId: String) : FivePostRequest(
        "/info/store-summary/{storeId}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId),
    )

    data class InventoryActive(val storeId: String) : FivePostRequest(
        "/inventory/started/{storeId}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId),
    )

    /**
     * Cancelling and closing an inventory are POSTs. Only close carries the extra force flag,
     * always sent as "true" or "false".
     */
    data class InventoryCancel(val inventoryId: String) : FivePostRequest(
        "/inventory/{inventoryId}/cancel",
        HttpMethod.Post,
        pathParameters = mapOf("inventoryId" to inventoryId),
    )

    data class InventoryClose(val inventoryId: String, val force: Boolean) : FivePostRequest(
        "/inventory/{inventoryId}/close",
        HttpMethod.Post,
        pathParameters = mapOf("inventoryId" to inventoryId),
        queryParameters = mapOf("force" to force.toString()),
    )

    data class InventoryFullDetails(val inventoryId: String) : FivePostRequest(
        "/inventory/{inventoryId}/full",
        HttpMethod.Get,
        pathParameters = mapOf("inventoryId" to inventoryId),
    )

    /**
     * This GET has no arguments and reads from a dictionary path rather than an inventory path.
     */
    data object InventoryManualReason : FivePostRequest(
        "/dictionary/manual-reason",
        HttpMethod.Get,
    )

    data object InventoryNew : FivePostRequest("/inventory", HttpMethod.Post)

    data class InventoryParcelsUnscanned(val inventoryId: String) : FivePostRequest(
        "/inventory/{inventoryId}/unscanned",
        HttpMethod.Get,
        pathParameters = mapOf("inventoryId" to inventoryId),
    )

    /**
     * Both the inventory id and the scan id are path values, so each scan produces a distinct
     * path.
     */
    data class InventoryScanParcel(val inventoryId: String, val scanId: String) : FivePostRequest(
        "/inventory/{inventoryId}/scan/{scanId}",
        HttpMethod.Post,
        pathParameters = mapOf("inventoryId" to inventoryId, "scanId" to scanId),
    )

    data object InventorySetManualReason : FivePostRequest(
        "/delivery/check-status",
        HttpMethod.Put,
    )

    data object Obtain : FivePostRequest("/delivery/obtain", HttpMethod.Put)

    data object ObtainCheck : FivePostRequest("/delivery/obtain/check", HttpMethod.Put)

    /**
     * The count and list endpoints take the store only as a query parameter, not as a path
     * segment.
     */
    data class ObtainCount(val storeId: String) : FivePostRequest(
        "/report/obtain/cargoes-count",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId),
    )

    data class ObtainList(val storeId: String) : FivePostRequest(
        "/report/limited/obtain",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId),
    )

    data object ObtainReject : FivePostRequest(
        "/delivery/obtain/reject",
        HttpMethod.Put,
    )

    /**
     * The store goes into the path while size goes into the query. For example, ("S1", 50) gives
     * path /report/open/bags/S1 with size=50.
     */
    data class OpenedBags(val storeId: String, val size: Int) : FivePostRequest(
        "/report/open/bags/{storeId}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId),
        queryParameters = mapOf("size" to size.toString()),
    )

    data class PointInfo(val storeId: String) : FivePostRequest(
        "/point/{storeId}/id",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId)
    )

    /**
     * This uses the same split as OpenedBags: the store goes into the path and size into the query
     * string.
     */
    data class PrepareBags(val storeId: String, val size: Int) : FivePostRequest(
        "/bag/actual-bags/{storeId}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId),
        queryParameters = mapOf("size" to size.toString())
    )

    /**
     * Both optional values default to null, so ReportObtain("S1") yields the single query entry
     * storeId=S1.
     */
    data class ReportObtain(
        val storeName: String,
        val size: Int? = null,
        val barcode: String? = null,
    ) : FivePostRequest(
        "/report/obtain",
        HttpMethod.Get,
        queryParameters = buildMap {
            // The query key is "storeId" even though the property is named storeName. Whatever is
            // passed as storeName is sent under that key.
            put("storeId", storeName)
            size?.let { put("size", it.toString()) }
            // The barcode property is sent under the key "bagBarcode", and only when it is
            // non-null.
            barcode?.let { put("bagBarcode", it) }
        }
    )

    /**
     * The store goes into the path and size is converted with toString into the query.
     */
    data class ReturnBags(val storeId: String, val size: Int) : FivePostRequest(
        "/report/return/bags/{storeId}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId),
        queryParameters = mapOf("size" to size.toString()),
    )

    data class ReturnCount(val storeId: String) : FivePostRequest(
        "/report/return/cargoes-count",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId),
    )

    data class ReturnList(val storeId: String) : FivePostRequest(
        "/report/limited/return",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId),
    )

    /**
     * Both the cargo barcode and the shelf number are path values, so changing the shelf adds no
     * query string.
     */
    data class ShelfChange(val barcode: String, val shelfNo: String) : FivePostRequest(
        "/cargo/{barcode}/shelf/{shelfNo}",
        HttpMethod.Put,
        pathParameters = mapOf("barcode" to barcode, "shelfNo" to shelfNo)
    )

    data class ShelfList(val storeId: String) : FivePostRequest(
        "/shelf/by-store/{storeId}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId)
    )

    data object ShipmentConfirm : FivePostRequest("/shipment/confirm", HttpMethod.Put)

    /**
     * The access code is placed directly in the path, next to the store id.
     */
    data class ShipmentInfo(val storeId: String, val accessCode: String) : FivePostRequest(
        "/shipment/{storeId}/{accessCode}",
        HttpMethod.Get,
        pathParameters = mapOf("storeId" to storeId, "accessCode" to accessCode)
    )

    data object ShipmentInfoExcludeCargoes : FivePostRequest(
        "/delivery/exclude-cargoes",
        HttpMethod.Put,
    )

    /**
     * The message code is the only path value in this GET.
     */
    data class ShipmentMessage(val messageCode: String) : FivePostRequest(
        "/shipment/message/{messageCode}",
        HttpMethod.Get,
        pathParameters = mapOf("messageCode" to messageCode),
    )

    data object ShipmentVerify : FivePostRequest("/shipment/verification", HttpMethod.Put)

    /**
     * These endpoints need no arguments; StatusTranslations is a GET and Validate is a PUT.
     */
    data object StatusTranslations : FivePostRequest(
        "/announcement/status",
        HttpMethod.Get,
    )

    data object Validate : FivePostRequest(
        "/delivery/cargo/validate",
        HttpMethod.Put,
    )

    /**
     * This GET takes the store only as the `storeId` query parameter, with no placeholders in its
     * path.
     */
    data class CargoPackagingCheck(val storeId: String) : FivePostRequest(
        "/cargo/packing/check",
        HttpMethod.Get,
        queryParameters = mapOf("storeId" to storeId),
    )
}
