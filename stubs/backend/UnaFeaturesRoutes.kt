// Stand-in for the app's backends: the Una features routes: the Una store statistics (today's task execution and the progress of each task kind), the employee's achievements, the Una onboarding's slides, the MRM sign-in by account and password and GK's marking check of a data matrix and price check of a scanned product, the employee's personal sales and the expiration dates' categories and products.
package backend.standin

import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Documents: `una-task-statistics` (by the store's SAP code: `execution`, today's tasks by state, and `progress-rate`,
 * done and total of each task kind, as the statistics service counts them; a store without them is answered 404),
 * `achievements` (the signed-in employee's achievement groups), `una-onboarding` (the onboarding's slides not read yet:
 * id, name, url, mime_type). The stand-in keeps them as given; what the app sends: the ids of the slides read (they leave
 * `una-onboarding` and are kept in `una-onboarding-read`), `mrm-accounts` (the MRM app's accounts: username, password, the
 * session token that the login gives and the profile; a login that matches none is answered 400), `una-marking-items` (GK's
 * marking check: a product's data matrix (identifier) to its article, names, dates, promo, prices and the notice to show;
 * a code that GK does not know is answered 404), `una-personal-sales` (the employee's sales of today: id, plu, name,
 * created_at, count, unit, photos; what the app sends: new sales, each once per id, and deletions) and
 * `una-personal-sale-products` (by PLU: the name, unit and photos a new sale takes), `una-price-check-barcodes` (GK's
 * price check of a scanned barcode: the item's price check with the barcode's own details, e.g. a weighed item's net weight),
 * `una-check-expiration-categories` (the employee's categories to check: code (GK's group id), id, is_user_category, name)
 * and `una-shelf-life-products` (GK's products whose shelf life runs out, with their batches and the action each calls for).
 */
fun Routes.unaFeatures() {
    // the price-tag verification's log of the checked products (kept with the other logs)
    post("mrm-logger-receiver/api/verification/log") {
        data.add("logs", buildJsonObject {
            put("path", path)
            put("body", standInJson.parseToJsonElement(text.ifEmpty { "null" }))
        })
        json(JsonObject(emptyMap()))
    }
    get("api/stores/{sap}/statistics/task-execution/dashboard/") { storeStatistics("execution") }
    get("api/stores/{sap}/statistics/task-progress-rate/dashboard/") { storeStatistics("progress-rate") }
    get("api/achievements/") { json(data["achievements"]) }
    post("api/v1/login/") {
        val request = body<JsonObject>()
        data.objects("mrm-accounts").find { it.text("username") == request.text("username") && it.text("password") == request.text("password") }
            ?.let { account -> json(buildJsonObject { put("token", account.getValue("token")); put("profile", account.getValue("profile")) }) }
            ?: json(buildJsonObject { put("detail", "Unable to log in with provided credentials.") }, 400)
    }
    // GK of the MRM backend (mrm-gk/): the marking check of a data matrix
    get("mrm-gk/api/check-mark/check-discount/item") {
        (data["una-marking-items"] as JsonObject)[query("identifier").orEmpty()]?.let { json(it) } ?: empty(404)
    }
    // GK of the MRM backend: the price check of the items asked for, each by its article or one of its barcodes (the store's
    // GK items, the Aura common features routes' `price-checks`) or by a scanned barcode with its own details; an id that GK does not know gives an
    // entry of no article with the status NOT_FOUND
    get("mrm-gk/api/price-tags/checks") {
        val itemIds = query["itemIds"].orEmpty()
        val byBarcode = data["una-price-check-barcodes"] as JsonObject
        val items = data.objects("price-checks").filter { item -> priceCheckIds(item).any { it in itemIds } }
        val unknown = itemIds - items.flatMap(::priceCheckIds).toSet() - byBarcode.keys
        json(JsonArray(items + itemIds.mapNotNull { byBarcode[it] } + notFoundPriceChecks(unknown)))
    }
    // the employee's personal sales of today: a sale is made once per id (the app's), with the product's name, unit
    // and photos as the catalog gives them
    get("api/personal-sales/") { json(data["una-personal-sales"]) }
    post("api/personal-sales/get-or-create/") {
        val request = body<JsonObject>()
        val id = request.text("id")
        data.objects("una-personal-sales").find { it.text("id") == id }?.let { return@post json(it) }
        val product = (data["una-personal-sale-products"] as JsonObject)[request.text("plu").orEmpty()] as? JsonObject
        json(data.add("una-personal-sales", buildJsonObject {
            put("id", id)
            put("plu", request.text("plu"))
            put("name", product?.get("name") ?: JsonNull)
            put("created_at", OffsetDateTime.now().toString())
            put("count", request["count"] ?: JsonNull)
            put("unit", product?.get("unit") ?: JsonNull)
            put("photos", product?.get("photos") ?: JsonNull)
        }))
    }
    delete("api/personal-sales/{id}/") {
        data.keepObjects("una-personal-sales", data.objects("una-personal-sales").filter { it.text("id") != param("id") })
        empty(204)
    }
    get("api/onboarding/") { json(data["una-onboarding"]) }
    post("api/onboarding/mark-as-read/") {
        val ids = body<JsonObject>()["id"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        data.keepObjects("una-onboarding", data.objects("una-onboarding").filter { it.text("id") !in ids })
        ids.forEach { id -> data.add("una-onboarding-read", buildJsonObject { put("id", id.toInt()) }) }
        empty()
    }
    // The expiration dates: the employee's categories to check (backend) and GK's products of the groups asked whose shelf
    // life runs out (`una-shelf-life-products`, a page of `limit` at `page`, with the count of pages), or one by its PLU
    get("api/categories/check-expiration/") { json(data["una-check-expiration-categories"]) }
    get("mrm-gk/api/stocks/shelf-life-check") {
        val groups = query["merchandiseGroupIds"].orEmpty()
        val found = data.objects("una-shelf-life-products").filter { it.text("merchandiseGroupId") in groups }
        val limit = query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: found.size.coerceAtLeast(1)
        val page = query("page")?.toIntOrNull() ?: 0
        json(buildJsonObject {
            put("data", JsonArray(found.drop(page * limit).take(limit)))
            put("message", null as String?)
            put("pageCount", (found.size + limit - 1) / limit)
        })
    }
    get("mrm-gk/api/stocks/shelf-life-check/{plu}") {
        data.objects("una-shelf-life-products").find { it.text("itemId") == param("plu") }?.let { json(it) } ?: empty(404)
    }
}

private fun Call.storeStatistics(kind: String): Answer =
    ((data["una-task-statistics"] as JsonObject)[param("sap")] as? JsonObject)?.get(kind)?.let { json(it) } ?: empty(404)

/**
 * The backend's locks on the client (tried before every other route): `sessions` (a user to the device id that holds
 * the user's session, once the user signed in on another device) answers a request of that user that names another
 * device (its `x-device-id`: the MRM and Una backends' clients send it) 423 `logged_in_on_another_device`; `unsupported-clients` (the client versions, `x-client-version`,
 * that the backend no longer serves, to the link of the app to install) answers a request of such a client 423
 * `unsupported_client_version` with that link. Without them every request goes on to the parts' routes.
 */
fun Routes.clientLocks() {
    val locked: Call.() -> Answer = {
        val holder = if (user != null && data.has("sessions")) (data["sessions"] as JsonObject).text(user) else null
        val appUrl = if (data.has("unsupported-clients")) (data["unsupported-clients"] as JsonObject).text(header("x-client-version").orEmpty()) else null
        when {
            holder != null && header("x-device-id").let { it != null && it != holder } ->
                json(buildJsonObject { put("code", "logged_in_on_another_device"); put("detail", "The session is held by another device.") }, 423)
            appUrl != null ->
                json(buildJsonObject {
                    put("code", "unsupported_client_version"); put("detail", "The client version is no longer supported.")
                    put("extra_data", buildJsonObject { put("app_url", appUrl) })
                }, 423)
            else -> pass
        }
    }
    get("**", locked); post("**", locked); put("**", locked); patch("**", locked); delete("**", locked)
}
