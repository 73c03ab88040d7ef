// Stand-in for the app's backends: the Aura common features routes: employees and departments, info banners, the app version check, products, price checks and photos, printers, layouts and price-tag printing behind GK, the local-inventory basket, task comments and printing attachments.
package backend.standin

import backend.standin.Data.Companion.merge
import java.net.URLConnection
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.aura.common.features.departments.data.api.model.DepartmentResponse
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.PaginatedEmployeesResponse
import ru.x5.dalnetra.aura.common.features.forceupdate.data.model.ForceUpdateStatusRequest
import ru.x5.dalnetra.aura.common.features.infobanner.data.model.InformationalBannerResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.AddItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.ItemResponse as BasketItemResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.Photos
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.UpdateItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProductState
import ru.x5.dalnetra.aura.common.pagination.base.cursor.api.CursorPageResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintErrorResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintGroup
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintResultGroupResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintResultResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintedOnTypeResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.SafePrintPriceTagResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.StorePropertiesResponse
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemPhotosResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.AttachmentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.EditCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.SendCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.AttachmentResponse
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.AuthorResponse
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceSearchResponse

/**
 * Documents: `employees`, `departments`, `info-banners`, `check-updates` (what the version check
 * answers), `printers`, `price-tag-layouts`, `store-properties`, `color-print-groups`, `gk-items`,
 * `price-checks` (with each item's `barcodes`), `barcodes` (barcode to type), `item-photos`, `price-tags` (the pricing
 * service's price tags), `basket` (the local-inventory basket), `comments`, and what the app
 * sends: `print-jobs` (every print call: path and body), `local-inventories`. An item whose price
 * check has selling price 0 is a zero-price item to the printers.
 */
fun Routes.auraCommonFeatures() {
    // Aura backend: employees and departments
    get("api/v3/employees/") {
        var employees = data.objects("employees")
        query("in_store")?.let { inStore -> employees = employees.filter { it.text("in_store") == inStore } }
        query("search")?.let { text ->
            employees = employees.filter { employee ->
                listOf("first_name", "last_name", "middle_name", "username").any { employee.text(it)?.contains(text, ignoreCase = true) == true }
            }
        }
        val pageSize = query("page_size")?.toInt() ?: employees.size.coerceAtLeast(1)
        val page = query("page")?.toInt() ?: 1
        val results = employees.drop((page - 1) * pageSize).take(pageSize)
        val next = if (page * pageSize < employees.size) "https://$host/$path?page=${page + 1}&page_size=$pageSize" else null
        val previous = if (page > 1) "https://$host/$path?page=${page - 1}&page_size=$pageSize" else null
        json(PaginatedEmployeesResponse(employees.size, next, previous, results.map { it.to<EmployeeResponse>() }))
    }
    get("api/v3/employees/{id}/") {
        data.objects("employees").find { it.text("id") == param("id") }?.let { json(it.to<EmployeeResponse>()) } ?: empty(404)
    }
    patch("api/employees/{id}/") {
        val changes = body<JsonObject>()
        val changed = data.change("employees", "id", param("id")) { employee -> employee.merge(employeeChanges(data, employee, changes)) }
        changed?.let { json(it.to<EmployeeResponse>()) } ?: empty(404)
    }
    get("api/departments/") { json(data.list<DepartmentResponse>("departments")) }

    // Aura backend: info banners and the app version check
    get("api/info-banners/") {
        json(data.list<InformationalBannerResponse>("info-banners").filter { query("placement") == null || it.placement == query("placement") })
    }
    get("api/clients-config/check-updates/") { json(data.read<ForceUpdateStatusRequest>("check-updates")) }

    // Aura backend: photos of products
    post("api/photos/") {
        val plus = body<List<String>>()
        json(data.list<ItemPhotosResponse>("item-photos").filter { it.plu in plus })
    }
    // Una backend: the products' photos as inner marking asks for them (it names no PLU: all of them)
    get("api/photos/") { json(data["item-photos"]) }

    // GK: products
    get("gk/api/item") {
        // an item that these goods lack is the MGK's (the same store GK): answered by its route
        data.objects("gk-items").find { it.text("article") == query("itemId") }?.let { json(it.to<ItemResponse>()) } ?: pass
    }
    // the items asked for, each by its article or by one of its barcodes (a scanned EAN-13), which its barcode_id names; an id
    // that GK does not know gives an entry of no article with the status NOT_FOUND
    get("gk/api/price-tags/checks") {
        val itemIds = query["itemIds"].orEmpty()
        val items = data.objects("price-checks").filter { item -> priceCheckIds(item).any { it in itemIds } }
            .map { item -> JsonObject(item + ("barcode_id" to JsonPrimitive(priceCheckIds(item).first { it in itemIds }))) }
        json((items + notFoundPriceChecks(itemIds - items.flatMap(::priceCheckIds).toSet())).map { it.to<PriceCheckResponse>() })
    }
    get("gk/api/barcode-placement") {
        val type = (data["barcodes"] as JsonObject).text(query("barcode").orEmpty()) ?: return@get empty(404)
        json(GKBarcodeTypeResponse(type))
    }

    // GK: printers, layouts and printing
    get("gk/api/printers") {
        json(
            data.list<PrinterResponse>("printers").filter { printer ->
                (query("type") == null || printer.type.name == query("type")) &&
                    (query("thermo") == null || printer.isThermo.toString() == query("thermo"))
            },
        )
    }
    get("gk/api/price-tags/layouts") { json(layoutsOf(data, query("itemId"), query("itemType"))) }
    // each item's layouts of its type
    get("gk/api/price-tags/items-layouts") { json(query["itemIds"].orEmpty().map { layoutsOf(data, it, itemTypeOf(data, it)) }) }
    post("gk/pricing-service/prices/search") {
        val itemIds = body<List<String>>()
        json(data.list<PriceSearchResponse>("price-tags").filter { it.itemId in itemIds })
    }
    get("gk/api/store/properties") { json(data.read<StorePropertiesResponse>("store-properties")) }
    // the items sent sorted into the store's print groups (`color-print-groups`): an item whose price tag prints in color
    // (`price-tags`) is COLOR, on the big printer, else a small or big blank by its layout, on the small or big printer;
    // a group keeps the kinds that the items need and a printer takes, a group left with none is dropped
    post("gk/api/price-tags/arrange-color-print") {
        keepPrintJob()
        val request = body<ArrangeColorPrintRequest>()
        val color = data.list<PriceSearchResponse>("price-tags").filter { tag -> tag.priceTagLayouts.any { it.printColor } }.map { it.itemId }
        val kinds = request.items.map { item ->
            when {
                item.plu in color -> "COLOR"
                item.layoutType.orEmpty().startsWith("Small", ignoreCase = true) -> "SMALL_BLANK"
                else -> "BIG_BLANK"
            }
        }.filter { kind -> if (kind == "SMALL_BLANK") request.smallPrinterName != null else request.bigPrinterName != null }.toSet()
        json(ArrangeColorPrintResponse(data.list<PrintGroup>("color-print-groups").map { PrintGroup(it.message, it.colorPrintTypes.filter { type -> type in kinds }) }
            .filter { it.colorPrintTypes.isNotEmpty() }))
    }
    post("gk/api/price-tags/color-print-jobs") {
        keepPrintJob()
        val zeroPrice = zeroPricePlu(data)
        json(PrintColorJobsResponse(unprinted = body<PrintColorJobsRequest>().job.items.filter { it.plu in zeroPrice }, errors = null))
    }
    post("gk/api/price-tags/safeprint") {
        keepPrintJob()
        val zeroPrice = zeroPricePlu(data)
        json(SafePrintPriceTagResponse(zeroPriceItems = body<List<PrintPriceTagRequest>>().map { it.itemId }.filter { it in zeroPrice }))
    }
    post("gk/api/tasks/print-price/{taskId}/print") {
        keepPrintJob()
        body<List<PrintPriceTagRequest>>()
        empty()
    }
    post("gk/pricing-service/prices/print") {
        keepPrintJob()
        val zeroPrice = zeroPricePlu(data)
        val unprinted = mutableListOf<String>()
        val prints = body<List<PrintPriceRequest>>().map { request ->
            val (printed, refused) = request.priceChangePrintTasks.partition { it.priceChangeId.article !in zeroPrice }
            unprinted += refused.map { it.priceChangeId.article }
            PrintResultGroupResponse(
                message = null,
                printResults = listOf(PrintResultResponse(request.printerName.orEmpty(), PrintedOnTypeResponse.STATIONARY_PRINTER, printed)),
                colorPrintType = null,
            )
        }
        val errors = if (unprinted.isEmpty()) emptyList() else listOf(PrintErrorResponse("ZERO_PRICE", "zero price", unprinted))
        json(PrintPriceResponse(errors, prints))
    }

    // Aura backend: printing a file (multipart: printer, file)
    post("api/printers/print") {
        val parts = parts()
        data.add("print-jobs", buildJsonObject {
            put("path", path)
            put("printer", parts.find { it.name == "printer" }?.bytes?.decodeToString())
            put("file", parts.find { it.name == "file" }?.fileName)
        })
        empty()
    }

    // GK and Aura backend: the local inventory and its basket
    post("gk/api/local-inventories") {
        // the single scan's form, without positions, is the task manager Una processes routes' local stocktaking
        if ("positionsCreationParameters" !in standInJson.parseToJsonElement(text).jsonObject) return@post createLocalStocktaking()
        val request = body<LocalInventoryRequest>()
        val inventory = LocalInventoryResponse(
            id = data.nextId(), name = request.name, docNum = "LI-${data.nextId()}", status = "NEW",
            origin = request.origin, creationDate = request.date, positionQty = request.positions.size,
        )
        data.add("local-inventories", toObject(inventory))
        json(inventory)
    }
    put("gk/api/local-inventories/{id}/release") {
        data.change("local-inventories", "id", param("id")) { it.merge(buildJsonObject { put("status", "RELEASED") }) }?.let { empty() } ?: empty(404)
    }
    // the basket's items of the categories (comma-separated) and states asked: a state as the app names it (its ItemState in lower case), told
    // from the item's stocks as the app's own filter tells it
    get("api/v2/basket-local-inventory/") {
        val states = query["state"].orEmpty()
        val items = data.list<BasketItemResponse>("basket").filter { item ->
            (query("category")?.let { item.category.toString() in it.split(',') } ?: true) && (states.isEmpty() || states.any { state ->
                when (state) {
                    "need_to_process" -> item.actualStock == null
                    "with_deviations" -> item.previousStock != item.actualStock
                    "without_deviations" -> item.previousStock == item.actualStock
                    else -> false
                }
            })
        }
        val from = query("cursor")?.toInt() ?: 0
        val size = query("page_size")?.toInt() ?: items.size
        val next = (from + size).takeIf { it < items.size }?.toString()
        json(CursorPageResponse(next = next, previous = null, results = items.drop(from).take(size)))
    }
    post("api/basket-local-inventory/items/") {
        val photos = data.list<ItemPhotosResponse>("item-photos")
        val added = body<List<AddItemRequest>>().map { request ->
            val photo = photos.find { it.plu == request.plu }?.photos
            BasketItemResponse(
                id = data.nextId().toString(), plu = request.plu.orEmpty(), name = request.title.orEmpty(),
                category = request.category?.toIntOrNull() ?: 0, photos = photo?.let { Photos(it.thumbnail, it.fullSize) },
                unit = request.unit.orEmpty(), status = InventoryLocalProductState.IN_BASKET.id, previousStock = request.stock, actualStock = null,
            ).also { data.add("basket", toObject(it)) }
        }
        json(added)
    }
    delete("api/basket-local-inventory/items/{id}/") {
        data.change("basket", "id", param("id")) { null }
        empty(204)
    }
    delete("api/basket-local-inventory/items/") {
        data.keepObjects("basket", emptyList())
        empty(204)
    }
    post("api/basket-local-inventory/update_and_get_all_items/") {
        body<List<UpdateItemRequest>>().forEach { update ->
            data.change("basket", "id", update.itemId) {
                it.merge(buildJsonObject {
                    put("status", update.status)
                    put("previous_stock", update.stock)
                    put("actual_stock", update.currentStock)
                })
            }
        }
        json(data.list<BasketItemResponse>("basket"))
    }

    // Aura backend: comments on tasks
    post("api/comments/") {
        val request = body<SendCommentRequest>()
        val comment = CommentResponse(
            commentId = data.nextId().toString(), taskId = request.taskId, itemId = request.itemId, author = author(data, user),
            updatedAt = OffsetDateTime.now().toString(), isEditable = true, text = request.text.orEmpty(),
            attachments = request.attachments.orEmpty().map { keepAttachment(data, it) },
        )
        data.add("comments", toObject(comment))
        json(comment, status = 201)
    }
    patch("api/comments/{id}/") {
        val request = body<EditCommentRequest>()
        val changed = data.change("comments", "id", param("id")) { old ->
            val kept = old.to<CommentResponse>().attachments.filter { it.url in request.oldAttachments.orEmpty() }
            toObject(
                old.to<CommentResponse>().copy(
                    itemId = request.itemId, text = request.text.orEmpty(), updatedAt = OffsetDateTime.now().toString(),
                    attachments = kept + request.attachments.orEmpty().map { keepAttachment(data, it) },
                ),
            )
        }
        changed?.let { json(it.to<CommentResponse>()) } ?: empty(404)
    }
    delete("api/comments/{id}/") {
        data.change("comments", "id", param("id")) { null }?.let { empty(204) } ?: empty(204)
    }
}

/** The decoded object as the app's model [T] reads it. */
inline fun <reified T> JsonObject.to(): T = standInJson.decodeFromJsonElement(kotlinx.serialization.serializer<T>(), this)

/** Keeps the print call's path and body in `print-jobs`. */
private fun Call.keepPrintJob() {
    data.add("print-jobs", buildJsonObject {
        put("path", path)
        put("body", standInJson.parseToJsonElement(text.ifEmpty { "null" }))
    })
}

/** The ids that GK finds a price check's item by: its article and its barcodes. */
internal fun priceCheckIds(item: JsonObject): List<String> =
    listOfNotNull(item.text("article")) + (item["barcodes"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }

/** GK's price check entries of the [ids] that it does not know: no article, the status NOT_FOUND. */
internal fun notFoundPriceChecks(ids: Collection<String>): List<JsonObject> =
    ids.distinct().map { buildJsonObject { put("verificationStatus", "NOT_FOUND") } }

/** The PLUs whose price check has selling price 0. */
private fun zeroPricePlu(data: Data): Set<String> =
    data.list<PriceCheckResponse>("price-checks").filter { it.sellingPrice == 0f }.mapNotNull { it.article }.toSet()

private fun layoutsOf(data: Data, itemId: String?, itemType: String?): PriceTagLayoutResponse {
    val layouts = standInJson.decodeFromJsonElement(PriceTagLayoutResponse.serializer(), layoutsOfType(data["price-tag-layouts"] as JsonObject, itemType))
    return PriceTagLayoutResponse(itemId, layouts.isItemWithScaleButton, layouts.layouts, layouts.defaultLayout)
}

/** What a PATCH of an employee changes: its fields, the photo kept as a file, today's shift. */
private fun employeeChanges(data: Data, employee: JsonObject, changes: JsonObject): JsonObject = buildJsonObject {
    changes.forEach { (key, value) ->
        when (key) {
            "photo_base64" -> put(
                "photo",
                data.keepFile("employees", "${employee.text("id")}.jpg", Base64.getMimeDecoder().decode(value.toString().trim('"')), "image/jpeg"),
            )
            "today_shift" -> {
                val today = LocalDate.now().toString()
                val shift = (value as? JsonObject)?.takeIf { it.text("time_begin") != null && it.text("time_end") != null }
                    ?.let { JsonObject(mapOf("date" to JsonPrimitive(today)) + it) }
                put("today_shift", shift ?: JsonNull)
                val shifts = (employee["shifts"] as? JsonArray).orEmpty().filter { it.jsonObject.text("date") != today }
                put("shifts", JsonArray(shifts + listOfNotNull(shift)))
            }
            "departments" -> put("departments", value as? JsonArray ?: JsonArray(emptyList()))
            else -> put(key, value)
        }
    }
}

private fun author(data: Data, user: String?): AuthorResponse {
    val profile = data["user"] as JsonObject
    val name = listOf("second_name", "first_name", "middle_name").mapNotNull { profile.text(it) }.joinToString(" ")
    return AuthorResponse(name, profile.text("position"), profile.text("photo"), user ?: profile.text("username").orEmpty())
}

/** Keeps an attachment sent as a data URL (`data:image/jpeg;base64,...`) or as bare base64. */
private fun keepAttachment(data: Data, attachment: AttachmentRequest): AttachmentResponse {
    val declared = attachment.data.takeIf { it.startsWith("data:") }?.substringAfter("data:")?.substringBefore(';')
    val type = declared ?: URLConnection.guessContentTypeFromName(attachment.name) ?: "application/octet-stream"
    val bytes = Base64.getMimeDecoder().decode(attachment.data.substringAfter("base64,"))
    val url = data.keepFile("comments", "${data.nextId()}-${attachment.name}", bytes, type)
    return AttachmentResponse(attachment.name, url, type)
}
