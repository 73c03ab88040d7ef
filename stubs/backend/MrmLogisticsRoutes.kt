// Stand-in for the app's backends: the MRM logistics routes: roll cages on the MRM backend (the seal actions are the legacy core routes'), printers, price-tag layouts, printing and the incomings (acceptance) and the acts of disagreement (reclamations) on its GK (mrm-gk/); the pallets of pallet sorting; the shipments of return and relocation; the local inventories; the 5Post parameters.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/** The time form of the seal actions' created_at, as the app parses it. */
private val CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)

/** The string value of [key] in a JSON object, or null. */
private fun JsonElement.string(key: String): String? =
    (this as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.takeIf { p -> p.isString || p.toString() != "null" }?.content }

/** The stand-in's placeholder photo (a plain square, PNG). */
private val PLACEHOLDER_PHOTO: ByteArray by lazy {
    ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
}

private fun JsonObject.with(key: String, value: JsonElement) = JsonObject(this + (key to value))

private fun Call.bodyObject(): JsonObject = standInJson.parseToJsonElement(text.ifBlank { "{}" }).jsonObject

/**
 * GK's price-tag layouts for items of [itemType] (all when null): those whose `itemTypes` hold it (a layout without
 * `itemTypes` is for every type); the saved or default layout stays when it is among them, else the first is. The
 * `itemTypes` are the stand-in's, not in the answer.
 */
fun layoutsOfType(stored: JsonObject, itemType: String?): JsonObject {
    fun JsonElement.forType() = itemType == null || (jsonObject["itemTypes"] as? JsonArray)?.any { it.jsonPrimitive.content == itemType } != false
    fun JsonElement.plain() = JsonObject(jsonObject - "itemTypes")
    val layouts = stored["layouts"]!!.jsonArray.filter { it.forType() }
    val default = stored["savedOrDefaultLayout"]?.takeIf { saved -> layouts.any { it.string("layout") == saved.string("layout") } } ?: layouts.firstOrNull()
    return JsonObject(stored + mapOf("layouts" to JsonArray(layouts.map { it.plain() }), "savedOrDefaultLayout" to (default?.plain() ?: JsonNull)))
}

/** An item's type as GK holds it: the `itemType` of its incoming positions (`incoming-positions`); null when none holds it. */
fun itemTypeOf(data: Data, itemId: String): String? = data.objects("incoming-positions").firstOrNull { it.text("article") == itemId }?.text("itemType")

fun Routes.mrmLogistics() {
    // Roll cages (layout and management): departments, their cages, one cage with its items, and
    // the changes the app sends (cage status, item status, added and removed items), kept in
    // `mrm_roll_cages`.
    fun cages() = data["mrm_roll_cages"].jsonArray.map { it.jsonObject }
    fun keep(cages: List<JsonObject>) { data["mrm_roll_cages"] = JsonArray(cages) }
    fun Call.cage(key: String): JsonObject? = cages().firstOrNull { it.string("number") == param(key) || it.string("id") == param(key) }
    fun notFound() = json(buildJsonObject { put("detail", "Not found.") }, 404)
    fun summary(cage: JsonObject) = JsonObject(cage - "items" - "department_id")

    get("api/pallet-sorting/departments/") {
        json(JsonArray(cages().groupBy { it["department_id"]!!.jsonPrimitive.content.toInt() }.map { (department, list) ->
            buildJsonObject { put("department_id", department); put("rollcage_count", list.size) }
        }))
    }
    get("api/pallet-sorting/departments/{department_id}/rollcages/") {
        val statuses = query["status"].orEmpty()
        json(JsonArray(cages().filter {
            it.string("department_id") == param("department_id") && (statuses.isEmpty() || it.string("status") in statuses)
        }.map(::summary)))
    }
    get("api/pallet-sorting/rollcages/{roll_cage_number}/") { cage("roll_cage_number")?.let { json(it) } ?: notFound() }
    patch("api/pallet-sorting/rollcages/{roll_cage_number}/") {
        val cage = cage("roll_cage_number") ?: return@patch notFound()
        val changed = cage.with("status", bodyObject()["status"]!!)
        keep(cages().map { if (it.string("id") == cage.string("id")) changed else it })
        json(changed)
    }
    post("api/pallet-sorting/rollcages/{roll_cage_number}/add_item/") {
        val cage = cage("roll_cage_number") ?: return@post notFound()
        val request = bodyObject()
        val item = buildJsonObject {
            request.forEach { (key, value) -> put(key, value) }
            put("posted_count", 0f)
            put("photos", kotlinx.serialization.json.JsonNull)
        }
        val changed = cage.with("items", JsonArray(cage["items"]!!.jsonArray.filter { it.string("plu") != request.string("plu") } + item))
        keep(cages().map { if (it.string("id") == cage.string("id")) changed else it })
        json(changed)
    }
    patch("api/pallet-sorting/rollcages/{roll_cage_id}/items/{plu}/") {
        val cage = cage("roll_cage_id") ?: return@patch notFound()
        val request = bodyObject()
        var updated: JsonObject? = null
        val items = cage["items"]!!.jsonArray.map { item ->
            if (item.string("plu") == param("plu")) {
                item.jsonObject.with("status", request["status"]!!).with("posted_count", request["posted_count"]!!).also { updated = it }
            } else item
        }
        keep(cages().map { if (it.string("id") == cage.string("id")) cage.with("items", JsonArray(items)) else it })
        updated?.let { json(buildJsonObject { put("status", it["status"]!!); put("posted_count", it["posted_count"]!!) }) } ?: notFound()
    }
    delete("api/pallet-sorting/rollcages/{roll_cage_id}/items/{plu}/") {
        val cage = cage("roll_cage_id") ?: return@delete notFound()
        val items = cage["items"]!!.jsonArray.filter { it.string("plu") != param("plu") }
        keep(cages().map { if (it.string("id") == cage.string("id")) cage.with("items", JsonArray(items)) else it })
        empty(204)
    }

    // GK of the MRM backend (mrm-gk/): the store's properties, its printers (of the type and thermo kind asked) and
    // price-tag layouts (for the item and type asked; each item's of its type), and price-tag printing, whose jobs are
    // kept in `mrm_print_jobs`; the items with selling price 0 (the Aura common features routes' `price-checks`) are not printed. The PLUs printed
    // are kept in `mrm_items_printed`.
    get("mrm-gk/api/store/properties") { json(data["mrm_store_properties"]) }
    get("mrm-gk/api/printers") {
        json(JsonArray(data["mrm_printers"].jsonArray.filter { printer ->
            (query("type") == null || printer.string("type") == query("type")) && (query("thermo") == null || printer.string("thermo") == query("thermo"))
        }))
    }
    get("mrm-gk/api/price-tags/layouts") {
        val layouts = layoutsOfType(data["mrm_price_tag_layouts"].jsonObject, query("itemType"))
        json(query("itemId")?.let { layouts.with("itemId", JsonPrimitive(it)) } ?: layouts)
    }
    get("mrm-gk/api/price-tags/items-layouts") {
        val ids = query["itemIds"].orEmpty().flatMap { it.split(',') }
        json(JsonArray(ids.map { id -> layoutsOfType(data["mrm_price_tag_layouts"].jsonObject, itemTypeOf(data, id)).with("itemId", JsonPrimitive(id)) }))
    }
    post("mrm-gk/api/price-tags/safeprint") {
        val jobs = standInJson.parseToJsonElement(text).jsonArray
        data["mrm_print_jobs"] = JsonArray((if (data.has("mrm_print_jobs")) data["mrm_print_jobs"].jsonArray else emptyList()) + jobs)
        val zeroPrice = data.objects("price-checks").filter { it.string("sellingPrice")?.toDoubleOrNull() == 0.0 }.mapNotNull { it.string("article") }
        json(buildJsonObject { put("zeroPriceItems", JsonArray(jobs.mapNotNull { it.string("itemId") }.filter { it in zeroPrice }.map(::JsonPrimitive))) })
    }
    // The employee's QR badge printed on the printer picked in the profile (the app sends it to the backend's root), kept
    // in `print-jobs` (its path and body).
    post("api/badges/print") {
        data.add("print-jobs", buildJsonObject { put("path", path); put("body", standInJson.parseToJsonElement(text)) })
        empty()
    }
    post("api/items_printed/") {
        val printed = standInJson.parseToJsonElement(text).jsonArray
        data["mrm_items_printed"] = JsonArray((if (data.has("mrm_items_printed")) data["mrm_items_printed"].jsonArray else emptyList()) + printed)
        empty()
    }

    // Acts of disagreement (GK's reclamations of incomings): the list filtered by status, positions
    // type and act type, and an act's information (also as edited), positions and attachments; kept in
    // `mrm_reclamations`, each with its "information", "positions" and "attachments". Declared
    // before the incomings, whose `{incomingId}` would take "reclamations".
    fun reclamations() = data["mrm_reclamations"].jsonArray.map { it.jsonObject }
    fun Call.reclamation() = reclamations().firstOrNull { it.string("id") == param("reclamationId") }
    get("mrm-gk/api/incomings/reclamations") {
        val statuses = query["statuses"].orEmpty()
        val positionsType = query("positionsType")
        val type = query("type")
        json(JsonArray(reclamations().filter {
            (statuses.isEmpty() || it.string("status") in statuses) &&
                (positionsType == null || it.string("positionsType") == positionsType) &&
                (type == null || it.string("type") == type)
        }.map { JsonObject(it - "information" - "positions" - "attachments" - "type" - "pallets") }))
    }
    // The sections' counts: the acts of quality and of quantity in the statuses asked for, and those
    // that wait for a shelf life.
    get("mrm-gk/api/incomings/reclamations/information") {
        val statuses = query["statuses"].orEmpty()
        val acts = reclamations().filter { statuses.isEmpty() || it.string("status") in statuses }
        json(buildJsonObject {
            put("quantityOfNotReleasedQualityTypeDocs", acts.count { it.string("type") == "QUALITY" })
            put("quantityOfNotReleasedQuantityTypeDocs", acts.count { it.string("type") == "QUANTITY" })
            put("quantityOfNeedInputShelfLifeDocs", acts.count { it.string("needInputShelfLifeboolean") == "true" })
        })
    }
    // An act of quantity's pallets (with their positions' count) and a pallet's positions.
    get("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets") {
        reclamation()?.get("pallets")?.let { json(it) } ?: notFound()
    }
    get("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions") {
        val act = reclamation() ?: return@get notFound()
        json(JsonArray(act["positions"]?.jsonArray.orEmpty().filter { it.string("palletId") == param("palletId") }))
    }
    // A new act of an incoming (its consignment note and supplier, made today with what the app
    // sends: type, positions type, status), kept with empty information, positions and attachments.
    post("mrm-gk/api/incomings/reclamations") {
        val request = bodyObject()
        val incoming = data["mrm_incomings"].jsonArray.firstOrNull { it.string("id") == request.string("incomingId") } ?: return@post notFound()
        val id = data.nextId()
        val act = JsonObject(request + mapOf(
            "id" to JsonPrimitive(id),
            "reclamationNumber" to JsonPrimitive("R-$id"),
            "ttnNumber" to JsonPrimitive(incoming.string("consignmentNote")),
            "creationDate" to JsonPrimitive(DateTimeFormatter.ofPattern("dd.MM.yyyy").format(java.time.LocalDate.now())),
            "incomingId" to JsonPrimitive(incoming.string("id")!!.toLong()),
            "supplierName" to JsonPrimitive(incoming.string("supplierName")),
            "affordances" to JsonArray(emptyList()),
            "information" to buildJsonObject { put("id", id) },
            "positions" to JsonArray(emptyList()),
            "attachments" to JsonArray(emptyList()),
        ))
        data["mrm_reclamations"] = JsonArray(reclamations() + act)
        json(JsonObject(act - "information" - "positions" - "attachments"))
    }
    // An act's status as the app sets it (DEL when it deletes the act).
    patch("mrm-gk/api/incomings/reclamations/{reclamationId}") {
        val act = reclamation() ?: return@patch notFound()
        data["mrm_reclamations"] = JsonArray(reclamations().map { if (it == act) JsonObject(it + bodyObject()) else it })
        empty()
    }
    // The defects (positions) of an act of quality: the characteristics a defect may have, a new
    // defect of a pallet's product (named as the incoming's position of that article), changed
    // defects of a pallet (kept as sent), one defect, and defects removed.
    fun keepPositions(act: JsonObject, positions: List<JsonElement>) {
        data["mrm_reclamations"] = JsonArray(reclamations().map { if (it == act) it.with("positions", JsonArray(positions)) else it })
    }
    fun JsonObject.positions() = this["positions"]?.jsonArray.orEmpty()
    get("mrm-gk/api/incomings/quality-reclamations/{reclamationId}/defect-characteristics") {
        reclamation() ?: return@get notFound()
        json(data["mrm_defect_characteristics"])
    }
    post("mrm-gk/api/incomings/quality-reclamations/{reclamationId}/pallet-positions") {
        val act = reclamation() ?: return@post notFound()
        val request = bodyObject()
        val incoming = data["mrm_incomings"].jsonArray.firstOrNull { it.string("id") == act.string("incomingId") }?.jsonObject
        val product = incoming?.get("palletPositions")?.jsonArray.orEmpty().firstOrNull {
            it.string("article") == request.string("article") && it.string("palletNumber") == request.string("palletNumber")
        }?.jsonObject ?: return@post notFound()
        val position = JsonObject(request + mapOf(
            "id" to JsonPrimitive("P-${data.nextId()}"),
            "itemName" to product["itemName"]!!,
            "unitOfMeasureCode" to product["unitOfMeasureCode"]!!,
            "incomingQuantity" to product["targetQuantity"]!!,
            "palletId" to product["palletId"]!!,
            "status" to JsonPrimitive("CREATED"),
        ))
        keepPositions(act, act.positions() + position)
        json(position)
    }
    patch("mrm-gk/api/incomings/quality-reclamations/{reclamationId}/pallets/{palletId}/positions") {
        val act = reclamation() ?: return@patch notFound()
        val changes = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonObject }.associateBy { it.string("id") }
        keepPositions(act, act.positions().map { position ->
            val change = changes[position.string("id")]?.takeIf { position.string("palletId") == param("palletId") }
                ?: return@map position
            // the count of units comes as text and is kept as the number it is read as
            val count = change.string("expirationUnitCount")?.toIntOrNull()?.let(::JsonPrimitive) ?: JsonNull
            JsonObject(position.jsonObject + change + ("expirationUnitCount" to count))
        })
        empty()
    }
    get("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}") {
        reclamation()?.positions()?.firstOrNull { it.string("id") == param("positionId") && it.string("palletId") == param("palletId") }
            ?.let { json(it) } ?: notFound()
    }
    delete("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions") {
        val act = reclamation() ?: return@delete notFound()
        val ids = standInJson.parseToJsonElement(text).jsonArray.map { (it as? JsonPrimitive)?.content }
        keepPositions(act, act.positions().filterNot { it.string("id") in ids && it.string("palletId") == param("palletId") })
        empty()
    }
    // The positions of an act of quantity as the app counts them on a pallet: a scanned product found (by article: its
    // position in the act, this pallet's first, else the incoming's product), new positions saved by article
    // (counted as sent; a product not yet in the act is added with what the incoming's positions say of it), counted
    // quantities and dates changed, tobacco CIS codes bound (kept in the position's `cises`, each counted one) and
    // unbound (one, or all when none is named); a pallet's count of positions counts the new ones.
    fun keepActPositions(act: JsonObject, positions: List<JsonElement>, palletId: String? = null, added: Int = 0) {
        val pallets = act["pallets"]?.jsonArray?.map { pallet ->
            if (pallet.string("id") != palletId) pallet
            else pallet.jsonObject.with("positionsCount", JsonPrimitive((pallet.string("positionsCount")?.toInt() ?: 0) + added))
        }
        data["mrm_reclamations"] = JsonArray(reclamations().map {
            if (it != act) it else it.with("positions", JsonArray(positions)).let { kept -> pallets?.let { p -> kept.with("pallets", JsonArray(p)) } ?: kept }
        })
    }
    fun Call.incomingProduct(act: JsonObject, article: String?) = data["mrm_incomings"].jsonArray
        .firstOrNull { it.string("id") == act.string("incomingId") }?.jsonObject?.get("palletPositions")?.jsonArray.orEmpty()
        .map { it.jsonObject }.sortedBy { it.string("palletId") != param("palletId") }.firstOrNull { it.string("article") == article }
    post("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/item-searches") {
        val act = reclamation()?.takeIf { it.string("type") == "QUANTITY" } ?: return@post pass
        val ids = bodyObject()["itemIds"]?.jsonArray.orEmpty().mapNotNull { (it as? JsonPrimitive)?.content }
        val position = act.positions().sortedBy { it.string("palletId") != param("palletId") }.firstOrNull { it.string("article") in ids }?.jsonObject
        val product = if (position == null) ids.firstNotNullOfOrNull { incomingProduct(act, it) } else null
        json(JsonArray(listOfNotNull(position ?: product).map { found ->
            buildJsonObject {
                put("positionId", position?.get("id") ?: JsonNull)
                put("article", found["article"]!!)
                put("fullName", found["itemName"]!!)
                put("incomingQuantity", position?.get("incomingQuantity") ?: product?.get("targetQuantity") ?: JsonPrimitive(0))
                put("unitOfMeasureCode", found["unitOfMeasureCode"]!!)
                put("shelfLifeForOverdeliveredRequired", position?.get("shelfLifeForOverdeliveredRequired") ?: JsonPrimitive("NOT_REQUIRED"))
                put("affordances", position?.get("affordances") ?: JsonArray(emptyList()))
            }
        }))
    }
    post("mrm-gk/api/incomings/quantity-reclamations/{reclamationId}/pallets/{palletId}/positions") {
        val act = reclamation() ?: return@post pass
        var positions = act.positions().toList()
        for (saved in standInJson.parseToJsonElement(text).jsonArray.map { it.jsonObject }) {
            val counted = buildJsonObject {
                put("countedQuantity", saved["quantity"]!!)
                saved["expirationDateTime"]?.takeIf { it != JsonNull }?.let { put("expirationDateTime", it) }
                saved["productionDateTime"]?.takeIf { it != JsonNull }?.let { put("productionDateTime", it) }
            }
            val onPallet = positions.firstOrNull { it.string("article") == saved.string("article") && it.string("palletId") == param("palletId") }
            positions = if (onPallet != null) {
                positions.map { if (it === onPallet) JsonObject(it.jsonObject + counted) else it }
            } else {
                val product = incomingProduct(act, saved.string("article")) ?: return@post notFound()
                val pallet = act["pallets"]?.jsonArray.orEmpty().firstOrNull { it.string("id") == param("palletId") } ?: return@post notFound()
                positions + JsonObject(buildJsonObject {
                    put("id", "Q-${data.nextId()}")
                    put("article", product["article"]!!)
                    put("itemName", product["itemName"]!!)
                    put("unitOfMeasureCode", product["unitOfMeasureCode"]!!)
                    put("incomingQuantity", if (product.string("palletId") == param("palletId")) product["targetQuantity"]!! else JsonPrimitive(0))
                    put("expirationDateTime", JsonNull)
                    put("productionDateTime", JsonNull)
                    put("entrustedItemFlag", pallet.jsonObject["entrustedFlag"] ?: JsonPrimitive(false))
                    put("shelfLifeForOverdeliveredRequired", "NOT_REQUIRED")
                    put("affordances", JsonArray(emptyList()))
                    put("palletId", param("palletId").toLong())
                } + counted)
            }
        }
        keepActPositions(act, positions, param("palletId"), positions.size - act.positions().size)
        empty()
    }
    patch("mrm-gk/api/incomings/quantity-reclamations/{reclamationId}/pallets/{palletId}/positions") {
        val act = reclamation() ?: return@patch pass
        val changes = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonObject }.associateBy { it.string("id") }
        keepActPositions(act, act.positions().map { position ->
            val change = changes[position.string("id")]?.takeIf { position.string("palletId") == param("palletId") } ?: return@map position
            JsonObject(position.jsonObject + change.filterKeys { it != "id" })
        })
        empty()
    }
    fun Call.bindActCises(cises: (List<String>) -> List<String>): Answer {
        val act = reclamation() ?: return pass
        val position = act.positions().firstOrNull { it.string("id") == param("positionId") && it.string("palletId") == param("palletId") }?.jsonObject
            ?: return notFound()
        val before = position["cises"]?.jsonArray.orEmpty().mapNotNull { (it as? JsonPrimitive)?.content }
        val after = cises(before)
        val counted = (position.string("countedQuantity")?.toDouble() ?: 0.0) + after.size - before.size
        keepActPositions(act, act.positions().map {
            if (it.jsonObject === position) position.with("cises", JsonArray(after.map(::JsonPrimitive))).with("countedQuantity", JsonPrimitive(counted)) else it
        })
        return empty()
    }
    post("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}/tobacco-cises") {
        val cis = bodyObject().string("value") ?: return@post json(buildJsonObject { put("detail", "value: required") }, 400)
        bindActCises { it + cis }
    }
    delete("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}/tobacco-cises") {
        val cis = query("tobaccoCis")
        bindActCises { cises -> if (cis == null) emptyList() else cises - cis }
    }
    // A set of alcohol stamps found for the pallet's product (its article): kept in its position's `stamps` and counted in
    // the position's box (the one sent, else its first), each stamp one of the box's `scannedStamps`, as the app counts them.
    post("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets/{palletId}/alcohol-sets/found") {
        val act = reclamation() ?: return@post pass
        val request = bodyObject()
        val stamps = request["stampNumbers"]?.jsonArray.orEmpty()
        val position = act.positions().firstOrNull { it.string("palletId") == param("palletId") && it.string("article") == request.string("article") }
            ?.jsonObject ?: return@post notFound()
        val boxes = position["boxes"]?.jsonArray.orEmpty().map { it.jsonObject }
        val box = boxes.firstOrNull { it.string("id") == request.string("boxId") } ?: boxes.firstOrNull() ?: return@post notFound()
        val counted = box.with("scannedStamps", JsonPrimitive((box.string("scannedStamps")?.toInt() ?: 0) + stamps.size))
        keepActPositions(act, act.positions().map {
            if (it.jsonObject !== position) it else position.with("boxes", JsonArray(boxes.map { b -> if (b === box) counted else b }))
                .with("stamps", JsonArray(position["stamps"]?.jsonArray.orEmpty() + stamps))
        })
        json(buildJsonObject {
            put("stamps", JsonArray(stamps.map { stamp ->
                buildJsonObject { put("number", stamp); put("checkStatus", "NOT_CHECKED"); put("article", position["article"]!!); put("box", counted) }
            }))
            put("box", counted)
        })
    }
    // An act of quantity's pallet added by its number (one of its incoming's, with no positions yet), and the act
    // finished (FIN).
    post("mrm-gk/api/incomings/reclamations/{reclamationId}/pallets") {
        val act = reclamation() ?: return@post pass
        val number = bodyObject().string("palletNumber")
        val pallet = data["mrm_incomings"].jsonArray.firstOrNull { it.string("id") == act.string("incomingId") }?.jsonObject?.get("pallets")?.jsonArray.orEmpty()
            .firstOrNull { it.string("number") == number }?.jsonObject ?: return@post notFound()
        val pallets = act["pallets"]?.jsonArray.orEmpty()
        if (pallets.none { it.string("id") == pallet.string("id") }) {
            data["mrm_reclamations"] = JsonArray(reclamations().map {
                if (it != act) it else it.with("pallets", JsonArray(pallets + buildJsonObject {
                    put("id", pallet["id"]!!)
                    put("positionsCount", 0)
                    put("palletNumber", number)
                    put("entrustedFlag", pallet["entrustedFlag"] ?: JsonPrimitive(false))
                }))
            })
        }
        empty()
    }
    put("mrm-gk/api/incomings/reclamations/{reclamationId}/finish") {
        val act = reclamation() ?: return@put pass
        data["mrm_reclamations"] = JsonArray(reclamations().map { if (it == act) it.with("status", JsonPrimitive("FIN")) else it })
        empty()
    }
    // An act's photos: one added (its file as sent, under its name), one removed.
    post("mrm-gk/api/incomings/reclamations/{reclamationId}/attachments") {
        val act = reclamation() ?: return@post notFound()
        val file = parts().firstOrNull { it.fileName != null } ?: return@post json(buildJsonObject { put("detail", "No file.") }, 400)
        val attachment = buildJsonObject {
            put("id", data.nextId())
            put("reclamationId", act.string("id")!!.toLong())
            put("filename", file.fileName)
            put("size", file.bytes.size)
        }
        data.keepFile("mrm_reclamations", attachment.string("id")!!, file.bytes, file.contentType ?: "image/jpeg")
        data["mrm_reclamations"] = JsonArray(reclamations().map {
            if (it == act) it.with("attachments", JsonArray(it["attachments"]?.jsonArray.orEmpty() + attachment)) else it
        })
        json(attachment)
    }
    delete("mrm-gk/api/incomings/reclamations/{reclamationId}/attachments/{attachmentId}") {
        val act = reclamation() ?: return@delete notFound()
        val kept = act["attachments"]?.jsonArray.orEmpty().filterNot { it.string("id") == param("attachmentId") }
        data["mrm_reclamations"] = JsonArray(reclamations().map { if (it == act) it.with("attachments", JsonArray(kept)) else it })
        empty()
    }
    // An act's photo as the app loads it from the store's GK itself (the configuration's `gk_url`): the file sent for it, or
    // the stand-in's placeholder image for a photo that the data gives without its file (another's are the MGK routes').
    get("gk/api/incomings/reclamations/{reclamationId}/attachments/{attachmentId}/content") {
        reclamation()?.get("attachments")?.jsonArray.orEmpty().firstOrNull { it.string("id") == param("attachmentId") } ?: return@get pass
        val (type, bytes) = data.file("mrm_reclamations", param("attachmentId")) ?: ("image/png" to PLACEHOLDER_PHOTO)
        bytes(bytes, type)
    }
    for (part in listOf("information", "positions", "attachments")) {
        get("mrm-gk/api/incomings/reclamations/{reclamationId}/$part") {
            reclamation()?.get(part)?.let { json(it) } ?: notFound()
        }
    }
    patch("mrm-gk/api/incomings/reclamations/{reclamationId}/information") {
        val act = reclamation() ?: return@patch notFound()
        val information = JsonObject(act["information"]!!.jsonObject + bodyObject())
        data["mrm_reclamations"] = JsonArray(reclamations().map { if (it.string("id") == act.string("id")) it.with("information", information) else it })
        json(information)
    }

    // Full inventories on GK: the store's inventories by status (without their counting areas and
    // controllers), an inventory's counting areas (without their counts) and its controllers, an area's
    // counts and a count's positions; kept in `mrm_full_inventories`, each with its "areas" (each with
    // its "counts", each with its "positions") and "controllers".
    fun fullInventories() = data["mrm_full_inventories"].jsonArray.map { it.jsonObject }
    fun Call.fullInventory() = fullInventories().firstOrNull { it.string("id") == param("inventoryId") }
    fun Call.area() = fullInventory()?.get("areas")?.jsonArray?.firstOrNull { it.string("id") == param("areaId") }?.jsonObject
    fun Call.count() = area()?.get("counts")?.jsonArray?.firstOrNull { it.string("id") == param("countId") }?.jsonObject
    get("mrm-gk/api/full-inventories") {
        val statuses = query["statuses"].orEmpty()
        json(JsonArray(fullInventories().filter { statuses.isEmpty() || it.string("status") in statuses }.map { JsonObject(it - "areas" - "controllers") }))
    }
    get("mrm-gk/api/full-inventories/{inventoryId}/areas") {
        fullInventory()?.let { json(JsonArray(it["areas"]!!.jsonArray.map { area -> JsonObject(area.jsonObject - "counts") })) } ?: notFound()
    }
    get("mrm-gk/api/full-inventories/{inventoryId}/controllers") {
        fullInventory()?.let { json(it["controllers"] ?: JsonArray(emptyList())) } ?: notFound()
    }
    get("mrm-gk/api/full-inventories/{inventoryId}/areas/{areaId}/counts") {
        area()?.let { json(JsonArray(it["counts"]?.jsonArray.orEmpty().map { count -> JsonObject(count.jsonObject - "positions") })) } ?: notFound()
    }
    get("mrm-gk/api/full-inventories/{inventoryId}/areas/{areaId}/counts/{countId}/positions") {
        count()?.let { json(it["positions"] ?: JsonArray(emptyList())) } ?: notFound()
    }
    // A count's positions as the app counts them: a new one of a GK item (`gk-items`) with the quantity
    // and controller sent, and changed ones (quantity and controller as sent); each counted now.
    fun Call.keepCountPositions(change: (List<JsonElement>) -> List<JsonElement>) {
        val count = count()!!
        val area = area()!!.let { area -> area.with("counts", JsonArray(area["counts"]!!.jsonArray.map {
            if (it.string("id") == count.string("id")) count.with("positions", JsonArray(change(count["positions"]?.jsonArray.orEmpty()))) else it
        })) }
        data["mrm_full_inventories"] = JsonArray(fullInventories().map { inventory ->
            if (inventory.string("id") != param("inventoryId")) inventory
            else inventory.with("areas", JsonArray(inventory["areas"]!!.jsonArray.map { if (it.string("id") == area.string("id")) area else it }))
        })
    }
    fun countedNow() = JsonPrimitive(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").format(java.time.LocalDateTime.now()))
    post("mrm-gk/api/full-inventories/{inventoryId}/areas/{areaId}/counts/{countId}/positions") {
        count() ?: return@post notFound()
        val request = bodyObject()
        val item = data.objects("gk-items").firstOrNull { it.string("article") == request.string("itemId") } ?: return@post notFound()
        keepCountPositions { it + buildJsonObject {
            put("id", data.nextId())
            put("itemId", request["itemId"]!!)
            put("itemName", item["fullName"]!!)
            put("countedQuantity", request["countedQuantity"]!!)
            put("unitOfMeasurementCode", item["unitOfMeasureCode"]!!)
            put("merchandiseGroupId", item["merchandiseGroupId"]!!)
            put("updateDateTime", countedNow())
            put("controllerId", request["controllerId"]!!)
        } }
        empty()
    }
    patch("mrm-gk/api/full-inventories/{inventoryId}/areas/{areaId}/counts/{countId}/positions") {
        count() ?: return@patch notFound()
        val changes = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonObject }.associateBy { it.string("id") }
        keepCountPositions { positions ->
            positions.map { position ->
                val change = changes[position.string("id")] ?: return@map position
                JsonObject(position.jsonObject + mapOf(
                    "countedQuantity" to change["countedQuantity"]!!, "controllerId" to change["controllerId"]!!, "updateDateTime" to countedNow(),
                ))
            }
        }
        empty()
    }

    // Local inventories on GK (v2): the store's inventories filtered by status (without their
    // positions, with their count), one inventory with its positions, and a new one (opened today
    // with the name and origin the app sends, no positions); kept in `mrm_local_inventories`.
    fun localInventories() = data["mrm_local_inventories"].jsonArray.map { it.jsonObject }
    fun JsonObject.withoutPositions() =
        JsonObject(this - "positions" + ("positionQty" to JsonPrimitive(this["positions"]?.jsonArray?.size ?: 0)))
    get("mrm-gk/api/inventories/local-inventories") {
        val statuses = query["status"].orEmpty()
        json(JsonArray(localInventories().filter { statuses.isEmpty() || it.string("status") in statuses }.map { it.withoutPositions() }))
    }
    post("mrm-gk/api/inventories/local-inventories/create/from-plu-list") {
        val request = bodyObject()
        val id = data.nextId()
        val inventory = buildJsonObject {
            put("id", id)
            put("name", request.string("name"))
            put("docNum", "LI-$id")
            put("status", "OPEN")
            put("origin", request.string("origin"))
            put("creationDate", DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").format(java.time.LocalDateTime.now()))
            put("positions", JsonArray(emptyList()))
        }
        data["mrm_local_inventories"] = JsonArray(localInventories() + inventory)
        json(inventory.withoutPositions())
    }
    // An item as GK tells it for an inventory (declared before the inventory, whose `{inventoryId}` would take
    // "item-information"): a GK item (`gk-items`) of that article or barcode, else the inventory's position of
    // that PLU or barcode; new when the inventory has no position of it.
    get("mrm-gk/api/inventories/local-inventories/item-information") {
        val code = query("itemCode")
        val positions = localInventories().firstOrNull { it.string("id") == query("inventoryId") }?.get("positions")?.jsonArray.orEmpty()
        val item = data.objects("gk-items").firstOrNull { item ->
            item.string("article") == code || (item["barcodes"] as? JsonArray).orEmpty().any { it.jsonPrimitive.content == code }
        }
        val position = positions.firstOrNull { it.string("plu") == (item?.string("article") ?: code) || it.string("barcode") == code }
        if (item == null && position == null) return@get notFound()
        json(buildJsonObject {
            put("plu", item?.string("article") ?: position?.string("plu"))
            put("name", item?.string("fullName") ?: position?.string("name"))
            put("categoryId", item?.string("merchandiseGroupId") ?: position?.string("categoryId"))
            put("categoryName", item?.string("merchandiseGroupName") ?: position?.string("categoryName"))
            put("barcode", (item?.get("barcodes") as? JsonArray) ?: JsonArray(listOfNotNull(position?.string("barcode")).map(::JsonPrimitive)))
            put("measures", item?.string("unitOfMeasureCode") ?: position?.string("measures"))
            put("netWeight", item?.get("netWeight") ?: JsonNull)
            put("newPlu", position == null)
        })
    }
    get("mrm-gk/api/inventories/local-inventories/{inventoryId}") {
        localInventories().firstOrNull { it.string("id") == param("inventoryId") }?.let { json(it) } ?: notFound()
    }
    // An inventory's name or status as the app changes it (what it sends as null stays), answered with its
    // positions (one that the top task's auto adaptation created, the Aura common features routes' `local-inventories`, is changed there);
    // a position added (of the GK item of its PLU, `gk-items`, with the quantity sent), its counted quantity
    // changed, a position removed.
    fun Call.localInventory() = localInventories().firstOrNull { it.string("id") == param("inventoryId") }
    fun keepLocalInventory(inventory: JsonObject) {
        data["mrm_local_inventories"] = JsonArray(localInventories().map { if (it.string("id") == inventory.string("id")) inventory else it })
    }
    patch("mrm-gk/api/inventories/local-inventories/{inventoryId}") {
        val changes = JsonObject(bodyObject().filterValues { it != JsonNull })
        val inventory = localInventory()
            ?: return@patch data.change("local-inventories", "id", param("inventoryId")) { JsonObject(it + changes) }?.let { json(it) } ?: notFound()
        val changed = JsonObject(inventory + changes)
        keepLocalInventory(changed)
        json(changed)
    }
    post("mrm-gk/api/inventories/local-inventories/{inventoryId}/position") {
        val inventory = localInventory() ?: return@post notFound()
        val request = bodyObject()
        val item = data.objects("gk-items").firstOrNull { it.string("article") == request.string("plu") }
        val position = buildJsonObject {
            put("plu", request["plu"]!!)
            put("name", item?.string("fullName"))
            put("categoryId", item?.string("merchandiseGroupId"))
            put("categoryName", item?.string("merchandiseGroupName"))
            put("accountingQty", item?.get("stock") ?: JsonNull)
            put("countQty", request["countQty"] ?: JsonNull)
            put("barcode", (item?.get("barcodes") as? JsonArray)?.firstOrNull() ?: JsonNull)
            put("measures", item?.string("unitOfMeasureCode"))
        }
        keepLocalInventory(inventory.with("positions", JsonArray(inventory.positions().filter { it.string("plu") != request.string("plu") } + position)))
        json(position)
    }
    patch("mrm-gk/api/inventories/local-inventories/{inventoryId}/position") {
        val inventory = localInventory() ?: return@patch notFound()
        val request = bodyObject()
        var updated: JsonObject? = null
        val positions = inventory.positions().map {
            if (it.string("plu") == request.string("plu")) it.jsonObject.with("countQty", request["countQty"]!!).also { position -> updated = position } else it
        }
        keepLocalInventory(inventory.with("positions", JsonArray(positions)))
        updated?.let { json(it) } ?: notFound()
    }
    delete("mrm-gk/api/inventories/local-inventories/{inventoryId}/position/{plu}") {
        val inventory = localInventory() ?: return@delete notFound()
        if (inventory.positions().none { it.string("plu") == param("plu") }) return@delete notFound()
        keepLocalInventory(inventory.with("positions", JsonArray(inventory.positions().filter { it.string("plu") != param("plu") })))
        empty()
    }

    // Local inventories v2 on the MRM backend: the employees counting an inventory with their status
    // (each as `employees` holds them), a status changed as the app sends it, and the finished counting,
    // which leaves the inventory counted on GK; the statuses are kept in `mrm_local_inventory_employees`.
    fun employeeStatuses() = data["mrm_local_inventory_employees"].jsonArray.map { it.jsonObject }
    get("api/local-inventory/{inventoryId}/employee-statuses/") {
        val employees = data.objects("employees")
        json(JsonArray(employeeStatuses().filter { it.string("inventoryId") == param("inventoryId") }.map { status ->
            val employee = employees.firstOrNull { it.string("id") == status.string("employeeId") }
            buildJsonObject {
                put("id", status["employeeId"]!!)
                for (key in listOf("username", "first_name", "last_name", "middle_name", "position")) put(key, employee?.string(key).orEmpty())
                put("photo", employee?.get("photo") ?: JsonNull)
                put("status", status["status"]!!)
            }
        }))
    }
    post("api/local-inventory/{inventoryId}/employee-statuses/change-status/") {
        val request = bodyObject()
        val status = buildJsonObject {
            put("inventoryId", param("inventoryId").toLong())
            put("employeeId", request["employee_id"]!!)
            put("status", request["status"]!!)
            put("type", request["type"]!!)
        }
        val others = employeeStatuses().filterNot { it.string("inventoryId") == param("inventoryId") && it.string("employeeId") == request.string("employee_id") }
        data["mrm_local_inventory_employees"] = JsonArray(others + status)
        json(buildJsonObject { put("status", request["status"]!!) })
    }
    post("api/local-inventory/{inventoryId}/finish-counting/") {
        val inventory = localInventory() ?: return@post notFound()
        keepLocalInventory(inventory.with("status", JsonPrimitive("COUNTED")))
        empty()
    }

    // Shipments (return and relocation) on GK: the open ones or the released (archived) ones, and one
    // shipment; kept in `mrm_shipments`.
    fun shipments() = data["mrm_shipments"].jsonArray.map { it.jsonObject }
    get("mrm-gk/api/shipments/") {
        val released = query("released")?.toBoolean() ?: false
        json(buildJsonObject { put("shipments", JsonArray(shipments().filter { (it.string("statusCode") == "ARCHIVED") == released })) })
    }
    get("mrm-gk/api/shipments/{shipmentId}/") {
        shipments().firstOrNull { it.string("id") == param("shipmentId") }?.let { json(it) } ?: notFound()
    }
    // A shipment's positions and one position; kept in `mrm_shipment_positions` by shipment id.
    fun Call.shipmentPositions() = data["mrm_shipment_positions"].jsonObject[param("shipmentId")]?.jsonArray?.map { it.jsonObject }
    get("mrm-gk/api/shipments/{shipmentId}/positions/") {
        shipmentPositions()?.let { json(JsonArray(it)) } ?: notFound()
    }
    get("mrm-gk/api/shipments/{shipmentId}/positions/{positionId}/") {
        shipmentPositions()?.firstOrNull { it.string("id") == param("positionId") }?.let { json(it) } ?: notFound()
    }
    // What the app sends about a shipment, under mrm-gk/ (the MRM) and gk/ (the task manager's shipment, whose reads are
    // the task manager Una processes routes'): its finish (its markable status FINISHED, the finish no longer offered), marking and EGAIS confirmed and
    // veterinary certificates requested (each kept with the shipment as sent), its release (ARCHIVED, so the released
    // list shows it); a position's counted quantity; its CIS codes and alcohol stamps bound and unbound (kept in
    // `mrm_shipment_codes`: a CIS counts one unit of the position, its stamps are `alcoholStampsCount` and, a set of
    // `sizeOfAlcoholSet` stamps counting one unit, its quantity); its bottling dates added, changed and removed (kept in
    // `mrm_shipment_bottling_dates`: their count and the sum of their quantities are the position's).
    fun Call.changeShipment(change: (JsonObject) -> JsonObject): Answer {
        if (shipments().none { it.string("id") == param("shipmentId") }) return notFound()
        data["mrm_shipments"] = JsonArray(shipments().map { if (it.string("id") == param("shipmentId")) change(it) else it })
        return empty()
    }
    fun Call.changeShipmentPosition(change: (JsonObject) -> JsonObject): Answer {
        val all = data["mrm_shipment_positions"].jsonObject
        val positions = shipmentPositions() ?: return notFound()
        if (positions.none { it.string("id") == param("positionId") }) return notFound()
        data["mrm_shipment_positions"] = JsonObject(all + (param("shipmentId") to JsonArray(positions.map { if (it.string("id") == param("positionId")) change(it) else it })))
        return empty()
    }
    fun shipmentKept(name: String) = if (data.has(name)) data.objects(name) else emptyList()
    fun Call.ofPosition(it: JsonObject) = it.string("shipmentId") == param("shipmentId") && it.string("positionId") == param("positionId")
    fun Call.shipmentCodes(kind: String) = shipmentKept("mrm_shipment_codes").filter { ofPosition(it) && it.string("kind") == kind }
    fun Call.keepCodes(kind: String, codes: List<String>) {
        data.keepObjects("mrm_shipment_codes", shipmentKept("mrm_shipment_codes").filterNot { ofPosition(it) && it.string("kind") == kind } + codes.map { code ->
            buildJsonObject { put("shipmentId", param("shipmentId")); put("positionId", param("positionId")); put("kind", kind); put("value", code) }
        })
    }
    // a code as the app sends it in the path (percent-encoded)
    fun Call.pathCode(name: String) = java.net.URLDecoder.decode(param(name).replace("+", "%2B"), Charsets.UTF_8)
    fun Call.bindCises(cises: (List<String>) -> List<String>): Answer {
        val before = shipmentCodes("cis").mapNotNull { it.string("value") }
        val after = cises(before)
        return changeShipmentPosition { it.with("quantity", JsonPrimitive((it.string("quantity")?.toFloat() ?: 0f) + after.size - before.size)) }
            .also { if (it.status == 200) keepCodes("cis", after) }
    }
    fun Call.bindStamps(stamps: (List<String>) -> List<String>): Answer {
        val after = stamps(shipmentCodes("alcohol-stamp").mapNotNull { it.string("value") })
        return changeShipmentPosition { position ->
            val set = position.string("sizeOfAlcoholSet")?.toIntOrNull()?.takeIf { it > 0 }
            position.with("alcoholStampsCount", JsonPrimitive(after.size)).with("quantity", JsonPrimitive(if (set == null) after.size else after.size / set))
        }.also { if (it.status == 200) keepCodes("alcohol-stamp", after) }
    }
    fun Call.bottlingDates() = shipmentKept("mrm_shipment_bottling_dates").filter { ofPosition(it) }
    fun Call.keepBottlingDates(dates: List<JsonObject>): Answer =
        changeShipmentPosition {
            it.with("bottlingDatesCount", JsonPrimitive(dates.size)).with("quantity", JsonPrimitive(dates.sumOf { date -> date.string("quantity")?.toDouble() ?: 0.0 }))
        }.also { if (it.status == 200) data.keepObjects("mrm_shipment_bottling_dates", shipmentKept("mrm_shipment_bottling_dates").filterNot { ofPosition(it) } + dates) }
    for (gk in listOf("mrm-gk", "gk")) {
        put("$gk/api/shipments/{shipmentId}/finish/") {
            changeShipment { it.with("markableDocumentStatus", JsonPrimitive("FINISHED")).with("affordances", JsonArray(it["affordances"]?.jsonArray.orEmpty().filter { a -> a.jsonPrimitive.content != "finish" })) }
        }
        put("$gk/api/shipments/{shipmentId}/confirm-marking/") { changeShipment { it.with("markingConfirmed", JsonPrimitive(true)) } }
        put("$gk/api/shipments/{shipmentId}/confirm-egais/") { changeShipment { it.with("egaisConfirmed", JsonPrimitive(true)) } }
        put("$gk/api/shipments/{shipmentId}/veterinary-certificates/request") {
            changeShipment { it.with("veterinaryCertificatesRequest", buildJsonObject { put("vehicleNumber", query("vehicleNumber")) }) }
        }
        put("$gk/api/shipments/{shipmentId}/release/") { changeShipment { it.with("statusCode", JsonPrimitive("ARCHIVED")) } }
        patch("$gk/api/shipments/{shipmentId}/positions/{positionId}/") {
            val counted = bodyObject()["countedQuantity"] ?: return@patch json(buildJsonObject { put("detail", "countedQuantity: required") }, 400)
            changeShipmentPosition { it.with("quantity", counted) }
        }
        post("$gk/api/shipments/{shipmentId}/positions/{positionId}/cises") {
            val cis = bodyObject().string("value") ?: return@post json(buildJsonObject { put("detail", "value: required") }, 400)
            bindCises { it + cis }
        }
        delete("$gk/api/shipments/{shipmentId}/positions/{positionId}/cises/{cis}") { bindCises { it - pathCode("cis") } }
        delete("$gk/api/shipments/{shipmentId}/positions/{positionId}/cises") { bindCises { emptyList() } }
        post("$gk/api/shipments/{shipmentId}/positions/{positionId}/alcohol-stamps") {
            val stamp = bodyObject().string("value") ?: return@post json(buildJsonObject { put("detail", "value: required") }, 400)
            bindStamps { it + stamp }
        }
        delete("$gk/api/shipments/{shipmentId}/positions/{positionId}/alcohol-stamps/{alcoholStamp}") { bindStamps { it - pathCode("alcoholStamp") } }
        delete("$gk/api/shipments/{shipmentId}/positions/{positionId}/alcohol-stamps") { bindStamps { emptyList() } }
        get("$gk/api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/") {
            json(JsonArray(bottlingDates().map { JsonObject(it.filterKeys { key -> key in setOf("id", "date", "quantity") }) }))
        }
        post("$gk/api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/") {
            val request = bodyObject()
            keepBottlingDates(bottlingDates() + buildJsonObject {
                put("id", data.nextId())
                put("shipmentId", param("shipmentId"))
                put("positionId", param("positionId"))
                request.forEach { (key, value) -> put(key, value) }
            })
        }
        patch("$gk/api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/{bottlingDateId}/") {
            val dates = bottlingDates()
            if (dates.none { it.string("id") == param("bottlingDateId") }) return@patch notFound()
            keepBottlingDates(dates.map { if (it.string("id") == param("bottlingDateId")) JsonObject(it + bodyObject()) else it })
        }
        delete("$gk/api/shipments/{shipmentId}/positions/{positionId}/bottling-dates/") {
            val ids = standInJson.parseToJsonElement(text.ifBlank { "[]" }).jsonArray.map { it.jsonPrimitive.content }
            keepBottlingDates(bottlingDates().filterNot { it.string("id") in ids })
        }
    }
    // GK's item search: the items (GK's `gk-items`) whose article is among the `itemIds` asked for, at most `limit`.
    get("mrm-gk/api/items") {
        val itemIds = query["itemIds"].orEmpty()
        val items = data.objects("gk-items").filter { it.string("article") in itemIds }
        json(JsonArray(query("limit")?.toInt()?.let { items.take(it) } ?: items))
    }

    // Shipment requests (return and relocation) on GK: the unreleased ones when `released=false`, the
    // released ones when `true`, all without it; kept in `mrm_shipment_requests`.
    get("mrm-gk/api/shipments/requests") {
        val released = query("released")?.toBoolean()
        val requests = data["mrm_shipment_requests"].jsonArray.map { it.jsonObject }
        json(JsonArray(requests.filter { released == null || (it.string("releaseDateTime") != null) == released }))
    }

    // Incomings (acceptance): GK's list filtered as the app asks (archived or not, type, pallet and
    // order number), one incoming, its pallets; kept in `mrm_incomings`, each with its "pallets".
    fun incomings() = data["mrm_incomings"].jsonArray.map { it.jsonObject }
    fun head(incoming: JsonObject) = JsonObject(incoming - "pallets" - "palletPositions" - "reports")
    get("mrm-gk/api/incomings") {
        val archive = query("archive")?.toBoolean()
        val type = query("typeCode")
        val pallet = query("palletNumber")
        val order = query("orderNumber")
        json(JsonArray(incomings().filter { incoming ->
            (archive == null || (incoming.string("status") == "ARCHIVED") == archive) &&
                (type == null || incoming["type"]?.string("code") == type) &&
                (pallet == null || incoming["pallets"]?.jsonArray.orEmpty().any { it.string("number") == pallet }) &&
                (order == null || incoming.string("orderNumber") == order)
        }.map(::head)))
    }
    get("mrm-gk/api/incomings/{incomingId}") {
        incomings().firstOrNull { it.string("id") == param("incomingId") }?.let { json(head(it)) } ?: notFound()
    }
    // The positions of an incoming by pallet (the invoice product list of the acts of disagreement);
    // `filterContainsFrov` is the app's choice of fruit and vegetable positions, which the start data marks.
    get("mrm-gk/api/incomings/{incomingId}/pallet-positions") {
        val incoming = incomings().firstOrNull { it.string("id") == param("incomingId") } ?: return@get notFound()
        val frovOnly = query("filterContainsFrov")?.toBoolean() ?: false
        json(JsonArray(incoming["palletPositions"]?.jsonArray.orEmpty().filter { !frovOnly || it.string("frov") == "true" }
            .map { JsonObject(it.jsonObject - "frov") }))
    }
    get("mrm-gk/api/incomings/{incomingId}/pallets") {
        val incoming = incomings().firstOrNull { it.string("id") == param("incomingId") } ?: return@get notFound()
        json(incoming["pallets"] ?: JsonArray(emptyList()))
    }
    // An incoming's reports that can be printed (its "reports"), and their printing on a store printer, kept in
    // `print-jobs` (its path and body); another incoming's are the task manager processes routes'.
    get("mrm-gk/api/incomings/{incomingId}/reports") {
        val incoming = incomings().firstOrNull { it.string("id") == param("incomingId") } ?: return@get pass
        json(incoming["reports"] ?: JsonArray(emptyList()))
    }
    post("mrm-gk/api/incomings/{incomingId}/reports/print") {
        incomings().firstOrNull { it.string("id") == param("incomingId") } ?: return@post pass
        data.add("print-jobs", buildJsonObject { put("path", path); put("body", bodyObject()) })
        empty()
    }

    // Pallet sorting: the pallets (filtered by status), one pallet with its roll cages, its status,
    // binding and unbinding a roll cage (scanned or free again), the items of a roll cage, one item
    // and its status; kept in `mrm_sorting_pallets`, each with its "rollcages" and "items".
    fun sortingPallets() = data["mrm_sorting_pallets"].jsonArray.map { it.jsonObject }
    fun keepPallet(pallet: JsonObject) {
        data["mrm_sorting_pallets"] = JsonArray(sortingPallets().map { if (it.string("id") == pallet.string("id")) pallet else it })
    }
    fun Call.sortingPallet() = sortingPallets().firstOrNull { it.string("pallet_number") == param("pallet_number") }
    fun withCages(pallet: JsonObject) = JsonObject(pallet - "items")
    get("api/pallet-sorting/pallets/") {
        val statuses = query["status"].orEmpty()
        json(JsonArray(sortingPallets().filter { statuses.isEmpty() || it.string("status") in statuses }
            .map { JsonObject(it - "items" - "rollcages" - "total_scanned" - "is_completion_available") }))
    }
    get("api/pallet-sorting/pallets/{pallet_number}/") { sortingPallet()?.let { json(withCages(it)) } ?: notFound() }
    patch("api/pallet-sorting/pallets/{pallet_number}/") {
        val pallet = sortingPallet() ?: return@patch notFound()
        val changed = pallet.with("status", bodyObject()["status"]!!)
        keepPallet(changed)
        json(withCages(changed))
    }
    for ((action, status) in listOf("bind" to "scanned", "unbind" to "free")) {
        post("api/pallet-sorting/pallets/{pallet_number}/rollcages/{roll_cage_number}/$action/") {
            val pallet = sortingPallet() ?: return@post notFound()
            val cages = pallet["rollcages"]!!.jsonArray
            if (cages.none { it.string("number") == param("roll_cage_number") }) return@post notFound()
            val changed = pallet.with("rollcages", JsonArray(cages.map {
                if (it.string("number") == param("roll_cage_number")) it.jsonObject.with("status", JsonPrimitive(status)) else it
            }))
            keepPallet(changed)
            json(withCages(changed))
        }
    }
    get("api/pallet-sorting/pallets/{pallet_number}/rollcages/{roll_cage_number}/items/") {
        val pallet = sortingPallet() ?: return@get notFound()
        json(JsonArray(pallet["items"]!!.jsonArray.filter { it.string("rollcage_number") == param("roll_cage_number") }))
    }
    get("api/pallet-sorting/pallets/{pallet_number}/items/{item_plu}/") {
        sortingPallet()?.get("items")?.jsonArray?.firstOrNull { it.string("plu") == param("item_plu") }?.let { json(it) } ?: notFound()
    }
    patch("api/pallet-sorting/pallets/{pallet_number}/items/{item_plu}/") {
        val pallet = sortingPallet() ?: return@patch notFound()
        var updated: JsonElement? = null
        val items = pallet["items"]!!.jsonArray.map {
            if (it.string("plu") == param("item_plu")) it.jsonObject.with("status", bodyObject()["status"]!!).also { item -> updated = item } else it
        }
        keepPallet(pallet.with("items", JsonArray(items)))
        updated?.let { json(it) } ?: notFound()
    }

    // 5Post (fivepost): GK's 5Post parameters in the app's form (where its OMS is and how it is reached,
    // `mrm_five_post_parameters`); the OMS calls are the health and 5Post routes, reached also under the OMS base that
    // the app's debug builds use.
    get("mrm-gk/api/five-post-parcels/parameters") { json(data["mrm_five_post_parameters"]) }
    alias("tobacco-gk/v5/", "five-post-oms/")
}
