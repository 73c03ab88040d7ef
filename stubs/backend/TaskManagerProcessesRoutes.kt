// Stand-in for the app's backends: the task manager processes routes: the marking check's mark and alcohol platforms,
// the promo calendar's promo items and department segments, the local inventory schedule, price tags verification v2,
// the acts of disagreement's section counts, lists, details and deletion; the acceptance's incoming reports, pallets and their positions.
package backend.standin

import backend.standin.Data.Companion.merge
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CodesRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixRequest
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Documents: `mark-checks` (a data matrix to the mark platform's answer for it), `alco-checks` (an excise stamp or box
 * code to the alcohol platform's answer), `promo-items` (GK's items on promotion, each with its promo and merchandise
 * group), `local-inventory-schedule` (the store's planned and made inventories, each with its date, category, status
 * and origin), `local-inventory-reasons`, `local-inventory-categories` (the category tree the manual creation offers);
 * `price-tag-verifications` (the store's verifications, each with its `id`, `creationDateTime`, `released` and its
 * `positions` as the pricing service lists them), `price-tag-verification-tags` (a price tag's barcode to what the
 * pricing service finds for it: the item with its verification status, and the message to the user);
 * `acts-disagreement` (the store's acts of disagreement, each with its `type`, `status` and `isNeedInputShelfLife`, its
 * invoice's fields as GK lists them, and its `information` and defect `positions` where it has them); `incomings` (the
 * store's incoming invoices that an act is made for, with their `typeCode` and `archive` flag);
 * `incoming-pallet-violations` (the violation types GK offers for an accepted pallet); `incoming-alcohol-stamps` (an
 * incoming's excise stamps, each with its article and the `incoming-alcohol-boxes` box it lies in);
 * `segments` is the app features routes'. The price checks and barcode kinds that the marking check also reads are the Aura common features routes'
 * (`price-checks`, `barcodes`).
 */
fun Routes.taskManagerProcesses() {
    taskManagerAcceptance()
    taskManagerAcceptancePallets()
    taskManagerAcceptancePosition()
    taskManagerAcceptancePalletDetails()
    taskManagerAcceptanceAlcoholStamps()
    taskManagerAcceptanceCises()
    // GK: the mark platform's check of a data matrix and the alcohol platform's check of a stamp or box
    post("gk/api/mark-platform/check-datamatrix") {
        val code = body<MarkPlatformCheckDataMatrixRequest>().dataMatrix
        (data["mark-checks"] as JsonObject)[code]?.let { json(it) } ?: empty(404)
    }
    post("gk/api/alco-platform/check-item") {
        val code = body<AlcoPlatformCheckItemRequest>().barcode
        (data["alco-checks"] as JsonObject)[code]?.let { json(it) } ?: empty(404)
    }

    // GK: items whose promotion runs in the asked period, of the asked merchandise groups
    get("gk/api/promotions/items-promotions") {
        val from = query("dateFrom")
        val to = query("dateTo")
        val groups = query("merchandiseGroupIds")?.split(",")
        json(JsonArray(data.objects("promo-items").filter { item ->
            val promo = item["promo"] as? JsonObject
            val starts = promo?.text("effectiveDate")
            val ends = promo?.text("expirationDate")
            (groups == null || item.text("merchandiseGroupUI2Id") in groups) &&
                (to == null || starts == null || starts <= to) && (from == null || ends == null || ends >= from)
        }))
    }

    // Aura backend: the store's department segments (the categories of each department)
    get("api/segments/") { json(data["segments"]) }

    // Aura backend: the local inventory schedule of the store in a period, its activation and manual creation
    get("aura-tasks/api/v1/stores/{sap}/local-inventory-schedule/") {
        val from = query("date_from")
        val to = query("date_to")
        json(JsonArray(data.objects("local-inventory-schedule").filter { item ->
            val date = item.text("date").orEmpty()
            (from == null || date >= from) && (to == null || date <= to)
        }))
    }
    get("aura-tasks/api/v1/stores/{sap}/local-inventory-schedule/reasons/") { json(data["local-inventory-reasons"]) }
    get("api/categories/") { json(data["local-inventory-categories"]) }
    post("aura-tasks/api/v1/stores/{sap}/local-inventory-schedule/{id}/activate/") {
        data.change("local-inventory-schedule", "id", param("id")) { it.merge(buildJsonObject { put("status", "STARTED") }) }
            ?: return@post empty(404)
        val correlationId = "activation-${param("id")}"
        // the task is made at once: the transaction that the app polls is done, with the task it made
        data.add("transactions", buildJsonObject {
            put("correlation_id", correlationId)
            put("status", "success")
            put("extra_info", buildJsonObject { put("task_id", "task-${param("id")}") })
        })
        json(buildJsonObject { put("correlation_id", correlationId) })
    }
    post("aura-tasks/api/v2/stores/{sap}/local-inventory-schedule/") {
        val id = "manual-${data.nextId()}"
        data.add("local-inventory-schedule", buildJsonObject {
            put("id", id)
            put("category_name", body<List<CodesRequest>>().joinToString { it.category })
            put("date", LocalDate.now().toString())
            put("man_hours", 0)
            put("origin", "MANUAL")
            put("product_count", 0)
            put("status", "OPEN")
        })
        json(buildJsonObject { put("id", id) })
    }
    post("aura-tasks/api/v1/stores/{sap}/local-inventory-schedule/by-empty-plu/") {
        val id = "manual-${data.nextId()}"
        data.add("local-inventory-schedule", buildJsonObject {
            put("id", id)
            put("category_name", body<LocalInventoryByReasonRequest>().reason)
            put("date", LocalDate.now().toString())
            put("man_hours", 0)
            put("origin", "MANUAL")
            put("product_count", 0)
            put("status", "OPEN")
        })
        data.add("transactions", buildJsonObject {
            put("correlation_id", id)
            put("status", "success")
            put("extra_info", buildJsonObject { put("task_id", "task-$id") })
        })
        json(buildJsonObject { put("correlation_id", id) })
    }

    // GK's pricing service: price tags verification v2 (the open verifications, their positions, a new one, a scanned tag
    // verified into its verification, a position's change and the release of a verification)
    get("gk/pricing-service/price-tags/verifications/unreleased") {
        json(JsonArray(data.objects("price-tag-verifications").filter { it.text("released") != "true" }.map { verification ->
            val positions = verification["positions"]?.jsonArray.orEmpty().map { it.jsonObject }
            buildJsonObject {
                put("id", verification.text("id"))
                put("positionsCount", positions.size)
                put("printedPositionsCount", positions.count { it.text("printed") == "true" })
                put("creationDateTime", verification.text("creationDateTime"))
                put("summary", JsonNull)
            }
        }))
    }
    get("gk/pricing-service/price-tags/verifications/{id}/positions") {
        val verification = data.objects("price-tag-verifications").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(verification["positions"] ?: JsonArray(emptyList()))
    }
    post("gk/pricing-service/price-tags/verifications") {
        val verification = data.add("price-tag-verifications", buildJsonObject {
            put("id", "V-${data.nextId()}")
            put("creationDateTime", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)))
            put("released", false)
            put("positions", JsonArray(emptyList()))
        })
        json(buildJsonObject {
            put("id", verification.text("id"))
            put("positionsCount", 0)
            put("printedPositionsCount", 0)
            put("creationDateTime", verification.text("creationDateTime"))
            put("summary", JsonNull)
        })
    }
    post("gk/pricing-service/price-tags/verifications/verify") {
        val request = body<JsonObject>()
        val id = request.text("verificationId") ?: return@post empty(400)
        val found = (data["price-tag-verification-tags"] as JsonObject)[request.text("barcode")]?.jsonObject ?: return@post empty(404)
        val item = found["item"]!!.jsonObject.merge(buildJsonObject { put("positionId", data.nextId()) })
        // the scanned tag becomes a position of its verification
        val position = item.filterKeys { it != "barcode" }.let(::JsonObject).merge(buildJsonObject {
            put("verificationId", id)
            put("creationDateTime", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)))
            put("printed", false)
            put("affordances", JsonArray(item.text("affordances")?.let { listOf(JsonPrimitive(it)) }.orEmpty()))
        })
        data.change("price-tag-verifications", "id", id) {
            it.merge(buildJsonObject { put("positions", JsonArray(it["positions"]?.jsonArray.orEmpty() + position)) })
        } ?: return@post empty(404)
        json(buildJsonObject {
            put("item", item)
            put("message", found["message"] ?: JsonNull)
        })
    }
    put("gk/pricing-service/price-tags/verifications/{id}/positions/{positionId}") {
        val changes = body<JsonObject>()
        data.change("price-tag-verifications", "id", param("id")) { verification ->
            verification.merge(buildJsonObject {
                put("positions", JsonArray(verification["positions"]?.jsonArray.orEmpty().map {
                    if (it.jsonObject.text("positionId") == param("positionId")) it.jsonObject.merge(changes) else it
                }))
            })
        } ?: return@put empty(404)
        empty()
    }
    put("gk/pricing-service/price-tags/verifications/{id}/release") {
        data.change("price-tag-verifications", "id", param("id")) { it.merge(buildJsonObject { put("released", true) }) }
            ?: return@put empty(404)
        empty()
    }

    // GK: the store's acts of disagreement (reclamations): how many of the given statuses are open in each section
    get("gk/api/incomings/reclamations/information") {
        val statuses = query["statuses"].orEmpty().toSet()
        val open = data.objects("acts-disagreement").filter { it.text("status") in statuses }
        json(buildJsonObject {
            put("quantityOfNotReleasedQualityTypeDocs", open.count { it.text("type") == "QUALITY" })
            put("quantityOfNotReleasedQuantityTypeDocs", open.count { it.text("type") == "QUANTITY" })
            put("quantityOfNeedInputShelfLifeDocs", open.count { it.text("isNeedInputShelfLife") == "true" })
        })
    }
    // GK: the store's acts of the given statuses (repeated, or one comma-separated value) of one kind (QUALITY/QUANTITY,
    // all kinds when none is asked) and positions type
    get("gk/api/incomings/reclamations") {
        val statuses = query["statuses"].orEmpty().flatMap { it.split(',') }.map { it.trim() }.toSet()
        json(JsonArray(data.objects("acts-disagreement").filter {
            it.text("status") in statuses && (query("type") == null || it.text("type") == query("type")) &&
                (query("positionsType") == null || it.text("positionsType") == query("positionsType"))
        }.map { reclamation(it) }))
    }
    // GK: a new act of disagreement for an incoming (as GK lists it)
    post("gk/api/incomings/reclamations") {
        val request = standInJson.parseToJsonElement(text) as JsonObject
        val incoming = data.objects("incomings").find { it.text("id") == request.text("incomingId") } ?: return@post empty(404)
        val id = data.nextId()
        val act = data.add("acts-disagreement", buildJsonObject {
            put("id", id)
            put("number", "АР-$id")
            put("type", request.text("type") ?: "QUANTITY")
            put("status", request.text("status"))
            put("isNeedInputShelfLife", false)
            put("ttnNumber", incoming.getValue("consignmentNote"))
            put("creationDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            put("incomingId", incoming.getValue("id"))
            put("supplierName", incoming.getValue("supplierName"))
            // an act made without a positions type covers the incoming's positions
            put("positionsType", request["positionsType"]?.takeIf { it != JsonNull } ?: incoming["positionsType"] ?: JsonNull)
            put("affordances", JsonArray(listOf(JsonPrimitive("DELETE"))))
        })
        json(reclamation(act))
    }
    // GK: the store's incomings of a type (archive or not, the open ones when not asked; with `filterContainsFrov`, those
    // whose positions hold fruit and vegetables, those released from the time or day asked), or those holding a pallet of the
    // number asked, or of the order number asked, or of the waybill asked
    get("gk/api/incomings") {
        val pallet = query("palletNumber")
        val order = query("orderNumber")
        val waybill = query("waybillNumber")
        val frov = query("filterContainsFrov") == "true"
        val released = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        val from = query("releaseFromDateTime")?.let {
            if (it.length == 10) LocalDate.parse(it, DateTimeFormatter.ofPattern("dd.MM.yyyy")).atStartOfDay() else LocalDateTime.parse(it, released)
        }
        json(JsonArray(data.objects("incomings").filter {
            it.text("typeCode") == query("typeCode") && it.text("archive") == (query("archive") ?: "false") &&
                (!frov || it.text("positionsType") in setOf("FROV", "MIXED")) &&
                (from == null || it.text("releaseDateTime")?.let { at -> !LocalDateTime.parse(at, released).isBefore(from) } ?: true) &&
                (pallet == null || it["pallets"]?.jsonArray.orEmpty().any { p -> p.jsonObject.text("number") == pallet }) &&
                (order == null || it.text("orderNumber") == order) &&
                (waybill == null || (it["documents"] as? JsonObject)?.let { d -> (d["waybill"] as? JsonObject)?.text("number") } == waybill)
        }.map { incoming -> JsonObject(incoming - "typeCode" - "archive" - "palletPositions" - "reports" - "pallets") }))
    }
    // GK: an act's information and its defect positions
    get("gk/api/incomings/reclamations/{id}/information") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@get empty(404)
        val information = act["information"] as? JsonObject ?: return@get empty(404)
        json(information.merge(buildJsonObject { put("id", act.getValue("id")) }))
    }
    get("gk/api/incomings/reclamations/{id}/positions") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(act["positions"] ?: JsonArray(emptyList()))
    }
    // GK: the pallets of a quantity act with their counted positions
    get("gk/api/incomings/reclamations/{id}/pallets") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(act["pallets"] ?: JsonArray(emptyList()))
    }
    // GK: the counted positions of a quantity act's pallet (the act's `palletPositions` of that pallet)
    get("gk/api/incomings/reclamations/{id}/pallets/{palletId}/positions") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(JsonArray(palletPositions(act).filter { it.text("palletId") == param("palletId") }
            .map { position -> JsonObject(position.filterKeys { it != "palletId" && it != "barcodes" }) }))
    }
    // GK: a scanned code among the act's positions: the position when it is on this pallet, else only the product
    post("gk/api/incomings/reclamations/{id}/pallets/{palletId}/item-searches") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val codes = body<JsonObject>()["itemIds"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        val found = palletPositions(act).filter { position ->
            position.text("article") in codes || position["barcodes"]?.jsonArray.orEmpty().any { it.jsonPrimitive.content in codes }
        }.sortedBy { it.text("palletId") != param("palletId") }
        json(JsonArray(found.take(1).map { position ->
            buildJsonObject {
                put("positionId", if (position.text("palletId") == param("palletId")) position.getValue("id") else JsonNull)
                put("article", position.getValue("article"))
                put("unitOfMeasureCode", position.getValue("unitOfMeasureCode"))
            }
        }))
    }
    // GK: a position of a quantity act's pallet with its boxes
    get("gk/api/incomings/reclamations/{id}/pallets/{palletId}/positions/{positionId}") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@get empty(404)
        val position = palletPositions(act).find { it.text("palletId") == param("palletId") && it.text("id") == param("positionId") }
            ?: return@get empty(404)
        json(JsonObject(position.filterKeys { it != "palletId" && it != "barcodes" && it != "stamps" && it != "cises" }))
    }
    // GK: an excise stamp found for a product of the pallet: it is counted into the position's box
    post("gk/api/incomings/reclamations/{id}/pallets/{palletId}/positions/excise-stamps/found") {
        val request = body<JsonObject>()
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val position = palletPositions(act).find { it.text("palletId") == param("palletId") && it.text("article") == request.text("productPlu") }
            ?: return@post empty(404)
        val box = position["boxes"]?.jsonArray?.firstOrNull()?.jsonObject ?: return@post empty(404)
        val counted = box.getValue("scannedStamps").jsonPrimitive.content.toInt() + 1
        val changedBox = box.merge(buildJsonObject { put("scannedStamps", counted); put("itemsQuantity", counted) })
        val changed = position.merge(buildJsonObject {
            put("countedQuantity", counted.toDouble())
            put("boxes", JsonArray(listOf(changedBox)))
            put("stamps", JsonArray(position["stamps"]?.jsonArray.orEmpty() + request.getValue("number")))
        })
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject {
                put("palletPositions", JsonArray(palletPositions(it).map { p -> if (p.text("id") == position.text("id")) changed else p }))
            })
        }
        json(buildJsonObject { put("boxResponse", changedBox) })
    }
    // GK: the defect kinds that a quality act's defects may name
    get("gk/api/incomings/quality-reclamations/{id}/defect-characteristics") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(act["defectCharacteristics"] ?: JsonArray(emptyList()))
    }
    // GK: a new defect of a quality act: a position of the act for a product of its incoming on that pallet
    post("gk/api/incomings/quality-reclamations/{id}/pallet-positions") {
        val request = body<JsonObject>()
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val incoming = data.objects("incomings").find { it.text("id") == act.text("incomingId") } ?: return@post empty(404)
        val product = incoming["palletPositions"]?.jsonArray.orEmpty().map { it.jsonObject }
            .find { it.text("article") == request.text("article") && it.text("palletNumber") == request.text("palletNumber") }
            ?: return@post empty(404)
        val position = buildJsonObject {
            put("id", data.nextId().toString())
            listOf("article", "itemName", "unitOfMeasureCode", "palletNumber", "palletId").forEach { put(it, product.getValue(it)) }
            put("incomingQuantity", product.getValue("targetQuantity"))
            put("status", "CREATED")
            put("expirationDateTime", request["expirationDateTime"]?.takeIf { it != JsonNull } ?: product.getValue("expirationDateTime"))
            put("expirationUnitCount", request["expirationUnitCount"]?.takeIf { it != JsonNull } ?: JsonPrimitive(0))
            listOf("productionDateTime", "availableQuantity", "defectCount", "defectPercent", "defectCharacteristic", "expirationUnitType", "supplierName", "commentary")
                .forEach { key -> request[key]?.let { put(key, it) } }
        }
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject { put("positions", JsonArray(it["positions"]?.jsonArray.orEmpty() + position)) })
        }
        json(position)
    }
    // GK: the positions of an incoming with their pallets; `filterContainsFrov` keeps the fruit and vegetable ones (`frov`)
    get("gk/api/incomings/{id}/pallet-positions") {
        val incoming = data.objects("incomings").find { it.text("id") == param("id") } ?: return@get empty(404)
        val frovOnly = query("filterContainsFrov") == "true"
        json(JsonArray(incoming["palletPositions"]?.jsonArray.orEmpty().map { it.jsonObject }.filter { !frovOnly || it.text("frov") == "true" }
            .map { JsonObject(it - "frov") }))
    }
    // GK: an act's information as the app edits it (the given fields replace the kept ones)
    patch("gk/api/incomings/reclamations/{id}/information") {
        val request = body<JsonObject>()
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject { put("information", (it["information"] as? JsonObject ?: JsonObject(emptyMap())).merge(request)) })
        } ?: return@patch empty(404)
        empty()
    }
    // GK: a created act is released (sent): it is open from then on
    put("gk/api/incomings/reclamations/{id}/release") {
        data.change("acts-disagreement", "id", param("id")) { it.merge(buildJsonObject { put("status", "OPEN") }) }
            ?: return@put empty(404)
        empty()
    }
    // GK: an act's status change (the app deletes an act by setting DEL)
    patch("gk/api/incomings/reclamations/{id}") {
        val status = (standInJson.parseToJsonElement(text) as JsonObject).getValue("status")
        data.change("acts-disagreement", "id", param("id")) { it.merge(buildJsonObject { put("status", status) }) }
            ?: return@patch empty(404)
        empty()
    }
    // GK: counted quantities (and dates) of a quantity act's positions on a pallet
    patch("gk/api/incomings/quantity-reclamations/{id}/pallets/{palletId}/positions") {
        val changes = (standInJson.parseToJsonElement(text) as JsonArray).map { it.jsonObject }.associateBy { it.text("id") }
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject {
                put("palletPositions", JsonArray(palletPositions(it).map { p ->
                    val change = changes[p.text("id")]?.takeIf { p.text("palletId") == param("palletId") } ?: return@map p
                    p.merge(JsonObject(change.filterKeys { key -> key != "id" && change[key] !is JsonNull }))
                }))
            })
        } ?: return@patch empty(404)
        empty()
    }
    // GK: a tobacco CIS bound to a position of the pallet: kept with it and counted (one already bound is refused)
    post("gk/api/incomings/reclamations/{id}/pallets/{palletId}/positions/{positionId}/tobacco-cises") {
        val cis = body<JsonObject>().getValue("value")
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val position = palletPositions(act).find { it.text("palletId") == param("palletId") && it.text("id") == param("positionId") }
            ?: return@post empty(404)
        val bound = position["cises"]?.jsonArray.orEmpty()
        if (cis in bound) return@post json(buildJsonObject { put("message", "КИЗ уже привязан к позиции") }, status = 400)
        val changed = position.merge(buildJsonObject {
            put("cises", JsonArray(bound + cis))
            put("countedQuantity", (position.text("countedQuantity")?.toDouble() ?: 0.0) + 1)
        })
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject {
                put("palletPositions", JsonArray(palletPositions(it).map { p -> if (p.text("id") == position.text("id")) changed else p }))
            })
        }
        empty()
    }
    // GK: a tobacco CIS unbound from a position of the pallet (all of its CIS codes when none is named): no longer counted
    delete("gk/api/incomings/reclamations/{id}/pallets/{palletId}/positions/{positionId}/tobacco-cises") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@delete empty(404)
        val position = palletPositions(act).find { it.text("palletId") == param("palletId") && it.text("id") == param("positionId") }
            ?: return@delete empty(404)
        val bound = position["cises"]?.jsonArray.orEmpty()
        val kept = bound.filter { cis -> query("tobaccoCis")?.let { it != cis.jsonPrimitive.content } ?: false }
        val changed = position.merge(buildJsonObject {
            put("cises", JsonArray(kept))
            put("countedQuantity", (position.text("countedQuantity")?.toDouble() ?: 0.0) - (bound.size - kept.size))
        })
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject {
                put("palletPositions", JsonArray(palletPositions(it).map { p -> if (p.text("id") == position.text("id")) changed else p }))
            })
        }
        empty()
    }
    // GK: products counted on a quantity act's pallet, by article: a position of the pallet takes the sent count (and
    // dates); a product of the act not yet on the pallet gets a position there (none of it came on the pallet), counted
    // in the pallet's positions
    post("gk/api/incomings/quantity-reclamations/{id}/pallets/{palletId}/positions") {
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val pallet = act["pallets"]?.jsonArray.orEmpty().map { it.jsonObject }.find { it.text("id") == param("palletId") } ?: return@post empty(404)
        var positions = palletPositions(act)
        for (saved in (standInJson.parseToJsonElement(text) as JsonArray).map { it.jsonObject }) {
            val counted = buildJsonObject {
                put("countedQuantity", saved.getValue("quantity"))
                listOf("expirationDateTime", "productionDateTime").forEach { key -> saved[key]?.takeIf { it != JsonNull }?.let { put(key, it) } }
            }
            val onPallet = positions.find { it.text("palletId") == param("palletId") && it.text("article") == saved.text("article") }
            positions = if (onPallet != null) positions.map { if (it === onPallet) it.merge(counted) else it } else {
                val product = positions.find { it.text("article") == saved.text("article") } ?: return@post empty(404)
                positions + JsonObject(product.filterKeys { it in setOf("article", "itemName", "unitOfMeasureCode", "shelfLifeForOverdeliveredRequired", "barcodes") }).merge(buildJsonObject {
                    put("id", data.nextId().toString())
                    put("palletId", param("palletId").toLong())
                    put("incomingQuantity", 0.0)
                    put("expirationDateTime", JsonNull)
                    put("entrustedItemFlag", pallet["entrustedFlag"] ?: JsonPrimitive(false))
                    put("affordances", JsonArray(emptyList()))
                }).merge(counted)
            }
        }
        val added = positions.size - palletPositions(act).size
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject {
                put("palletPositions", JsonArray(positions))
                put("pallets", JsonArray(it["pallets"]?.jsonArray.orEmpty().map { p ->
                    if (p.jsonObject.text("id") != param("palletId")) p
                    else p.jsonObject.merge(buildJsonObject { put("positionsCount", (p.jsonObject.text("positionsCount")?.toInt() ?: 0) + added) })
                }))
            })
        }
        empty()
    }
    // GK: a pallet of the act's incoming (by its number) added to a quantity act, with no positions yet; and the act finished (FIN)
    post("gk/api/incomings/reclamations/{id}/pallets") {
        val number = body<JsonObject>().text("palletNumber")
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val incoming = data.objects("incomings").find { it.text("id") == act.text("incomingId") } ?: return@post empty(404)
        val pallet = incoming["pallets"]?.jsonArray.orEmpty().map { it.jsonObject }.find { it.text("number") == number } ?: return@post empty(404)
        data.change("acts-disagreement", "id", param("id")) {
            val pallets = it["pallets"]?.jsonArray.orEmpty()
            if (pallets.any { p -> p.jsonObject.text("id") == pallet.text("id") }) it else it.merge(buildJsonObject {
                put("pallets", JsonArray(pallets + buildJsonObject {
                    put("id", pallet.getValue("id"))
                    put("positionsCount", 0)
                    put("palletNumber", number)
                    put("entrustedFlag", pallet["entrustedFlag"] ?: JsonPrimitive(false))
                }))
            })
        }
        empty()
    }
    put("gk/api/incomings/reclamations/{id}/finish") {
        data.change("acts-disagreement", "id", param("id")) { it.merge(buildJsonObject { put("status", "FIN") }) }
            ?: return@put empty(404)
        empty()
    }
    // GK: a stamp checked before it is counted into a package's box: one already counted on the act is refused
    post("gk/api/incomings/reclamations/{id}/pallets/{palletId}/alcohol-sets/validate-stamp") {
        val request = body<JsonObject>()
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@post empty(404)
        val counted = palletPositions(act).flatMap { it["stamps"]?.jsonArray.orEmpty() }
        if (request.getValue("number") in counted) {
            return@post json(buildJsonObject { put("message", "Марка уже отсканирована") }, status = 400)
        }
        empty()
    }
    // GK: a package's box finished (or not) with its counted items: it is checked and kept with its position
    patch("gk/api/incomings/reclamations/{id}/pallets/{palletId}/positions/{positionId}/boxes/{boxId}") {
        val request = body<JsonObject>()
        val act = data.objects("acts-disagreement").find { it.text("id") == param("id") } ?: return@patch empty(404)
        val position = palletPositions(act).find { it.text("palletId") == param("palletId") && it.text("id") == param("positionId") }
            ?: return@patch empty(404)
        val box = position["boxes"]?.jsonArray?.map { it.jsonObject }?.find { it.text("id") == param("boxId") }
            ?: return@patch empty(404)
        val finished = request.text("checkFinished").toBoolean()
        val changedBox = box.merge(buildJsonObject {
            put("checkFinished", finished)
            put("checkStatus", if (finished) "SUCCESS" else "VIOLATION")
            request.text("itemsQuantity")?.let { put("itemsQuantity", it.toInt()) }
        })
        val changed = position.merge(buildJsonObject {
            put("boxes", JsonArray(position.getValue("boxes").jsonArray.map { if (it.jsonObject.text("id") == param("boxId")) changedBox else it }))
        })
        data.change("acts-disagreement", "id", param("id")) {
            it.merge(buildJsonObject {
                put("palletPositions", JsonArray(palletPositions(it).map { p -> if (p.text("id") == position.text("id")) changed else p }))
            })
        }
        json(changedBox)
    }
    // GK: an incoming position's alcohol boxes
    get("gk/api/incomings/{id}/positions/{positionId}/alcohol-boxes") {
        json(JsonArray(data.objects("incoming-alcohol-boxes").filter { it.text("incomingId") == param("id") && it.text("positionId") == param("positionId") }
            .map { JsonObject(it - "incomingId" - "positionId" - "quantity" - "targetQuantity" - "amCountInBox") }))
    }
    // GK: a box's shortage recorded as a violation; answers the box's scanning task
    put("gk/api/incomings/{id}/positions/{positionId}/alcohol-boxes/{boxId}/violation") {
        val box = data.change("incoming-alcohol-boxes", "id", param("boxId")) { it.merge(buildJsonObject { put("checkStatus", "VIOLATION") }) }
            ?: return@put empty(404)
        json(buildJsonObject {
            put("quantity", box.getValue("quantity")); put("targetQuantity", box.getValue("targetQuantity"))
            put("amCountInBox", box.getValue("amCountInBox")); put("affordances", JsonArray(emptyList()))
        })
    }
    // GK: one incoming (registered after the literal `incomings/...` routes above, which it would shadow)
    get("gk/api/incomings/{id}") {
        val incoming = data.objects("incomings").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(JsonObject(incoming - "typeCode" - "archive" - "palletPositions" - "reports" - "pallets"))
    }
}

/** The acceptance's routes: an incoming's printable reports and their printing on a store printer. */
fun Routes.taskManagerAcceptance() {
    // GK: the reports of an incoming that can be printed
    get("gk/api/incomings/{id}/reports") {
        val incoming = data.objects("incomings").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(incoming["reports"] ?: JsonArray(emptyList()))
    }
    // GK: prints the chosen reports of an incoming on a store printer; a report the incoming lacks or an unknown
    // printer is refused
    put("gk/api/incomings/{id}/reports/print") {
        val incoming = data.objects("incomings").find { it.text("id") == param("id") } ?: return@put empty(404)
        val request = body<JsonObject>()
        val known = incoming["reports"]?.jsonArray.orEmpty().map { it.jsonObject.text("type") }
        val types = request["types"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        val printer = request["printParameters"]?.jsonObject?.text("printerName")
        val printers = data.objects("printers").map { it.text("name") }
        if (types.isEmpty() || !known.containsAll(types) || printer !in printers) return@put empty(400)
        empty()
    }
}

/** The acceptance's pallets of an incoming and a pallet's positions. */
fun Routes.taskManagerAcceptancePallets() {
    // GK: an incoming's pallets (of those holding an item, when asked)
    get("gk/api/incomings/{id}/pallets") {
        val incoming = data.objects("incomings").find { it.text("id") == param("id") } ?: return@get empty(404)
        val item = query("itemId")
        json(JsonArray(incoming["pallets"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { pallet -> item == null || pallet["positions"]?.jsonArray.orEmpty().any { it.jsonObject.text("article") == item } }
            .map { JsonObject(it - "positions") }))
    }
    // GK: the positions on one pallet of an incoming
    get("gk/api/incomings/{id}/pallets/{palletId}/positions") {
        val incoming = data.objects("incomings").find { it.text("id") == param("id") } ?: return@get empty(404)
        val pallet = incoming["pallets"]?.jsonArray.orEmpty().map { it.jsonObject }.find { it.text("id") == param("palletId") }
            ?: return@get empty(404)
        json(pallet["positions"] ?: JsonArray(emptyList()))
    }
}

/** The product acceptance: a position's RSL status and its saved quantities. */
fun Routes.taskManagerAcceptancePosition() {
    // GK: a position's RSL status for the sent quantity and date: the question that the start data gives the position
    // (`incoming-rsl`) until the user has answered one, else DONE with the sent quantity
    put("gk/api/incomings/{id}/positions/{positionId}/rsl/calculate-rsl-status") {
        val request = body<JsonObject>()
        val answered = request.any { (key, value) -> key != "correctedQuantity" && key != "expirationDateTime" && value != JsonNull }
        val question = data.objects("incoming-rsl").find { it.text("incomingId") == param("id") && it.text("positionId") == param("positionId") }
        json(buildJsonObject {
            put("calculationState", question?.takeUnless { answered }?.getValue("calculationState") ?: JsonPrimitive("DONE"))
            put("message", question?.takeUnless { answered }?.get("message") ?: JsonNull)
            put("newCorrectedQuantity", request.getValue("correctedQuantity"))
            put("rslData", JsonNull)
        })
    }
    // GK: the counted, returned quantities and dates of an incoming's positions, kept by position
    put("gk/api/incomings/{id}/positions") {
        body<JsonArray>().map { it.jsonObject }.forEach { sent ->
            val kept = JsonObject(sent + ("incomingId" to JsonPrimitive(param("id"))))
            data.change("incoming-position-counts", "posId", sent.text("posId")!!) { kept } ?: data.add("incoming-position-counts", kept)
        }
        empty()
    }
}

/** An act of disagreement as GK lists it. */
private fun reclamation(act: JsonObject): JsonObject = buildJsonObject {
    put("id", act.getValue("id"))
    put("reclamationNumber", act.getValue("number"))
    listOf("ttnNumber", "creationDate", "incomingId", "supplierName", "status", "positionsType", "affordances", "incomingEntrustedFlag")
        .forEach { key -> act[key]?.let { put(key, it) } }
}

/** The counted positions of a quantity act, each with its pallet's id. */
private fun palletPositions(act: JsonObject): List<JsonObject> = act["palletPositions"]?.jsonArray.orEmpty().map { it.jsonObject }

/** The acceptance's pallet details: the violation types GK offers and the saving of an incoming's pallets. */
fun Routes.taskManagerAcceptancePalletDetails() {
    get("gk/api/incomings/logistic-units/violation-types") { json(data["incoming-pallet-violations"]) }
    // GK: the sent pallets' confirmation, difference, violation and received weight replace the incoming's
    put("gk/api/incomings/{id}/pallets") {
        val changes = body<JsonArray>().map { it.jsonObject }
        data.change("incomings", "id", param("id")) { incoming ->
            incoming.merge(buildJsonObject {
                put("pallets", JsonArray(incoming["pallets"]?.jsonArray.orEmpty().map { it.jsonObject }.map { pallet ->
                    changes.find { it.text("id") == pallet.text("id") }?.let { pallet.merge(JsonObject(it - "id")) } ?: pallet
                }))
            })
        } ?: return@put empty(404)
        empty()
    }
    // GK: the scanned pallet of no incoming joins the incoming as its excess pallet (the one pallet that may be deleted)
    post("gk/api/incomings/{id}/pallets/excess") {
        data.change("incomings", "id", param("id")) { incoming ->
            val pallets = incoming["pallets"]?.jsonArray.orEmpty()
            incoming.merge(buildJsonObject {
                put("pallets", JsonArray(pallets + buildJsonObject {
                    put("id", data.nextId()); put("number", query("number").orEmpty()); put("positionsCount", 0)
                    put("hasDifference", JsonNull); put("confirmed", false); put("incomingId", param("id").toLong())
                    put("violationTypeName", JsonNull); put("excess", true); put("packingUnitWeight", JsonNull)
                    put("receivedWeight", JsonNull); put("minDiffWeight", pallets.firstOrNull()?.jsonObject?.get("minDiffWeight") ?: JsonNull)
                    put("affordances", JsonArray(listOf(JsonPrimitive("delete")))); put("entrustedFlag", false)
                    put("positions", JsonArray(emptyList()))
                }))
            })
        } ?: return@post empty(404)
        empty()
    }
}

/** The acceptance's excise stamps of an incoming's alcohol boxes. */
fun Routes.taskManagerAcceptanceAlcoholStamps() {
    fun stamp(incoming: String, code: String?) =
        data.objects("incoming-alcohol-stamps").find { it.text("incomingId") == incoming && it.text("stampCode") == code }
    fun box(id: String?) = data.objects("incoming-alcohol-boxes").find { it.text("id") == id }
    // GK: a stamp of the incoming with the box it lies in
    get("gk/api/incomings/{id}/positions/alcohol-stamps") {
        val stamp = stamp(param("id"), query("stampCode")) ?: return@get empty(404)
        val box = box(stamp.text("boxId")) ?: return@get empty(404)
        json(buildJsonObject {
            put("stampCode", stamp.getValue("stampCode"))
            put("article", stamp.getValue("article"))
            put("box", JsonObject(box - "incomingId" - "positionId" - "quantity" - "targetQuantity" - "amCountInBox"))
        })
    }
    // GK: a stamp fits a position's set when it lies in a box of that position
    post("gk/api/incomings/{id}/positions/{positionId}/alcohol-sets/validate-stamp") {
        val box = box(stamp(param("id"), body<JsonObject>().text("value"))?.text("boxId"))
        if (box?.text("positionId") == param("positionId")) empty() else empty(400)
    }
    // GK: a box's scanning task
    get("gk/api/incomings/{id}/positions/{positionId}/alcohol-boxes/{boxId}/scanning-task") {
        val box = box(param("boxId"))?.takeIf { it.text("positionId") == param("positionId") } ?: return@get empty(404)
        json(buildJsonObject {
            put("quantity", box.getValue("quantity")); put("targetQuantity", box.getValue("targetQuantity"))
            put("amCountInBox", box.getValue("amCountInBox")); put("affordances", JsonArray(emptyList()))
        })
    }
}

/**
 * The acceptance's marked positions (`incoming-positions`: each with its `incomingId`, whether GK asks a production date
 * with a data matrix, `productionDateRequired`, the data matrices it took, `cises`, and for no-tax alcohol the waybill's
 * quantities with and without data matrices).
 */
fun Routes.taskManagerAcceptanceCises() {
    // GK: an incoming's positions
    get("gk/api/incomings/{id}/positions") {
        json(JsonArray(data.objects("incoming-positions").filter { it.text("incomingId") == param("id") }
            .map { JsonObject(it - "incomingId" - "productionDateRequired" - "cises" - "withDatamatrixTnQuantity" - "withoutDatamatrixTnQuantity" - "withoutDatamatrixQuantity") }))
    }
    // GK: a no-tax alcohol position's quantities by the waybill with and without data matrices, and those taken
    get("gk/api/incomings/{id}/positions/no-tax-alcohol-datamatrix-quantity") {
        val position = data.objects("incoming-positions")
            .find { it.text("incomingId") == param("id") && it.text("article") == query("article") } ?: return@get empty(404)
        json(buildJsonObject {
            listOf("withDatamatrixTnQuantity", "withoutDatamatrixTnQuantity", "withoutDatamatrixQuantity").forEach { key ->
                position[key]?.let { put(key, it) }
            }
            put("scanDatamatrixQuantity", position["cises"]?.jsonArray.orEmpty().size)
            put("affordances", position["affordances"] ?: JsonArray(emptyList()))
        })
    }
    // GK: a scanned data matrix of a position (by its article); a position that needs a production date refuses one
    // sent without it
    post("gk/api/incomings/{id}/cises") {
        val request = body<JsonObject>()
        val position = data.objects("incoming-positions")
            .find { it.text("incomingId") == param("id") && it.text("article") == request.text("ean") }
            // a data matrix sent without its EAN (MGK's markable alcohol) is the MGK's route's
            ?: return@post if (request.text("ean") == null) pass else empty(404)
        if (position["productionDateRequired"]?.jsonPrimitive?.content == "true" && request.text("productionDate").isNullOrEmpty()) {
            return@post json(buildJsonObject { put("code", "NEED_PRODUCTION_DATE_ERROR"); put("message", "Production date is required") }, 422)
        }
        // a code sent by its EAN alone (the order details' check) is not kept
        request["dataMatrix"]?.let { code ->
            data.change("incoming-positions", "id", position.text("id")!!) {
                it.merge(buildJsonObject { put("cises", JsonArray(it["cises"]?.jsonArray.orEmpty() + code)) })
            }
        }
        empty()
    }
}
