// Stand-in for the store's GK as the MGK flows (part P16) call it: the markdown list and the incomings (acceptance) list, kept in memory.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownActivationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkFilterInfoResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkResponse

/**
 * The MGK routes. Start data: `mgk_markdowns.json` (markdowns as GK lists them),
 * `mgk_incomings.json` (receipts as GK lists them) and `mgk_request_marks.json` (excise stamp
 * requests, their filter lookups and the stamp kinds); status changes, price changes, deletions and
 * releases that the app sends are kept in those documents.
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

/** Receipts in these statuses are the archive (Receipt.isArchive). */
private val ARCHIVE_STATUSES = setOf("BOOKED", "ARCHIVED", "DELETED")

private fun Call.receipts(): List<ReceiptResponse> = data.read(INCOMINGS)

/** The ids of a comma-separated `ids` parameter. */
private fun ids(value: String?): Set<Long> =
    value.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
