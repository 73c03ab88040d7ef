// Stand-in for the app's backends: the routes of part P12 (tm-processes): the marking check's mark and alcohol platforms,
// the promo calendar's promo items and department segments.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixRequest

/**
 * Documents: `mark-checks` (a data matrix to the mark platform's answer for it), `alco-checks` (an excise stamp or box
 * code to the alcohol platform's answer), `promo-items` (GK's items on promotion, each with its promo and merchandise
 * group); `segments` is P19's. The price checks and barcode kinds that the marking check also reads are P04's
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
}
