/*
 * Describes each HTTP endpoint of the 5Post service as one subtype of a sealed hierarchy, so a
 * `when` over requests is exhaustive. Every subtype fixes the HTTP method, a fallback path
 * template with `{name}` placeholders, a lookup into the properties response that may yield a
 * configured path, and the values for path placeholders and the query string. Only
 * `configuredPath(properties)` exposes that lookup outside the class. Argument-free endpoints are
 * data objects, and endpoints that carry values are data classes whose equality follows those
 * values.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.request

import io.ktor.http.HttpMethod
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesResponse
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostProperties

/**
 * Constructor parameters hold all per-endpoint data, and subtypes only pass arguments without
 * overriding anything. Keys of `pathParameters` match the brace names in `fallbackPath`, for
 * example `inventoryId` for `/inventory/{inventoryId}/close`. `queryParameters` is a list of pairs
 * rather than a map, so it keeps insertion order and could carry a repeated key. `configuredPath`
 * is private and returns null when the response has no value for that endpoint.
 */
sealed class FivePostRequest(
    val method: HttpMethod,
    val fallbackPath: String,
    private val configuredPath: (FivePostPropertiesResponse) -> String?,
    val pathParameters: Map<String, String> = emptyMap(),
    val queryParameters: List<Pair<String, String>> = emptyList(),
) {
    /**
     * A data object has no per-call values, so the path, method and empty parameter collections
     * are the same every time it is used.
     */
    data object Validate : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/cargo/validate",
        configuredPath = { it.urlDeliveryValidate },
    )
    /**
     * The lookup ignores its argument and returns null, so `configuredPath(properties)` is null
     * for this request whatever the properties hold.
     */
    data object ShipmentVerify : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/shipment/verification",
        configuredPath = { null },
    )
    data object ShipmentInfoExcludeCargoes : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/exclude-cargoes",
        configuredPath = { it.urlDeliveryExcludeCargoes },
    )
    data object DeliveryInfo : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/delivery/info",
        configuredPath = { it.urlDeliveryInfo },
    )
    data object Obtain : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/obtain",
        configuredPath = { it.urlDeliveryObtain },
    )
    data object ObtainCheck : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/obtain/check",
        configuredPath = { it.urlDeliveryObtainCheck },
    )
    data object ObtainReject : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/obtain/reject",
        configuredPath = { it.urlDeliveryObtainReject },
    )
    data object Return : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/return",
        configuredPath = { it.urlDeliveryReturn },
    )
    data object CheckStatus : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/check-status",
        configuredPath = { it.urlDeliveryCheckStatus },
    )
    data object StatusTranslations : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/announcement/status",
        configuredPath = { it.urlDeliveryStatusTranslations },
    )
    /**
     * The barcode fills the `{barcode}` placeholder, and two History requests with the same
     * barcode are equal because this is a data class.
     */
    data class History(
        val barcode: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/cargo-by-barcode/{barcode}/status/history",
        configuredPath = { it.urlDeliveryStatusHistory },
        pathParameters = mapOf("barcode" to barcode),
    )
    /**
     * Unlike the path-based store endpoints, the store id here goes into the query string, for
     * example `storeId=S1`, and the path has no placeholders.
     */
    data class ObtainList(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/limited/obtain",
        configuredPath = { it.urlDeliveryObtainList },
        queryParameters = listOf("storeId" to storeId),
    )
    /**
     * The configured path is read from the `urlUnscannedParcels` property, while the fallback
     * points at the limited return report.
     */
    data class ReturnList(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/limited/return",
        configuredPath = { it.urlUnscannedParcels },
        queryParameters = listOf("storeId" to storeId),
    )
    data object InventoryNew : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/inventory",
        configuredPath = { it.urlInventoryNew },
    )
    /**
     * `force` is sent through `Boolean.toString`, so the query gets the literal text `true` or
     * `false`. For example, ("42", true) yields path value inventoryId=42 and query force=true.
     */
    data class InventoryClose(
        val inventoryId: String,
        val force: Boolean,
    ) : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/inventory/{inventoryId}/close",
        configuredPath = { it.urlInventoryClose },
        pathParameters = mapOf("inventoryId" to inventoryId),
        queryParameters = listOf("force" to force.toString()),
    )
    data class InventoryParcelsUnscanned(
        val inventoryId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/inventory/{inventoryId}/unscanned",
        configuredPath = { it.urlInventoryUnscannedParcels },
        pathParameters = mapOf("inventoryId" to inventoryId),
    )
    data class InventoryFullDetails(
        val inventoryId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/inventory/{inventoryId}/full",
        configuredPath = { it.urlInventoryFullDetails },
        pathParameters = mapOf("inventoryId" to inventoryId),
    )
    data class InventoryCancel(
        val inventoryId: String,
    ) : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/inventory/{inventoryId}/cancel",
        configuredPath = { it.urlInventoryCancel },
        pathParameters = mapOf("inventoryId" to inventoryId),
    )
    data class InventoryActive(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/inventory/started/{storeId}",
        configuredPath = { it.urlInventoryActive },
        pathParameters = mapOf("storeId" to storeId),
    )
    /**
     * Two placeholders are filled from one map. The map order does not matter because each value
     * is matched to its placeholder by name.
     */
    data class InventoryScanParcel(
        val inventoryId: String,
        val scanId: String,
    ) : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/inventory/{inventoryId}/scan/{scanId}",
        configuredPath = { it.urlInventoryScanParcel },
        pathParameters = mapOf(
            "inventoryId" to inventoryId,
            "scanId" to scanId,
        ),
    )
    data object CheckPermission : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/permission",
        configuredPath = { it.urlDeliveryCheckPermission },
    )
    data object ShipmentConfirm : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/shipment/confirm",
        configuredPath = { it.urlShipmentConfirm },
    )
    /**
     * Both values fill placeholders in the fallback. The configured variant is normalised below so
     * that it carries the same placeholders.
     */
    data class ShipmentInfo(
        val storeId: String,
        val accessCode: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/shipment/{storeId}/{accessCode}",
        // Appends the path placeholders when the configured URL lacks them
        configuredPath = { response ->
            response.urlShipmentInfo?.let {
                // Null `urlShipmentInfo` stays null through `?.let`. A value such as
                // "/api/shipment/" becomes "/api/shipment/{storeId}/{accessCode}", and a value
                // that already ends with the placeholders is returned unchanged. The text is
                // appended as-is, with no separator inserted.
                if (it.endsWith("{storeId}/{accessCode}")) it else "$it{storeId}/{accessCode}"
            }
        },
        pathParameters = mapOf(
            "storeId" to storeId,
            "accessCode" to accessCode,
        ),
    )
    data class ShipmentMessage(
        val messageCode: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/shipment/message/{messageCode}",
        configuredPath = { it.urlShipmentMessage },
        pathParameters = mapOf("messageCode" to messageCode),
    )
    /**
     * The configured path comes from the `incident` property of the response.
     */
    data object CreateIncident : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/incident",
        configuredPath = { it.incident },
    )
    data class CreateIncidentCheck(
        val barcode: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/incident/{barcode}/check",
        configuredPath = { it.checkCreateIncident },
        pathParameters = mapOf("barcode" to barcode),
    )
    data class ShelfList(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/shelf/by-store/{storeId}",
        configuredPath = { it.shelfListInfo },
        pathParameters = mapOf("storeId" to storeId),
    )
    /**
     * The shelf number is a String and is placed in the path as given, with no numeric conversion.
     */
    data class ShelfChange(
        val barcode: String,
        val shelfNo: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/cargo/{barcode}/shelf/{shelfNo}",
        configuredPath = { it.shelfChangeNumber },
        pathParameters = mapOf(
            "barcode" to barcode,
            "shelfNo" to shelfNo,
        ),
    )
    data class BagOpenCheck(
        val id: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/{id}/open/check",
        configuredPath = { it.bagOpenCheck },
        pathParameters = mapOf("id" to id),
    )
    data class BagOpen(
        val id: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/{id}/open",
        configuredPath = { it.bagOpen },
        pathParameters = mapOf("id" to id),
    )
    data class BagClose(
        val id: String,
        val value: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/{id}/close/{value}",
        configuredPath = { it.bagClose },
        pathParameters = mapOf(
            "id" to id,
            "value" to value,
        ),
    )
    data class BagLostCheck(
        val bagBarcode: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/{bagBarcode}/lost/check",
        configuredPath = { it.urlBagLostCheck },
        pathParameters = mapOf("bagBarcode" to bagBarcode),
    )
    data class BagLost(
        val bagBarcode: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/{bagBarcode}/lost",
        configuredPath = { it.urlBagLost },
        pathParameters = mapOf("bagBarcode" to bagBarcode),
    )
    /**
     * Both `barcode` and `storeId` go into the path. The optional flags go into the query list
     * built below, in a fixed order.
     */
    data class BagAddParcel(
        val barcode: String,
        val storeId: String,
        val entryMode: String,
        val inStore: Boolean?,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/cargo/{barcode}/{storeId}",
        configuredPath = { it.bagPutParcel },
        pathParameters = mapOf(
            "barcode" to barcode,
            "storeId" to storeId,
        ),
        queryParameters = buildList {
            // `entryMode` is always added first, so it is present even when `inStore` is null.
            add("entryMode" to entryMode)
            // A null `inStore` leaves the parameter out entirely rather than sending the text
            // "null". For example, (…, "SCAN", null) yields only entryMode=SCAN.
            inStore?.let {
                add("inStore" to it.toString())
            }
        },
    )
    data object BagAccept : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/accept",
        configuredPath = { it.urlBagAccept },
    )
    data class BagRemoveParcelCheck(
        val id: String,
        val barcode: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/{id}/cargo/{barcode}/check",
        configuredPath = { it.bagDeleteParcelCheck },
        pathParameters = mapOf(
            "id" to id,
            "barcode" to barcode,
        ),
    )
    /**
     * This is the only request here that uses `HttpMethod.Delete`. `sourceName` is always sent as
     * a query parameter next to the two path values.
     */
    data class BagRemoveParcel(
        val id: String,
        val barcode: String,
        val sourceName: String,
    ) : FivePostRequest(
        method = HttpMethod.Delete,
        fallbackPath = "/bag/{id}/cargo/{barcode}",
        configuredPath = { it.bagDeleteParcel },
        pathParameters = mapOf(
            "id" to id,
            "barcode" to barcode,
        ),
        queryParameters = listOf("sourceName" to sourceName),
    )
    /**
     * `force` is required and `carNumber` is optional, so the query list has one or two entries.
     */
    data class BagWithdraw(
        val id: String,
        val force: Boolean,
        val carNumber: String?,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/{id}/withdraw",
        configuredPath = { it.bagWithdraw },
        pathParameters = mapOf("id" to id),
        queryParameters = buildList {
            // `force` always leads the list. With force=false and carNumber=null, the result is
            // just force=false.
            add("force" to force.toString())
            // A car number is sent only when one is given, and it follows `force` in the list.
            carNumber?.let { add("carNumber" to it) }
        },
    )
    data class BagAttachToCar(
        val id: String,
        val carNumber: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/bag/{id}/car-number",
        configuredPath = { it.bagAttachToCar },
        pathParameters = mapOf("id" to id),
        queryParameters = listOf("carNumber" to carNumber),
    )
    data class BagWithdrawCheck(
        val id: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/{id}/withdraw/check",
        configuredPath = { it.bagWithdrawCheck },
        pathParameters = mapOf("id" to id),
    )
    data class BagInfo(
        val id: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/{id}",
        configuredPath = { it.bagGetInfo },
        pathParameters = mapOf("id" to id),
    )
    /**
     * All values go into the query string, and `size` is rendered as a decimal string. For
     * example, ("S1", 20) yields storeId=S1&size=20 in list order.
     */
    data class BagWaitingReceipt(
        val storeId: String,
        val size: Int,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/waiting-receipt",
        configuredPath = { it.urlBagsWaitingReceipt },
        queryParameters = listOf(
            "storeId" to storeId,
            "size" to size.toString(),
        ),
    )
    data class BagWaitingReceiptCount(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/waiting-receipt/count",
        configuredPath = { it.urlBagsWaitingReceiptCount },
        queryParameters = listOf("storeId" to storeId),
    )
    /**
     * The store id is part of the path, while the page size goes into the query string as text.
     */
    data class PrepareBags(
        val storeId: String,
        val size: Int,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/bag/actual-bags/{storeId}",
        configuredPath = { it.bagPrepareListInfo },
        pathParameters = mapOf("storeId" to storeId),
        queryParameters = listOf("size" to size.toString()),
    )
    data class ReturnBags(
        val storeId: String,
        val size: Int,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/return/bags/{storeId}",
        configuredPath = { it.bagReturnListInfo },
        pathParameters = mapOf("storeId" to storeId),
        queryParameters = listOf("size" to size.toString()),
    )
    data class OpenedBags(
        val storeId: String,
        val size: Int,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/open/bags/{storeId}",
        configuredPath = { it.bagOpenedListInfo },
        pathParameters = mapOf("storeId" to storeId),
        queryParameters = listOf("size" to size.toString()),
    )
    /**
     * Only `storeName` is required. `size` and `barcode` default to null and are then left out of
     * the query list.
     */
    data class ReportObtain(
        val storeName: String,
        val size: Int? = null,
        val barcode: String? = null,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/obtain",
        configuredPath = { it.urlReportObtain },
        queryParameters = buildList {
            // The value of `storeName` is sent under the query key `storeId`.
            add("storeId" to storeName)
            // `size` is added only when non-null. With size = 10 the list gains size=10.
            size?.let { add("size" to it.toString()) }
            // The barcode is sent under the key `bagBarcode`. For example, ReportObtain("S1",
            // barcode = "B7") yields storeId=S1&bagBarcode=B7, with no size entry.
            barcode?.let { add("bagBarcode" to it) }
        },
    )
    data object BarcodePrintResult : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/barcode-print/result",
        configuredPath = { it.urlBarcodePrintResult },
    )
    data class PointInfo(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/point/{storeId}/id",
        configuredPath = { it.urlPointInfo },
        pathParameters = mapOf("storeId" to storeId),
    )
    /**
     * The fallback path is fixed, and the store is passed only through the query string.
     */
    data class ReturnCount(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/return/cargoes-count",
        configuredPath = { it.urlDeliveryCountReturn },
        queryParameters = listOf("storeId" to storeId),
    )
    data class ObtainCount(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/report/obtain/cargoes-count",
        configuredPath = { it.urlDeliveryCountObtain },
        queryParameters = listOf("storeId" to storeId),
    )
    data class CargoPackagingCheck(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/cargo/packing/check",
        configuredPath = { it.urlCargoPackingCheck },
        queryParameters = listOf("storeId" to storeId),
    )
    /**
     * The cargo id fills the path, and the store id is sent separately as a query parameter.
     */
    data class CargoBarcodeUnlink(
        val cargoId: String,
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/cargo/{cargoId}/barcode/unlink",
        configuredPath = { it.urlCargoBarcodeUnlink },
        pathParameters = mapOf("cargoId" to cargoId),
        queryParameters = listOf("storeId" to storeId),
    )
    data class CargoBarcodeLink(
        val cargoId: String,
        val barcode: String,
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/cargo/{cargoId}/barcode/{barcode}/link",
        configuredPath = { it.urlCargoBarcodeLink },
        pathParameters = mapOf(
            "cargoId" to cargoId,
            "barcode" to barcode,
        ),
        queryParameters = listOf("storeId" to storeId),
    )
    data object BarcodeGenerator : FivePostRequest(
        method = HttpMethod.Post,
        fallbackPath = "/barcode-generator",
        configuredPath = { it.urlBarcodeGenerator },
    )
    data object InventoryManualReason : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/dictionary/manual-reason",
        configuredPath = { it.urlInventoryManualReason },
    )

    /**
     * Same method, fallback path and configured property as `CheckStatus`, so both resolve to the
     * same endpoint. They remain distinct objects and are never equal to each other.
     */
    data object InventorySetManualReason : FivePostRequest(
        method = HttpMethod.Put,
        fallbackPath = "/delivery/check-status",
        configuredPath = { it.urlDeliveryCheckStatus },
    )

    data class InfoStoreSummary(
        val storeId: String,
    ) : FivePostRequest(
        method = HttpMethod.Get,
        fallbackPath = "/info/store-summary/{storeId}",
        configuredPath = { it.urlInfoStoreSummary },
        pathParameters = mapOf("storeId" to storeId),
    )

    /**
     * The call inside passes a `FivePostPropertiesResponse`, which does not match this function's
     * parameter type. It therefore invokes the private function-typed property of the same name
     * instead of recursing. It returns whatever that lookup gives, including null.
     */
    internal fun configuredPath(properties: FivePostProperties): String? {
        return configuredPath(properties.response)
    }
}
