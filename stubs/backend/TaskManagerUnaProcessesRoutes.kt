// Stand-in for the app's backends: the task manager Una processes routes: the store's markdown list (Aura) with GK's markdowns, GK's write-off documents with their positions, the single scan's store items (Aura) and GK's local stocktakings, kept in memory.
package backend.standin

import backend.standin.Data.Companion.merge
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.AddLocalStocktakingPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingCreateRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.PrepareNewPositionsRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.ItemStoragesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownFiltersResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownPluralRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesRequest

/**
 * Documents: `markdown-filters` (the store's categories for markdown), `markdown-items` (the
 * products the store has to mark down, as the Aura backend lists them), `markdowns` (markdowns as
 * GK lists them), `write-offs` (GK's write-off documents), `write-off-positions` (their positions,
 * each with its `writeOffId`), `write-off-items` (the goods GK's item search finds, by article),
 * `write-off-reasons`, `write-off-types`, `write-off-defects`, `store-items` (the store's items with
 * their stacks, by PLU, as the Aura backend keeps them), `shelf-life-checks` (GK's stocks whose shelf life
 * ends, each with its batches and their actions), `digital-core-tasks` (the digital core's tasks of the store, the
 * employee's current one first), `item-storage-placements` (GK's goods of an incoming pallet with the places they go to).
 * What the app sends is kept there:
 * products added to and removed from the markdown list, the markdowns it creates or deletes, the
 * write-off documents it creates, renames or deletes and the positions they are created with, the
 * items the single scan stores, the digital core tasks' states; and in `local-inventories` (shared with the Aura common features routes' local inventory) and
 * `local-inventory-positions` the local stocktakings it creates and the positions it adds.
 */
fun Routes.taskManagerUnaProcesses() {
    // Aura: the markdown list of the store
    get("api/v2/stores/{store}/markdown-filters/") { json(data.read<MarkdownFiltersResponse>(MARKDOWN_FILTERS)) }
    get("api/stores/{store}/markdown-items/") {
        val categories = query("category")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val items = data.objects(MARKDOWN_ITEMS).filter { categories.isEmpty() || it.text("category") in categories }
        json(buildJsonObject { put("next", null as String?); put("previous", null as String?); put("results", JsonArray(items)) })
    }
    post("api/stores/{store}/markdown-items/") {
        val request = body<AddMarkdownProductRequest>()
        val category = data.read<MarkdownFiltersResponse>(MARKDOWN_FILTERS).categories
            .firstOrNull { it.merchGroupCode == request.categoryCode }?.categoryId ?: 0
        val item = buildJsonObject {
            put("id", data.nextId().toString())
            put("plu", request.plu)
            put("photos", null as String?)
            put("title", request.name)
            put("category", category)
            put("unit", request.unit)
            put("created_at", LocalDateTime.now().format(ISO_WITH_Z))
        }
        json(data.add(MARKDOWN_ITEMS, item))
    }
    delete("api/stores/{store}/markdown-items/{id}/") {
        if (data.objects(MARKDOWN_ITEMS).none { it.text("id") == param("id") }) return@delete empty(404)
        data.change(MARKDOWN_ITEMS, "id", param("id")) { null }
        empty(204)
    }
    // A product marked down leaves the list of products to mark down.
    post("api/stores/{store}/markdown-items/{id}/markdown_created/") {
        body<MarkdownCreatedRequest>()
        val item = data.objects(MARKDOWN_ITEMS).firstOrNull { it.text("id") == param("id") } ?: return@post empty(404)
        data.change(MARKDOWN_ITEMS, "id", param("id")) { null }
        json(item)
    }

    // GK: markdowns
    get("gk/api/markdowns") {
        val status = query("statusCode")
        val groups = query("merchandiseGroupIds")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        json(JsonArray(data.objects(MARKDOWNS).filter {
            (status == null || it.text("statusCode") == status) && (groups.isEmpty() || it.text("merchandiseGroupId") in groups)
        }))
    }
    post("gk/api/markdowns/plural") {
        val request = body<MarkdownPluralRequest>()
        val created = request.positions.map { position ->
            val item = data.objects(PRICE_CHECKS).firstOrNull { it.text("article") == position.article }
            data.add(MARKDOWNS, buildJsonObject {
                put("markdownId", data.nextId())
                put("markdownCode", "MD${data.nextId()}")
                put("statusCode", if (request.inActiveMarkdownStatus) "INACTIVE" else "IN_SALE")
                put("creationDateTime", LocalDateTime.now().format(GK_DATE_TIME))
                put("quantity", position.quantity ?: 0f)
                put("minMarkdownPrice", item?.get("minMarkdownPrice") ?: JsonPrimitive(position.markdownPrice ?: 0f))
                put("markdownPrice", position.markdownPrice)
                put("regularPrice", position.regularPrice ?: 0f)
                put("markdownPercentage", percentage(position.regularPrice, position.markdownPrice))
                put("article", position.article)
                put("itemName", item?.text("fullName"))
                put("unitOfMeasureCode", item?.text("unitOfMeasureCode"))
                put("merchandiseGroupId", item?.text("merchandiseGroupUI2Id"))
                put("affordances", JsonArray(listOf(JsonPrimitive("delete"))))
            })
        }
        json(JsonArray(created))
    }
    delete("gk/api/markdowns") {
        val ids = query["ids"].orEmpty().flatMap { it.split(',') }.toSet()
        data.keepObjects(MARKDOWNS, data.objects(MARKDOWNS).filterNot { it.text("markdownId") in ids })
        json(buildJsonObject { put("message", null as String?) })
    }

    // GK: the stocks whose shelf life ends, of the merchandise groups asked (by id or name; all when none), a page at a time
    get("gk/api/stocks/shelf-life-check") {
        val groups = query("merchandiseGroupIds").orEmpty().split(',').filter { it.isNotBlank() }
        val limit = query("limit")?.toIntOrNull() ?: 10
        val page = query("page")?.toIntOrNull() ?: 0
        val items = data.objects(SHELF_LIFE_CHECKS).filter { groups.isEmpty() || it.text("merchandiseGroupId") in groups || it.text("merchandiseGroupName") in groups }
        json(buildJsonObject {
            put("data", JsonArray(items.drop(page * limit).take(limit)))
            put("message", null as String?)
            put("pageCount", (items.size + limit - 1) / limit)
        })
    }
    get("gk/api/stocks/shelf-life-check/{plu}") {
        data.objects(SHELF_LIFE_CHECKS).firstOrNull { it.text("itemId") == param("plu") }?.let { json(it) }
            ?: json(buildJsonObject { put("message", "not found") }, 404)
    }

    // The Una backend's seal action as sealing's details ask for it (with the trailing slash that the legacy core routes has not)
    get("api/seals/actions/{id}/") {
        data.objects("seal-actions").find { it.text("id") == param("id") }?.let { json(it) } ?: empty(404)
    }

    // Aura: the digital core's open tasks of the store, the current one first (page_size of them), and a task's new state
    // (the app takes the first task listed as the one to do, so a completed task leaves the list)
    get("aura-tasks/api/v1/stores/{sap}/tasks-dc/") {
        val tasks = data.objects(DIGITAL_CORE_TASKS).filter { it.text("state") != "completed" }
        val size = query("page_size")?.toIntOrNull() ?: tasks.size
        json(buildJsonObject {
            put("items", JsonArray(tasks.take(size)))
            put("has_next", tasks.size > size)
            put("total", tasks.size)
        })
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/{taskId}/") {
        val state = standInJson.parseToJsonElement(text).jsonObject.getValue("state")
        json(data.change(DIGITAL_CORE_TASKS, "id", param("taskId")) { JsonObject(it + ("state" to state)) } ?: return@patch empty(404))
    }

    // GK: the goods of an incoming pallet (receipt document and pallet, as the digital core's incoming task names them) and where they go
    post("logistics-service/api/item-storages/initial-placement/details") {
        val request = body<ItemStoragesRequest>()
        data.objects(ITEM_STORAGE_PLACEMENTS).firstOrNull {
            it.text("receiptDocumentNumber") == request.receiptDocumentNumber && it.text("palletNumber") == request.palletNumber
        }?.let { json(it) } ?: empty(404)
    }

    // GK: the shipments of return and relocation (the MRM logistics routes' start data `mrm_shipments`, `mrm_shipment_positions`), as the
    // task manager's shipment asks GK for them (gk/, where the MRM asks under mrm-gk/); what it sends about them is the MRM logistics routes'
    get("gk/api/shipments/") {
        val released = query("released")?.toBoolean() ?: false
        json(buildJsonObject { put("shipments", JsonArray(data.objects("mrm_shipments").filter { (it.text("statusCode") == "ARCHIVED") == released })) })
    }
    get("gk/api/shipments/{shipmentId}/") {
        data.objects("mrm_shipments").firstOrNull { it.text("id") == param("shipmentId") }?.let { json(it) } ?: empty(404)
    }
    get("gk/api/shipments/{shipmentId}/positions/") {
        data["mrm_shipment_positions"].jsonObject[param("shipmentId")]?.let { json(it) } ?: empty(404)
    }
    get("gk/api/shipments/{shipmentId}/positions/{positionId}/") {
        data["mrm_shipment_positions"].jsonObject[param("shipmentId")]?.jsonArray?.firstOrNull { it.jsonObject.text("id") == param("positionId") }
            ?.let { json(it) } ?: empty(404)
    }

    // GK: write-off documents (with `itemIds`, those holding a position of that article)
    get("gk/api/write-offs") {
        val name = query("nameContains").orEmpty()
        val archive = query("archive") == "true"
        val item = query("itemIds")
        json(JsonArray(data.objects(WRITE_OFFS).filter {
            (it.text("status") == "RELEASED") == archive &&
                (item == null || data.objects(WRITE_OFF_POSITIONS).any { p -> p.text("writeOffId") == it.text("id") && p.text("article") == item }) &&
                (name.isEmpty() || it.text("name").orEmpty().contains(name) || it.text("comment").orEmpty().contains(name))
        }))
    }
    get("gk/api/write-offs/reasons") { json(data[WRITE_OFF_REASONS]) }
    get("gk/api/write-offs/types") { json(data[WRITE_OFF_TYPES]) }
    get("gk/api/write-offs/defects") {
        val reason = query("reasonCode")
        json(JsonArray(data.objects(WRITE_OFF_DEFECTS).filter { reason == null || it.text("reasonCode") == reason }))
    }
    // A document: a plain one or one made from goods (both send their positions as positionsCreationParameters).
    post("gk/api/write-offs") {
        val request = standInJson.parseToJsonElement(text).jsonObject
        val id = data.nextId()
        val reason = data.objects(WRITE_OFF_REASONS).firstOrNull { it.text("code") == request.text("reasonCode") }
        val type = request.text("typeCode")?.let { code -> data.objects(WRITE_OFF_TYPES).firstOrNull { it.text("code") == code } }
        val positions = (request["positionsCreationParameters"] as? JsonArray).orEmpty().map { addPosition(id, it.jsonObject) }
        val document = buildJsonObject {
            put("id", id)
            put("docNumber", id.toString())
            put("name", request.text("name"))
            put("comment", request.text("comment"))
            put("origin", request.text("origin"))
            put("status", "IN_PROGRESS")
            put("creationDateTime", LocalDateTime.now().format(GK_DATE_TIME))
            put("positionsCount", positions.size)
            reason?.let { put("reason", it) }
            type?.let { put("type", it) }
            put("affordances", JsonArray(listOf("update", "update_metadata", "delete", "release").map(::JsonPrimitive)))
        }
        json(data.add(WRITE_OFFS, document))
    }
    get("gk/api/write-offs/{id}") {
        json(data.objects(WRITE_OFFS).firstOrNull { it.text("id") == param("id") } ?: return@get empty(404))
    }
    patch("gk/api/write-offs/{id}") {
        val name = standInJson.parseToJsonElement(text).jsonObject.text("name")
        val changed = data.change(WRITE_OFFS, "id", param("id")) { JsonObject(it + ("name" to JsonPrimitive(name))) }
        json(changed ?: return@patch empty(404))
    }
    delete("gk/api/write-offs/{id}") {
        if (data.objects(WRITE_OFFS).none { it.text("id") == param("id") }) return@delete empty(404)
        data.change(WRITE_OFFS, "id", param("id")) { null }
        data.keepObjects(WRITE_OFF_POSITIONS, data.objects(WRITE_OFF_POSITIONS).filterNot { it.text("writeOffId") == param("id") })
        empty(204)
    }
    get("gk/api/write-offs/{id}/positions") {
        json(JsonArray(data.objects(WRITE_OFF_POSITIONS).filter { it.text("writeOffId") == param("id") }))
    }
    post("gk/api/write-offs/{id}/positions") {
        val id = param("id").toLong()
        json(JsonArray(standInJson.parseToJsonElement(text).jsonArray.map { addPosition(id, it.jsonObject) }))
    }
    // The item search: the goods asked for, with the position each already has in the document.
    post("gk/api/write-offs/item-searches") {
        val request = body<WriteOffItemSearchesRequest>()
        val ids = request.itemIds.orEmpty()
        val found = data.objects(WRITE_OFF_ITEMS).filter { item ->
            item.text("article") in ids || (item["barcodes"] as? JsonArray).orEmpty().any { (it as JsonPrimitive).content in ids }
        }.map { item ->
            val position = data.objects(WRITE_OFF_POSITIONS).firstOrNull {
                it.text("writeOffId") == request.writeOffId?.toString() && it.text("article") == item.text("article")
            }
            if (position == null) item else JsonObject(item + ("writeOffItem" to position))
        }
        json(JsonArray(found))
    }

    // Aura: the single scan stores the scanned item (created, or updated by its PLU) and reads back its stacks; an item
    // without a PLU is refused (400).
    post("api/items/") {
        val request = body<ItemRequest>()
        if (request.plu.isNullOrEmpty()) return@post json(buildJsonObject { put("detail", "plu: this field is required") }, 400)
        val sent = buildJsonObject {
            put("plu", request.plu)
            put("name", request.title)
            put("price", request.price)
            put("old_price", request.oldPrice)
            put("unit", request.unit)
            put("status_price_tag_v3", request.priceTagType)
            put("scan_sub_type", request.scanSubType)
        }
        val stored = data.change(STORE_ITEMS, "plu", request.plu.orEmpty()) { it.merge(sent) }
        json(stored ?: data.add(STORE_ITEMS, JsonObject(sent + buildJsonObject {
            put("id", data.nextId().toString())
            put("photos", null as String?)
            put("days_to_markdown", 0)
            put("item_stacks", JsonArray(emptyList()))
        })))
    }

    // GK: local stocktakings (the single scan's "add to local stocktaking")
    get("gk/api/local-inventories") {
        val number = query("docNumber")
        val origin = query("origin")
        val from = query("creationFromDate")?.let { LocalDate.parse(it, GK_DATE) }
        val to = query("creationToDate")?.let { LocalDate.parse(it, GK_DATE) }
        val inventories = kept(LOCAL_INVENTORIES).filter { inventory ->
            val created = inventory.text("creationDate")?.take(10)?.let { LocalDate.parse(it, GK_DATE) }
            (number == null || inventory.text("docNum") == number) &&
                (origin == null || inventory.text("origin") == origin) &&
                (from == null || (created != null && !created.isBefore(from))) &&
                (to == null || (created != null && !created.isAfter(to)))
        }.map { JsonObject(it + ("docNumber" to (it["docNum"] ?: JsonPrimitive(null as String?)))) }
        json(buildJsonObject { put("inventories", JsonArray(inventories)) })
    }
    get("gk/api/local-inventories/{id}/positions") {
        json(JsonArray(kept(LOCAL_INVENTORY_POSITIONS).filter { it.text("inventoryId") == param("id") }))
    }
    // The goods asked for, each with GK's permission to count it (the item's own, if its data gives one)
    // and the positions it already has in stocktakings.
    post("gk/api/local-inventories/item-searches") {
        val request = body<PrepareNewPositionsRequest>()
        val ids = request.itemIds.orEmpty()
        val found = data.objects(PRICE_CHECKS).filter { it.text("article") in ids }.map { item ->
            val article = item.text("article")
            buildJsonObject {
                put("article", article)
                put("itemName", item.text("fullName").orEmpty())
                put("allowedForInventory", item["allowedForInventory"] ?: buildJsonObject { put("inventoryRestriction", "ALLOWED") })
                put("ownManufactoryType", item.text("ownManufactoryType"))
                put("activeInventories", JsonArray(kept(LOCAL_INVENTORY_POSITIONS).filter { it.text("article") == article }.map {
                    buildJsonObject { put("inventoryId", it["inventoryId"]!!); put("positionId", it["positionId"]!!) }
                }))
            }
        }
        json(JsonArray(found))
    }
    post("gk/api/local-inventories/{id}/positions") {
        val request = body<AddLocalStocktakingPositionsRequest>()
        val id = param("id").toLong()
        val added = request.items.map { position ->
            data.add(LOCAL_INVENTORY_POSITIONS, buildJsonObject {
                put("inventoryId", id)
                put("positionId", data.nextId())
                put("article", position.article)
                put("countedQuantity", position.countedQuantity)
                put("deviceId", request.deviceId)
            })
        }
        data.change(LOCAL_INVENTORIES, "id", id.toString()) { inventory ->
            inventory.merge(buildJsonObject { put("positionQty", kept(LOCAL_INVENTORY_POSITIONS).count { it.text("inventoryId") == id.toString() }) })
        }
        json(JsonArray(added))
    }
}

/** Keeps a position of document [documentId] made from what the app sent for it (article, counted quantity, defect). */
private fun Call.addPosition(documentId: Long, sent: JsonObject): JsonObject {
    val item = data.objects(WRITE_OFF_ITEMS).firstOrNull { it.text("article") == sent.text("article") }
    return data.add(WRITE_OFF_POSITIONS, buildJsonObject {
        put("writeOffId", documentId)
        put("positionId", data.nextId())
        put("article", sent.text("article"))
        put("itemName", item?.text("itemName"))
        put("unitOfMeasureCode", item?.text("unitOfMeasureCode"))
        put("merchandiseGroupId", item?.text("merchandiseGroupId"))
        put("merchandiseGroupName", item?.text("merchandiseGroupName"))
        put("countedQuantity", sent["countedQuantity"] ?: JsonPrimitive(0))
        put("defectName", sent.text("defect"))
        put("manualCountAllowed", item?.get("manualCountAllowed") ?: JsonPrimitive(true))
        put("inventoried", false)
        put("affordances", JsonArray(listOf("update", "delete").map(::JsonPrimitive)))
    })
}

/**
 * A local stocktaking as the single scan creates it (name, origin, creation time; no positions), kept with
 * the Aura common features routes' local inventories, whose route answers this path first and hands this form on.
 */
fun Call.createLocalStocktaking(): Answer {
    val request = body<LocalStocktakingCreateRequest>()
    val id = data.nextId()
    val inventory = buildJsonObject {
        put("id", id)
        put("name", request.name)
        put("docNum", "LI-$id")
        put("status", "NEW")
        put("origin", request.origin)
        put("creationDate", request.creationDateTime)
        put("positionQty", 0)
    }
    data.add(LOCAL_INVENTORIES, inventory)
    return json(JsonObject(inventory + ("docNumber" to JsonPrimitive("LI-$id"))))
}

/** A document of what the app sent, empty until it sends the first. */
private fun Call.kept(name: String): List<JsonObject> = if (data.has(name)) data.objects(name) else emptyList()

/** How much below the regular price a markdown is, in percent of it. */
private fun percentage(regular: Float?, markdown: Float?): Float =
    if (regular == null || markdown == null || regular == 0f) 0f else (regular - markdown) / regular * 100

private val ISO_WITH_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
private val GK_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
private val GK_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")

private const val MARKDOWN_FILTERS = "markdown-filters"
private const val MARKDOWN_ITEMS = "markdown-items"
private const val MARKDOWNS = "markdowns"
private const val PRICE_CHECKS = "price-checks"
private const val WRITE_OFFS = "write-offs"
private const val WRITE_OFF_POSITIONS = "write-off-positions"
private const val WRITE_OFF_ITEMS = "write-off-items"
private const val WRITE_OFF_REASONS = "write-off-reasons"
private const val WRITE_OFF_TYPES = "write-off-types"
private const val WRITE_OFF_DEFECTS = "write-off-defects"
private const val STORE_ITEMS = "store-items"
private const val SHELF_LIFE_CHECKS = "shelf-life-checks"
private const val DIGITAL_CORE_TASKS = "digital-core-tasks"
private const val ITEM_STORAGE_PLACEMENTS = "item-storage-placements"
private const val LOCAL_INVENTORIES = "local-inventories"
private const val LOCAL_INVENTORY_POSITIONS = "local-inventory-positions"
