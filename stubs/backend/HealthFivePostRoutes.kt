// Stand-in for the app's backends: the health and 5Post routes that are in the build: store health (store-insight: stores, clusters, weeks, blocks, the health pages) and the 5Post OMS calls of receiving bags, obtaining bags and cargoes, shipment, parcel status, inventory, the return to the DC and the store's summary.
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
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.StartNewInventoryRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryManualReasonResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ScanParcelForInventoryResponseBody
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ReportObtainResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.StoreSummaryResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.BarcodeInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.AddParcelToBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.BagOpenCheckResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckCreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckWithdrawBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.WithdrawBagResponse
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
 * `announcementId`, `linkedBarcode`, `needRedirect` and `needCheckStatus`), `five-post-shipments` (by `accessCode`),
 * `five-post-shelves`, `five-post-messages` (code to text), `five-post-packing`,
 * `five-post-inventories` (with the barcodes `scanned` in each), `five-post-manual-reasons`,
 * `five-post-return-bags` (bags of parcels going back to the DC, with their `barcodesWithEntryMode`);
 * and what the app sends: `five-post-print-results`, `print-jobs`, `five-post-scans` (the scan id
 * that a status check gave for a barcode), `five-post-incidents`.
 */
fun Routes.healthFivePost() {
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
        // The bag's parcels arrived with it: they wait to be placed in the store.
        data.objects("five-post-cargoes").filter { it.text("bagBarcode") == request.barcode && it.text("status") == "IN_DELIVERY" }
            .forEach { setCargoStatus(data, it.text("barcode")!!, "WAITING_PLACING") }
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

    // 5Post: handing parcels out to a customer (a shipment, looked up by the customer's code; a message by its code
    // first, whose path the lookup's would take)
    get("$OMS/shipment/message/{code}") { json(ShipmentMessageResponse((data["five-post-messages"] as JsonObject).text(param("code")))) }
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

    // 5Post: a parcel's status, accepting it into the store, its shelf and its barcode
    put("$OMS/delivery/check-status") {
        val request = body<DeliveryIdentityRequest>()
        val cargo = cargo(data, request.barcode) ?: return@put json(buildJsonObject { put("message", message(data, "cargo-unknown", request.barcode)) }, status = 404)
        // The inventory sends a parcel's manual reason here too; the parcel keeps it.
        body<JsonObject>().text("manualReason")?.let { reason ->
            data.change("five-post-cargoes", "barcode", cargo.text("barcode")!!) { it.merge(buildJsonObject { put("manualReason", reason) }) }
        }
        val scanId = "scan-${data.nextId()}"
        data.add("five-post-scans", buildJsonObject { put("scanId", scanId); put("barcode", cargo.text("barcode")) })
        json(cargo.merge(buildJsonObject { put("scanId", scanId) }).to<CheckStatusResponse>())
    }
    // Whether a scanned parcel must be redirected (the cargo's `needRedirect`) or its status looked at first (`needCheckStatus`)
    put("$OMS/delivery/permission") {
        val request = body<DeliveryIdentityRequest>()
        val cargo = cargo(data, request.barcode) ?: return@put json(buildJsonObject { put("message", message(data, "cargo-unknown", request.barcode)) }, status = 404)
        val redirect = cargo.text("needRedirect")?.toBoolean() ?: false
        json(RedirectResponse(if (redirect) message(data, "cargo-redirect", request.barcode) else null, redirect, cargo.text("needCheckStatus")?.toBoolean() ?: false))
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
    // a barcode already linked to another cargo is not linked again: the app asks for another scan
    put("$OMS/cargo/{cargoId}/barcode/{barcode}/link") {
        if (data.objects("five-post-cargoes").any { it.text("linkedBarcode") == param("barcode") && it.text("id") != param("cargoId") }) {
            return@put json(LinkBarcodeResponse(needScanBarcodeAgain = true))
        }
        data.change("five-post-cargoes", "id", param("cargoId")) { it.merge(buildJsonObject { put("linkedBarcode", param("barcode")) }) } ?: return@put empty(404)
        json(LinkBarcodeResponse(needScanBarcodeAgain = false))
    }
    put("$OMS/cargo/{cargoId}/barcode/unlink") {
        data.change("five-post-cargoes", "id", param("cargoId")) { JsonObject(it - "linkedBarcode") } ?: return@put empty(404)
        empty()
    }

    fivePostObtain()
    fivePostInventory()
    fivePostReturn()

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

/** Parcels that arrived in an accepted bag and wait to be placed in the store. */
private fun waitingPlacing(data: Data): List<JsonObject> = data.objects("five-post-cargoes").filter { it.text("status") == "WAITING_PLACING" }

private fun pointTypeOf(data: Data, cargo: JsonObject): String? =
    data.objects("five-post-bags").find { it.text("bagBarcode") == cargo.text("bagBarcode") }?.text("bagPointType") ?: cargo.text("pointType")

/** 5Post: the bags and cargoes waiting to be placed, and the store's summary counted from the data. */
private fun Routes.fivePostObtain() {
    get("$OMS/report/obtain") {
        val waiting = waitingPlacing(data)
        val bags = data.objects("five-post-bags")
            .filter { bag -> bag.text("status") == "ACCEPTED" && waiting.any { it.text("bagBarcode") == bag.text("bagBarcode") } }
            .filter { bag -> query("bagBarcode") == null || bag.text("bagBarcode") == query("bagBarcode") }
        val content = bags.mapIndexed { index, bag ->
            val cargoes = waiting.filter { it.text("bagBarcode") == bag.text("bagBarcode") }
            ReportObtainResponse.Content(
                bagBarcode = bag.text("bagBarcode")!!,
                bagPointType = bag.text("bagPointType") ?: "PVZ",
                canBePlaced = bag.text("canBePlaced")?.toBoolean() ?: true,
                cargoesCount = cargoes.size,
                details = cargoes.groupBy { it.text("clientOrderId").orEmpty() }.map { (order, items) ->
                    ReportObtainResponse.Content.Detail(
                        cargoes = items.map { cargo ->
                            ReportObtainResponse.Content.Detail.Cargo(
                                cargoId = cargo.text("id")!!,
                                incidentNo = cargo.text("incidentNo")?.toInt(),
                                omniBarcode = cargo.text("omniBarcode") ?: cargo.text("barcode")!!,
                                partnerBarcode = cargo.text("barcode")!!,
                                planReceiptDate = cargo.text("planReceiptDate"),
                                status = cargo.text("status")!!,
                            )
                        },
                        clientOrderId = order,
                        createDate = items.first().text("createDate").orEmpty(),
                        orderId = items.first().text("orderId") ?: order,
                        partnerName = items.first().text("contractorName").orEmpty(),
                    )
                },
                rank = index + 1,
                serialNo = bag.text("serialNo") ?: "%03d".format(index + 1),
                localizedPointType = bag.text("localizedBagPointType").orEmpty(),
            )
        }
        json(ReportObtainResponse(content.take(query("size")?.toInt() ?: content.size)))
    }
    get("$OMS/report/limited/obtain") {
        json(waitingPlacing(data).map { cargo ->
            BarcodeInfoResponse(
                partnerBarcode = cargo.text("barcode")!!,
                clientOrderId = cargo.text("clientOrderId").orEmpty(),
                omniBarcode = cargo.text("omniBarcode") ?: cargo.text("barcode")!!,
                partnerName = cargo.text("contractorName").orEmpty(),
                incidentId = cargo.text("incidentId"),
                localizedPointType = cargo.text("localizedPointType").orEmpty(),
            )
        })
    }
    get("$OMS/info/store-summary/{storeId}") {
        val point = data["five-post-point"] as JsonObject
        val cargoes = data.objects("five-post-cargoes")
        val waiting = waitingPlacing(data)
        val toWithdraw = cargoes.filter { it.text("status") == "READY_TO_WITHDRAWN" }
        val inBags = returnBags(data).flatMap { barcodesIn(it) }
        json(
            StoreSummaryResponse(
                countOfFreeCellsInPostamat = point.text("freeCellsInPostamat")?.toInt() ?: 0,
                countOfFreeCellsInTobacco = point.text("freeCellsInTobacco")?.toInt() ?: 0,
                countOfReadyToWithdrawnFromPostamat = toWithdraw.count { pointTypeOf(data, it) == "POSTAMAT" },
                countOfReadyToWithdrawnFromTobacco = toWithdraw.count { pointTypeOf(data, it) == "TOBACCO" },
                countOfReadyToWithdrawnTotal = toWithdraw.size,
                countOfWaitingPlacingInPostamat = waiting.count { pointTypeOf(data, it) == "POSTAMAT" },
                countOfWaitingPlacingInTobacco = waiting.count { pointTypeOf(data, it) == "TOBACCO" },
                countOfWaitingPlacingTotal = waiting.size,
                countOfWaitingReceiptBags = data.objects("five-post-bags").count { it.text("status") == "WAITING" },
                countOfPrepareToReturn = toWithdraw.count { it.text("barcode") !in inBags },
                countOfReadyToShipBags = returnBags(data).count { it.text("status") == "CLOSED" },
            )
        )
    }
}

/** The store's inventory in progress, if any. */
private fun activeInventory(data: Data): JsonObject? =
    (data["five-post-inventories"] as JsonArray).map { it as JsonObject }.find { it.text("inventoryStatus") == "IN_PROGRESS" }

/** Parcels that an inventory goes through: those kept in the store, not packed in a bag for the DC. */
private fun inStore(data: Data): List<JsonObject> {
    val inBags = returnBags(data).flatMap { barcodesIn(it) }
    return data.objects("five-post-cargoes").filter { (it.text("status") == "IN_STORE" || it.text("status") == "READY_TO_WITHDRAWN") && it.text("barcode") !in inBags }
}

private fun scannedIn(inventory: JsonObject): List<String> =
    (inventory["scanned"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }

/** [inventory] as the OMS answers it, its counts taken from the parcels in the store. */
private fun inventoryAnswer(data: Data, inventory: JsonObject): InventoryResponse {
    val all = inStore(data).mapNotNull { it.text("barcode") }
    val scanned = scannedIn(inventory).filter { it in all }
    return inventory.merge(buildJsonObject {
        put("allCargoes", all.size)
        put("factCargoes", scanned.size)
        put("unscannedCargoCount", all.size - scanned.size)
    }).to<InventoryResponse>()
}

/** 5Post: the store's inventory: started, its parcels scanned (with a reason when entered by hand), cancelled or closed. */
private fun Routes.fivePostInventory() {
    get("$OMS/inventory/started/{storeId}") {
        val inventory = activeInventory(data) ?: return@get empty(204)
        json(inventoryAnswer(data, inventory))
    }
    post("$OMS/inventory") {
        val request = body<StartNewInventoryRequest>()
        if (activeInventory(data) != null) return@post json(buildJsonObject { put("message", message(data, "inventory-running", "")) }, status = 409)
        val number = data.nextId()
        val inventory = data.add("five-post-inventories", buildJsonObject {
            put("id", "INV-$number")
            put("address", (data["five-post-point"] as JsonObject).text("address").orEmpty())
            put("initiator", request.initiator)
            put("inventorySerialNo", (data["five-post-inventories"] as JsonArray).size + 1)
            put("inventoryStartedAt", java.time.OffsetDateTime.now().toString())
            put("inventoryStatus", "IN_PROGRESS")
            put("inventoryType", request.type.name)
            put("lostCargoes", 0)
            put("pickedUpCargoes", 0)
            put("resortCargoes", 0)
            put("storeId", request.storeId)
            put("scanned", JsonArray(emptyList()))
        })
        json(inventoryAnswer(data, inventory))
    }
    post("$OMS/inventory/{id}/cancel") {
        data.change("five-post-inventories", "id", param("id")) { it.merge(buildJsonObject { put("inventoryStatus", "CANCELLED") }) } ?: return@post empty(404)
        empty()
    }
    post("$OMS/inventory/{id}/close") {
        data.change("five-post-inventories", "id", param("id")) {
            it.merge(buildJsonObject {
                put("inventoryStatus", "FINISHED")
                put("inventoryClosedAt", java.time.OffsetDateTime.now().toString())
            })
        } ?: return@post empty(404)
        empty()
    }
    get("$OMS/inventory/{id}/unscanned") {
        val inventory = data.objects("five-post-inventories").find { it.text("id") == param("id") } ?: return@get empty(404)
        val scanned = scannedIn(inventory)
        json(inStore(data).filter { it.text("barcode") !in scanned }.map { cargo ->
            UnscannedInventoryParcelResponse(
                cargoId = cargo.text("id"),
                clientOrderId = cargo.text("clientOrderId").orEmpty(),
                omniBarcode = cargo.text("omniBarcode") ?: cargo.text("barcode")!!,
                partnerBarcode = cargo.text("barcode")!!,
                partnerName = cargo.text("contractorName").orEmpty(),
            )
        })
    }
    post("$OMS/inventory/{id}/scan/{scanId}") {
        val inventory = data.objects("five-post-inventories").find { it.text("id") == param("id") } ?: return@post empty(404)
        val barcode = data.objects("five-post-scans").find { it.text("scanId") == param("scanId") }?.text("barcode") ?: return@post empty(404)
        val cargo = cargo(data, barcode) ?: return@post empty(404)
        if (inStore(data).none { it.text("barcode") == barcode }) {
            // A parcel found in the store that the store does not hold yet is obtained first.
            return@post json(ScanParcelForInventoryResponseBody(ScanParcelForInventoryResponseBody.CargoInfo(cargo.text("isRedirectionPossible")?.toBoolean() ?: false)), status = 201)
        }
        val code = if (barcode in scannedIn(inventory)) "inventory-already-scanned" else "inventory-scanned"
        data.change("five-post-inventories", "id", param("id")) {
            it.merge(buildJsonObject { put("scanned", JsonArray((scannedIn(it) + barcode).distinct().map(::JsonPrimitive))) })
        }
        json(ScanParcelForInventoryResponseBody(message = message(data, code, barcode)), status = 202)
    }
    get("$OMS/dictionary/manual-reason") { json(data.list<InventoryManualReasonResponse>("five-post-manual-reasons")) }
}

private fun returnBags(data: Data): List<JsonObject> = data.objects("five-post-return-bags")

private fun barcodesIn(bag: JsonObject): List<String> =
    (bag["barcodesWithEntryMode"] as? JsonArray).orEmpty().mapNotNull { (it as JsonObject).text("partnerBarcode") }

/** [bag] as the OMS answers it: its parcel count and status text from the data. */
private fun bagAnswer(data: Data, bag: JsonObject): ActualBagsResponse.Content = bag.merge(buildJsonObject {
    put("cargoCount", barcodesIn(bag).size)
    put("localizedStatus", message(data, "bag-status-${bag.text("status")}", bag.text("bagBarcode").orEmpty()))
}).to<ActualBagsResponse.Content>()

private fun Call.bagList(status: String): Answer {
    val bags = returnBags(data).filter { it.text("status") == status }.map { bagAnswer(data, it) }
    return json(ActualBagsResponse(bags.take(query("size")?.toInt() ?: bags.size)))
}

/** 5Post: parcels going back to the DC, the bags they are packed in, sealed, handed to a car; incidents on parcels. */
private fun Routes.fivePostReturn() {
    get("$OMS/report/limited/return") {
        val inBags = returnBags(data).flatMap { barcodesIn(it) }
        json(JsonArray(data.objects("five-post-cargoes").filter { it.text("status") == "READY_TO_WITHDRAWN" && it.text("barcode") !in inBags }.map { cargo ->
            buildJsonObject {
                put("clientOrderId", cargo.text("clientOrderId").orEmpty())
                put("omniBarcode", cargo.text("omniBarcode") ?: cargo.text("barcode"))
                put("partnerBarcode", cargo.text("barcode"))
                put("redIndication", cargo.text("redIndication")?.toBoolean() ?: false)
                put("withdrawBefore", cargo.text("withdrawnDate"))
                put("incidentId", cargo.text("incidentId"))
                put("partnerName", cargo.text("contractorName"))
                put("pointType", pointTypeOf(data, cargo) ?: "PVZ")
                put("localizedPointType", cargo.text("localizedPointType"))
                put("shelfNo", cargo.text("shelfNo"))
            }
        }))
    }
    get("$OMS/report/open/bags/{storeId}") { bagList("OPEN") }
    get("$OMS/report/return/bags/{storeId}") { bagList("CLOSED") }
    get("$OMS/bag/{id}") {
        val bag = returnBags(data).find { it.text("id") == param("id") || it.text("bagBarcode") == param("id") } ?: return@get empty(404)
        json(bagAnswer(data, bag))
    }
    put("$OMS/bag/cargo/{barcode}/{storeId}") {
        val barcode = param("barcode")
        val cargo = cargo(data, barcode)
        if (cargo == null || cargo.text("status") != "READY_TO_WITHDRAWN" || returnBags(data).any { barcode in barcodesIn(it) }) {
            return@put json(AddParcelToBagResponse(isRejection = true, message = message(data, "bag-parcel-not-returnable", barcode)))
        }
        // The parcel goes into the store's open bag; a new bag is opened when there is none.
        val bag = returnBags(data).find { it.text("status") == "OPEN" } ?: data.add("five-post-return-bags", buildJsonObject {
            val number = data.nextId()
            put("id", "RB-$number")
            put("bagBarcode", "RB-$number")
            put("bagPointType", pointTypeOf(data, cargo) ?: "PVZ")
            put("createdDate", java.time.LocalDate.now().toString())
            put("redIndication", false)
            put("serialNo", "%03d".format(returnBags(data).size + 1))
            put("status", "OPEN")
            put("needAct", true)
            put("needCarNumber", false)
            put("barcodesWithEntryMode", JsonArray(emptyList()))
        })
        val entry = buildJsonObject {
            put("clientOrderId", cargo.text("clientOrderId"))
            put("createdDate", java.time.LocalDate.now().toString())
            put("entryMode", query("entryMode").orEmpty())
            put("omniBarcode", cargo.text("omniBarcode") ?: barcode)
            put("partnerBarcode", barcode)
        }
        data.change("five-post-return-bags", "id", bag.text("id")!!) { it.merge(buildJsonObject { put("barcodesWithEntryMode", JsonArray((it["barcodesWithEntryMode"] as? JsonArray).orEmpty() + entry)) }) }
        json(AddParcelToBagResponse(isRejection = false, message = null))
    }
    get("$OMS/bag/{id}/cargo/{barcode}/check") {
        returnBags(data).find { it.text("id") == param("id") && param("barcode") in barcodesIn(it) } ?: return@get empty(404)
        json(CheckRemoveParcelFromBagResponse(message(data, "bag-parcel-remove-check", param("barcode"))))
    }
    delete("$OMS/bag/{id}/cargo/{barcode}") {
        data.change("five-post-return-bags", "id", param("id")) { bag ->
            bag.merge(buildJsonObject { put("barcodesWithEntryMode", JsonArray((bag["barcodesWithEntryMode"] as JsonArray).filter { (it as JsonObject).text("partnerBarcode") != param("barcode") })) })
        } ?: return@delete empty(404)
        json(buildJsonObject { put("message", message(data, "bag-parcel-removed", param("barcode"))) })
    }
    put("$OMS/bag/{id}/close/{value}") {
        data.change("five-post-return-bags", "id", param("id")) {
            it.merge(buildJsonObject {
                put("status", "CLOSED")
                put("taggingDate", java.time.LocalDate.now().toString())
                put("tag", buildJsonObject { put("broken", false); put("createdDate", java.time.LocalDate.now().toString()); put("id", "T-${data.nextId()}"); put("tagValue", param("value")) })
            })
        } ?: return@put empty(404)
        empty()
    }
    get("$OMS/bag/{id}/open/check") {
        val bag = returnBags(data).find { it.text("id") == param("id") } ?: return@get empty(404)
        json(BagOpenCheckResponse(message(data, "bag-open-check", bag.text("bagBarcode").orEmpty())))
    }
    put("$OMS/bag/{id}/open") {
        data.change("five-post-return-bags", "id", param("id")) { JsonObject(it - "tag" - "taggingDate").merge(buildJsonObject { put("status", "OPEN") }) } ?: return@put empty(404)
        empty()
    }
    put("$OMS/bag/{id}/car-number") {
        data.change("five-post-return-bags", "id", param("id")) { it.merge(buildJsonObject { put("carNumber", query("carNumber")) }) } ?: return@put empty(404)
        empty()
    }
    get("$OMS/bag/{id}/withdraw/check") {
        val bag = returnBags(data).find { it.text("id") == param("id") } ?: return@get empty(404)
        json(CheckWithdrawBagResponse(message(data, "bag-withdraw-check", bag.text("bagBarcode").orEmpty())))
    }
    put("$OMS/bag/{id}/withdraw") {
        val bag = data.change("five-post-return-bags", "id", param("id")) {
            it.merge(buildJsonObject { put("status", "WITHDRAWN"); query("carNumber")?.let { car -> put("carNumber", car) } })
        } ?: return@put empty(404)
        barcodesIn(bag).forEach { setCargoStatus(data, it, "RETURNED") }
        json(WithdrawBagResponse(message(data, "bag-withdrawn", bag.text("bagBarcode").orEmpty())))
    }
    get("$OMS/incident/{barcode}/check") {
        cargo(data, param("barcode")) ?: return@get empty(404)
        json(CheckCreateIncidentResponse(message(data, "incident-check", param("barcode"))))
    }
    post("$OMS/incident") {
        val request = body<JsonObject>()
        val barcode = request.text("barcode").orEmpty()
        cargo(data, barcode) ?: return@post empty(404)
        val incident = "INC-${data.nextId()}"
        data.add("five-post-incidents", request.merge(buildJsonObject { put("id", incident) }))
        data.change("five-post-cargoes", "barcode", barcode) { it.merge(buildJsonObject { put("incidentId", incident) }) }
        json(CreateIncidentResponse(message(data, "incident-created", barcode)))
    }
}
