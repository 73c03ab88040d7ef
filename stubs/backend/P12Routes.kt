// Stand-in for the app's backends: the routes of part P12 (tm-processes): the marking check's mark and alcohol platforms,
// the promo calendar's promo items and department segments, the local inventory schedule.
package backend.standin

import backend.standin.Data.Companion.merge
import java.time.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CodesRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixRequest

/**
 * Documents: `mark-checks` (a data matrix to the mark platform's answer for it), `alco-checks` (an excise stamp or box
 * code to the alcohol platform's answer), `promo-items` (GK's items on promotion, each with its promo and merchandise
 * group), `local-inventory-schedule` (the store's planned and made inventories, each with its date, category, status
 * and origin), `local-inventory-reasons`, `local-inventory-categories` (the category tree the manual creation offers);
 * `segments` is P19's. The price checks and barcode kinds that the marking check also reads are P04's
 * (`price-checks`, `barcodes`).
 */
fun Routes.p12() {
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
}
