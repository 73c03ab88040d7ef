// Stand-in for the app's backends: the routes of part P18 (health-fivepost) that are in the build: store health (store-insight: stores, clusters, weeks, blocks, the health pages) and the 5Post OMS calls of receiving bags, shipment and parcel status.
package backend.standin

import backend.standin.Data.Companion.merge
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.ClusterHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.GroupScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.StoreSelectResponse
import ru.x5.dalnetra.analytics.health.data.store.model.MetricHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.store.model.MetricScoresResponse
import ru.x5.dalnetra.analytics.health.data.store.model.StoreHealthResponse
import ru.x5.dalnetra.analytics.health.data.store.model.StoreScoresResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.request.AcceptBagRequest
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.AcceptBagResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.BagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.CheckBagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.WaitingReceiptBagsResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.DeliveryValidateRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentConfirmRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.CargoesValidateResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentInfoResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.request.BarcodeGeneratorRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.response.BarcodeGeneratorResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.CheckCargoPackingResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.CheckStatusResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryInfoResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.LinkBarcodeResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.NewShelfResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.ShelfResponse

private const val OMS = "five-post-oms"
private const val INSIGHT = "store-insight/api"

/**
 * Documents: `health-stores` (sap code to the store's `summary`, `scores`, `weeks`,
 * `block-scores`, `metric-scores`, `metrics-table`), `health-groups` (store group id to its
 * `scores` and `block-scores`), `health-blocks`, `health-weeks`, `health-cluster-table` (rows
 * with their store's `sap_id`), `stores`, `health-pages` (path to the HTML page);
 * `five-post-point`, `five-post-bags` (with `status`: WAITING, ACCEPTED, LOST),
 * `five-post-cargoes` (parcels, in the shape that a status check reads, with `accessCode`,
 * `announcementId` and `linkedBarcode`), `five-post-shipments` (by `accessCode`),
 * `five-post-shelves`, `five-post-messages` (code to text), `five-post-packing`; and what the
 * app sends: `five-post-print-results`, `print-jobs`.
 */
fun Routes.p18() {
    // Store health
    get("$INSIGHT/stores/{sap}/get-summary-blocks-chart/") { json((healthOf(data, param("sap"), "summary") as JsonObject).to<StoreHealthResponse>()) }
    get("$INSIGHT/stores/{sap}/store-scores/get-line-echart/") { json((healthOf(data, param("sap"), "scores") as JsonObject).to<StoreScoresResponse>()) }
    get("$INSIGHT/stores/{sap}/weeks/") { json(healthOf(data, param("sap"), "weeks")) }
    get("$INSIGHT/stores/{sap}/block-scores/get-line-echarts/") {
        json(blocksOf(healthOf(data, param("sap"), "block-scores"), query["block_ids"]).map { it.to<BlockScoresResponse>() })
    }
    get("$INSIGHT/stores/{sap}/metric-scores/get-line-echarts/") {
        json(blocksOf(healthOf(data, param("sap"), "metric-scores"), query["block_ids"]).map { it.to<MetricScoresResponse>() })
    }
    get("$INSIGHT/stores/{sap}/metric-scores/get-extended/") {
        json((healthOf(data, param("sap"), "metrics-table") as JsonArray).map { (it as JsonObject).to<MetricHealthTableResponse>() })
    }
    get("$INSIGHT/store-groups/{id}/store-group-scores/get-line-echart/") { json((groupOf(data, param("id"), "scores") as JsonObject).to<GroupScoresResponse>()) }
    get("$INSIGHT/store-groups/{id}/block-scores/get-line-echarts/") {
        json((groupOf(data, param("id"), "block-scores") as JsonArray).map { (it as JsonObject).to<BlockScoresResponse>() })
    }
    get("$INSIGHT/weeks") { json(data["health-weeks"]) }
    get("$INSIGHT/blocks/") { json(data.list<BlockResponse>("health-blocks")) }
    get("$INSIGHT/stores/get-all-scores-table-chart/v2/") {
        val sapIds = query["sap_ids"].orEmpty()
        val rows = data.objects("health-cluster-table").filter { row -> sapIds.isEmpty() || (row["store"] as? JsonObject)?.text("sap_id") in sapIds }
        val page = query("page")?.toInt() ?: 1
        val size = query("page_size")?.toInt() ?: rows.size.coerceAtLeast(1)
        val table = buildJsonObject {
            put("total", rows.size)
            put("page", page)
            put("page_size", size)
            put("items", JsonArray(rows.drop((page - 1) * size).take(size)))
        }
        json(table.to<ClusterHealthTableResponse>())
    }
    get("api/v2/stores/") {
        json(data.list<StoreSelectResponse>("stores"))
    }
    for (page in listOf("ts5/stores/{id}/html/", "ts5/clusters/{id}/html/", "stores/{id}/html/")) {
        get("$INSIGHT/$page") {
            val html = (data["health-pages"] as JsonObject).text(path.removePrefix("$INSIGHT/")) ?: return@get empty(404)
            bytes(html.encodeToByteArray(), "text/html; charset=utf-8")
        }
    }

    // 5Post: the point and bags on their way
    get("$OMS/point/{storeId}/id") { json(data.read<PointInfoResponse>("five-post-point")) }
    get("$OMS/bag/waiting-receipt") {
        val bags = data.objects("five-post-bags").filter { it.text("status") == "WAITING" }.map { it.to<WaitingReceiptBagsResponse.Content>() }
        json(WaitingReceiptBagsResponse(bags.take(query("size")?.toInt() ?: bags.size)))
    }
    put("$OMS/bag/accept") {
        val request = body<AcceptBagRequest>()
        data.change("five-post-bags", "bagBarcode", request.barcode) { it.merge(buildJsonObject { put("status", "ACCEPTED") }) }
            ?: return@put json(buildJsonObject { put("message", message(data, "bag-unknown", request.barcode)) }, status = 404)
        json(AcceptBagResponse(message(data, "bag-accepted", request.barcode)))
    }
    get("$OMS/bag/{barcode}/lost/check") {
        data.objects("five-post-bags").find { it.text("bagBarcode") == param("barcode") } ?: return@get empty(404)
        json(CheckBagLostResponse(message(data, "bag-lost-check", param("barcode"))))
    }
    put("$OMS/bag/{barcode}/lost") {
        data.change("five-post-bags", "bagBarcode", param("barcode")) { it.merge(buildJsonObject { put("status", "LOST") }) } ?: return@put empty(404)
        json(BagLostResponse(message(data, "bag-lost", param("barcode"))))
    }

    // 5Post: handing parcels out to a customer (a shipment, looked up by the customer's code)
    get("$OMS/shipment/{storeId}/{accessCode}") {
        val shipment = data.objects("five-post-shipments").find { it.text("accessCode") == param("accessCode") }
            ?: return@get json(buildJsonObject { put("message", message(data, "shipment-unknown", param("accessCode"))) }, status = 404)
        val session = "S-${data.nextId()}"
        data.change("five-post-shipments", "accessCode", param("accessCode")) { it.merge(buildJsonObject { put("sessionId", session) }) }
        json(shipment.merge(buildJsonObject { put("sessionId", session) }).to<ShipmentInfoResponse>())
    }
    put("$OMS/delivery/exclude-cargoes") {
        val session = body<ShipmentInfoExcludeCargoesRequest>().sessionId
        val shipment = data.objects("five-post-shipments").find { it.text("sessionId") == session } ?: return@put empty(404)
        val validated = validatedIn(shipment)
        json(shipment.merge(buildJsonObject { put("barcodes", JsonArray(barcodesOf(shipment).filterNot { it in validated }.map(::JsonPrimitive))) }).to<ShipmentInfoResponse>())
    }
    put("$OMS/delivery/cargo/validate") {
        val request = body<DeliveryValidateRequest>()
        val shipment = data.objects("five-post-shipments").find { it.text("sessionId") == request.sessionId } ?: return@put empty(404)
        if (request.barcode !in barcodesOf(shipment)) {
            return@put json(CargoesValidateResponse(null, message(data, "cargo-not-in-shipment", request.barcode), shipment.text("announcementId").orEmpty()))
        }
        val validated = validatedIn(shipment) + request.barcode
        data.change("five-post-shipments", "sessionId", request.sessionId) { it.merge(buildJsonObject { put("validated", JsonArray(validated.map(::JsonPrimitive))) }) }
        val cargoes = barcodesOf(shipment).map { CargoesValidateResponse.ValidateCargoResp(it, it in validated) }
        json(CargoesValidateResponse(cargoes, null, shipment.text("announcementId").orEmpty()))
    }
    put("$OMS/shipment/confirm") {
        val request = body<ShipmentConfirmRequest>()
        val shipment = data.objects("five-post-shipments").find { it.text("sessionId") == request.sessionId } ?: return@put empty(404)
        validatedIn(shipment).forEach { barcode -> setCargoStatus(data, barcode, "ISSUED") }
        data.change("five-post-shipments", "sessionId", request.sessionId.orEmpty()) { it.merge(buildJsonObject { put("confirmed", true) }) }
        empty()
    }
    get("$OMS/shipment/message/{code}") { json(ShipmentMessageResponse((data["five-post-messages"] as JsonObject).text(param("code")))) }

    // 5Post: a parcel's status, accepting it into the store, its shelf and its barcode
    put("$OMS/delivery/check-status") {
        val request = body<DeliveryIdentityRequest>()
        val cargo = cargo(data, request.barcode) ?: return@put json(buildJsonObject { put("message", message(data, "cargo-unknown", request.barcode)) }, status = 404)
        json(cargo.merge(buildJsonObject { put("scanId", "scan-${data.nextId()}") }).to<CheckStatusResponse>())
    }
    post("$OMS/delivery/info") {
        val barcode = body<JsonObject>().text("barcode").orEmpty()
        val cargo = cargo(data, barcode) ?: return@post empty(404)
        json(DeliveryInfoResponse(cargo.text("deliveryMessage"), cargo.text("needConfirm")?.toBoolean() ?: false))
    }
    put("$OMS/delivery/obtain") {
        val request = body<DeliveryIdentityRequest>()
        cargo(data, request.barcode) ?: return@put empty(404)
        data.change("five-post-cargoes", "barcode", request.barcode) { cargo ->
            cargo.merge(buildJsonObject {
                put("status", "IN_STORE")
                put("localizedStatus", message(data, "status-in-store", request.barcode))
                request.shelfNo?.let { put("shelfNo", it) }
            })
        }
        json(CargoesAcceptanceResponse(listOf(CargoesAcceptanceResponse.CargoResp(request.barcode, true)), message(data, "cargo-obtained", request.barcode)))
    }
    put("$OMS/delivery/obtain/check") {
        val request = body<DeliveryObtainCheckRequest>()
        val cargo = cargo(data, request.barcode)
        val placed = cargo != null && cargo.text("status") != "IN_STORE"
        json(DeliveryObtainCheckResponse(placed, if (placed) null else message(data, "cargo-cannot-be-placed", request.barcode)))
    }
    put("$OMS/delivery/obtain/reject") {
        val request = body<DeliveryObtainRejectRequest>()
        data.change("five-post-cargoes", "barcode", request.barcode) { it.merge(buildJsonObject { put("status", "REJECTED"); put("rejectReason", request.reason) }) }
            ?: return@put empty(404)
        json(DeliveryObtainRejectResponse(message(data, "cargo-rejected", request.barcode), request.barcode))
    }
    get("$OMS/shelf/by-store/{storeId}") { json(data.list<ShelfResponse>("five-post-shelves")) }
    put("$OMS/cargo/{barcode}/shelf/{shelfNo}") {
        data.change("five-post-cargoes", "barcode", param("barcode")) { it.merge(buildJsonObject { put("shelfNo", param("shelfNo")) }) } ?: return@put empty(404)
        json(NewShelfResponse(param("shelfNo")))
    }
    post("$OMS/barcode-generator") { json(BarcodeGeneratorResponse(code128Png(body<BarcodeGeneratorRequest>().id))) }
    post("$OMS/barcode-print/result") {
        data.add("five-post-print-results", body<JsonObject>())
        empty()
    }
    get("$OMS/cargo/packing/check") { json(data.read<CheckCargoPackingResponse>("five-post-packing")) }
    put("$OMS/cargo/{cargoId}/barcode/{barcode}/link") {
        data.change("five-post-cargoes", "id", param("cargoId")) { it.merge(buildJsonObject { put("linkedBarcode", param("barcode")) }) } ?: return@put empty(404)
        json(LinkBarcodeResponse(needScanBarcodeAgain = false))
    }
    put("$OMS/cargo/{cargoId}/barcode/unlink") {
        data.change("five-post-cargoes", "id", param("cargoId")) { JsonObject(it - "linkedBarcode") } ?: return@put empty(404)
        empty()
    }

    // GK: printing a parcel's barcode label, and the act of acceptance-transfer of the bags returned to the DC
    for (print in listOf("cargo-barcode-print", "reports/acceptance-transfer/print")) {
        post("gk/api/five-post-parcels/$print") {
            data.add("print-jobs", buildJsonObject {
                put("path", path)
                put("body", body<JsonObject>())
            })
            empty()
        }
    }
}

private fun healthOf(data: Data, sap: String, key: String) =
    ((data["health-stores"] as JsonObject)[sap] as? JsonObject)?.get(key) ?: throw Data.Missing("health-stores/$sap/$key")

private fun groupOf(data: Data, id: String, key: String) =
    ((data["health-groups"] as JsonObject)[id] as? JsonObject)?.get(key) ?: throw Data.Missing("health-groups/$id/$key")

/** The entries of [scores] whose block is among [blockIds] (all when none is asked). */
private fun blocksOf(scores: kotlinx.serialization.json.JsonElement, blockIds: List<String>?): List<JsonObject> =
    (scores as JsonArray).map { it as JsonObject }.filter { entry ->
        blockIds.isNullOrEmpty() || ((entry["block"] as? JsonObject)?.text("id") ?: (entry["metric"] as? JsonObject)?.text("block_id")) in blockIds
    }

private fun cargo(data: Data, barcode: String): JsonObject? =
    data.objects("five-post-cargoes").find { it.text("barcode") == barcode || it.text("linkedBarcode") == barcode }

private fun setCargoStatus(data: Data, barcode: String, status: String) {
    data.change("five-post-cargoes", "barcode", barcode) { it.merge(buildJsonObject { put("status", status) }) }
}

private fun barcodesOf(shipment: JsonObject): List<String> =
    (shipment["barcodes"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }

private fun validatedIn(shipment: JsonObject): List<String> =
    (shipment["validated"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }

/** The OMS's message [code] of the start data, with `{barcode}` put in. */
private fun message(data: Data, code: String, barcode: String): String =
    (data["five-post-messages"] as JsonObject).text(code).orEmpty().replace("{barcode}", barcode)

/** [text] as a Code 128 barcode: a PNG, base64. */
private fun code128Png(text: String): String {
    val matrix = Code128Writer().encode(text, BarcodeFormat.CODE_128, 400, 120)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_BINARY)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
    val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    return Base64.getEncoder().encodeToString(png)
}
