// Stand-in for the store's GK as the MGK flows (part P16) call it: the markdown list and the incomings (acceptance) list, kept in memory.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.ControllerRoleResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.EmployeeResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.RecalculateOperationTypeResponse
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownActivationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkFilterInfoResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkResponse
import ru.x5.aura.mgk.common.data.api.model.AffordanceWithDescriptionResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageBindParametersRequest
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistribution
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistributionCriteria
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStoragePlaceResponse

/**
 * The MGK routes. Start data: `mgk_markdowns.json` (markdowns as GK lists them),
 * `mgk_incomings.json` (receipts as GK lists them), `mgk_request_marks.json` (excise stamp
 * requests, their filter lookups and the stamp kinds), `mgk_item_storages.json` (the store's items
 * with their shelves), `mgk_distributions.json` (goods waiting to be put on shelves) and
 * `mgk_main_cash.json` (the main cash's controller roles, operation types and cashiers); status
 * changes, price changes, deletions, releases and shelf bindings that the app sends are kept in
 * those documents.
 */
val p16Routes: Routes.() -> Unit = {
    // Markdowns: the list screen filters by status code; the rest changes the kept markdowns.
    get("api/markdowns") {
        val status = query("statusCode")
        json(data.read<List<MarkdownListResponse>>(MARKDOWNS).filter { status == null || it.statusCode == status })
    }
    delete("api/markdowns") {
        val ids = ids(query("ids"))
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { list -> list.filterNot { it.markdownId in ids } }
        empty()
    }
    put("api/markdowns/cancel") {
        val ids = ids(query("ids"))
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { list ->
            list.map { if (it.markdownId in ids) it.copy(statusCode = "CANCELED") else it }
        }
        empty()
    }
    put("api/markdowns/activate") {
        val ids = body<MarkdownActivationRequest>().markdownIds.toSet()
        val changed = data.update<List<MarkdownListResponse>>(MARKDOWNS) { list ->
            list.map { if (it.markdownId in ids) it.copy(statusCode = "IN_SALE") else it }
        }
        json(changed.filter { it.markdownId in ids })
    }
    put("api/markdowns/{id}") {
        val id = param("id").toLong()
        val price = query("markdownPrice")?.toDoubleOrNull()
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { list ->
            list.map { if (it.markdownId == id) it.copy(markdownPrice = price) else it }
        }
        empty()
    }

    // Request marks: the list, narrowed to the status groups the filter sends, and its lookups.
    get("api/alcohol-stamps/requests") {
        val groups = query("statusGroups")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val marks = data.read<List<RequestMarkResponse>>(REQUEST_MARKS)
            .filter { groups.isEmpty() || it.statusCode in groups }
        json(JsonObject(mapOf("queries" to standInJson.encodeToJsonElement(marks), "affordances" to JsonArray(emptyList()))))
    }
    get("api/alcohol-stamps/requests/filter-data") {
        json(data.read<RequestMarkFilterInfoResponse>(REQUEST_MARK_FILTER))
    }
    get("api/excise-stamps/alco/kinds") {
        json(data.read<List<ExciseMarkKindResponse>>(REQUEST_MARK_KINDS))
    }

    // Item storages: the goods waiting for a shelf, and binding an item to the shelf scanned for it.
    post("logistics-service/api/item-storages/distribution/search") {
        val ids = body<ItemStorageDistributionCriteria>().itemIds
        json(data.read<List<ItemStorageDistribution>>(DISTRIBUTIONS).filter { ids.isNullOrEmpty() || it.itemId in ids })
    }
    post("logistics-service/api/item-storages/bind") {
        val request = body<ItemStorageBindParametersRequest>()
        val place = request.itemStoragePlace
        val items = data.read<List<ItemInfoResponse>>(ITEM_STORAGES)
        val item = items.firstOrNull { it.itemId == request.article } ?: return@post empty(404)
        val kept = if (place == null) item else item.copy(
            itemPlaces = item.itemPlaces.filterNot { it.location == request.previousStoragePlace || it.location == place } +
                ItemStoragePlaceResponse(location = place, zone = null, section = null, shelf = null)
        )
        if (place != null) data.write(ITEM_STORAGES, items.map { if (it.itemId == kept.itemId) kept else it })
        // Without a shelf the binding is not done yet: the app is asked for the shelf to bind to.
        val asks = if (place == null) listOf(AffordanceWithDescriptionResponse("scan-qr-target", true, null)) else emptyList()
        json(ItemStorageInfoResponse(affordances = asks, itemInfo = kept))
    }

    // Main cash: the lookups the recalculation screens offer.
    get("api/main-cash/balance-recalculations/controller-roles") {
        json(data.read<MainCashLookups>(MAIN_CASH).balanceControllerRoles)
    }
    get("api/main-cash/cashier-recalculations/controller-roles") {
        json(data.read<MainCashLookups>(MAIN_CASH).cashierControllerRoles)
    }
    get("api/main-cash/cashier-recalculations/operation-types") {
        json(data.read<MainCashLookups>(MAIN_CASH).operationTypes)
    }
    get("api/administration/employees/active-cashiers") {
        json(data.read<MainCashLookups>(MAIN_CASH).cashiers)
    }

    // Incomings: the acceptance list with its filter lookups, one receipt, and its release.
    get("api/incomings") {
        val archive = query("archive")?.toBooleanStrictOrNull()
        val typeCode = query("typeCode")
        json(
            data.read<List<ReceiptResponse>>(INCOMINGS).filter { receipt ->
                (archive == null || (receipt.statusCode in ARCHIVE_STATUSES) == archive) &&
                    (typeCode == null || receipt.type.code == typeCode)
            }
        )
    }
    get("api/incomings/{id}") {
        data.read<List<ReceiptResponse>>(INCOMINGS).firstOrNull { it.id == param("id").toLongOrNull() }
            ?.let { json(it) } ?: empty(404)
    }
    get("api/incomings/filter-data/waybill-numbers") {
        json(receipts().mapNotNull { it.documents.waybill?.number }.distinct())
    }
    get("api/incomings/filter-data/packing-list-numbers") {
        json(receipts().mapNotNull { it.documents.packingList?.number }.distinct())
    }
    get("api/incomings/filter-data/order-numbers") {
        json(receipts().mapNotNull { it.orderNumber }.distinct())
    }
    put("api/incomings/{id}/release") {
        val id = param("id").toLongOrNull()
        body<ReleaseWithPasswordRequest>()
        if (receipts().none { it.id == id }) return@put empty(404)
        data.update<List<ReceiptResponse>>(INCOMINGS) { list ->
            list.map { if (it.id == id) it.copy(statusCode = "BOOKED") else it }
        }
        json(JsonObject(emptyMap()))
    }
}

private const val MARKDOWNS = "mgk_markdowns"
private const val INCOMINGS = "mgk_incomings"
private const val REQUEST_MARKS = "mgk_request_marks"
private const val REQUEST_MARK_FILTER = "mgk_request_mark_filter"
private const val REQUEST_MARK_KINDS = "mgk_request_mark_kinds"
private const val ITEM_STORAGES = "mgk_item_storages"
private const val DISTRIBUTIONS = "mgk_distributions"
private const val MAIN_CASH = "mgk_main_cash"

/** The start data of the main cash lookups, each list in GK's own shape. */
@kotlinx.serialization.Serializable
private data class MainCashLookups(
    val balanceControllerRoles: List<ControllerRoleResponse>,
    val cashierControllerRoles: List<ControllerRoleResponse>,
    val operationTypes: List<RecalculateOperationTypeResponse>,
    val cashiers: List<EmployeeResponse>,
)

/** Receipts in these statuses are the archive (Receipt.isArchive). */
private val ARCHIVE_STATUSES = setOf("BOOKED", "ARCHIVED", "DELETED")

private fun Call.receipts(): List<ReceiptResponse> = data.read(INCOMINGS)

/** The ids of a comma-separated `ids` parameter. */
private fun ids(value: String?): Set<Long> =
    value.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
