// Stand-in for the app's backends: the app features routes: ASUZ's token exchange, the notifications list and details, onboarding's slides, the profile settings (delegation, reassignment, the delegates and the resets), the Orange QR codes linked to a store, the products' baskets and the ideas portal's page and its upload.
package backend.standin

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.features.asuz.data.api.model.TokensResponse
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeRequest
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeResponse
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkedQrCodesCountResponse
import ru.x5.dalnetra.aura.features.notifications.model.MarkNotificationsViewedRequest
import ru.x5.dalnetra.features.allprocesses.data.api.request.UnaMigrationFavoriteProcessOrderRequest
import ru.x5.dalnetra.features.allprocesses.data.api.response.UnaMigrationProcessResponse
import ru.x5.dalnetra.aura.features.notifications.model.NotificationDetails
import ru.x5.dalnetra.aura.features.notifications.model.NotificationOpenData
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCountResponse
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsResponse
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingProgressRequest
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingSlideResponse
import ru.x5.dalnetra.aura.features.onboarding.data.api.model.OnboardingStatusResponse
import ru.x5.dalnetra.features.settings.data.model.EmployeeResponse as DelegateResponse
import ru.x5.dalnetra.features.settings.data.model.SegmentResponse
import ru.x5.dalnetra.features.settings.data.model.UpdateConfigRequest

/**
 * Documents: `notifications` (the user's notifications, newest first), `onboarding-slides`,
 * `delegates` (the employees a director may delegate to), `segments`, and what
 * the app sends: `config-settings` (each profile-settings change it saved, in order; the change is kept in
 * `mrm-config`'s `settings` too); the resets restore `employees`' departments and `segments` as the start data gives them. Reading a
 * notification marks it read, opening it marks it opened; a slide the app reports is marked viewed.
 * `orange-qr-codes` keeps the Orange QR codes linked to each store (none at the start). `work-processes`: the work
 * processes, the user's favourites with their order (a new order sent replaces the favourites).
 * `inner-marking-receipts`, `inner-marking-positions` (each with its receipt's document number): inner marking's start data.
 * `org-units`: the org units (territory down to stores, each with its parent's id and network); the app's store switches
 * are kept in `store-switches`; the external systems' tokens in `external-system-tokens`. `baskets`: the products' baskets, each a header and its items (the items as the basket's screen reads them); the
 * app's adds, edits and removals change them.
 */
fun Routes.appFeatures() {
    // Una backend: the signed-in user's tokens for an external system (ASUZ), a new pair for five minutes at each exchange,
    // kept for the user and system (`external-system-tokens`, replacing the pair before)
    post("token-exchange/api/external-systems/{system}/tokens") {
        val id = data.nextId()
        val tokens = TokensResponse(accessToken = "${param("system")}-access-$id", refreshToken = "${param("system")}-refresh-$id", expiresIn = 300)
        val key = "${param("system")}/$user"
        val kept = buildJsonObject {
            put("key", key)
            put("access", tokens.accessToken)
            put("refresh", tokens.refreshToken)
            put("expires_at", Instant.now().plusSeconds(300).toString())
        }
        data.change("external-system-tokens", "key", key) { kept } ?: data.add("external-system-tokens", kept)
        json(tokens)
    }
    // Aura backend: notifications (the list first: its path ends in an empty segment, as an id would)
    get("aura-emp/internal/v2/notifications/") {
        answer(NotificationsResponse(nextCursor = null, previousCursor = null, notifications = data.read<List<NotificationDetails>>("notifications")))
    }
    get("aura-emp/internal/v2/notifications/count/") {
        json(NotificationsCountResponse(data.read<List<NotificationDetails>>("notifications").count { it.readAt == null }))
    }
    get("aura-emp/internal/v2/notifications/{id}") {
        val id = param("id")
        data.read<List<NotificationDetails>>("notifications").firstOrNull { it.id == id }?.let { answer(it) } ?: empty(404)
    }
    post("aura-emp/internal/v2/notifications/read/") {
        val ids = body<MarkNotificationsViewedRequest>().ids.toSet()
        val now = now()
        val notifications = data.update<List<NotificationDetails>>("notifications") { list ->
            list.map { if (it.id in ids && it.readAt == null) it.copy(readAt = now) else it }
        }
        json(NotificationsCountResponse(notifications.count { it.readAt == null }))
    }
    post("aura-emp/internal/v2/notifications/open/") {
        val id = body<NotificationOpenData>().notificationId
        val now = now()
        data.update<List<NotificationDetails>>("notifications") { list ->
            list.map { if (it.id == id && it.openedAt == null) it.copy(openedAt = now) else it }
        }
        empty()
    }

    // The ideas championship's web portal (`championUrl`): its page, which the web view loads with the user's cookie (its
    // links to a document and a photo of the portal's files; its file field's form posts the picked photo to its upload)
    val champion = ("<!DOCTYPE html><html><head><title>Ideas</title></head><body><a href=\"/media/portal/rules.pdf\">Rules</a> <a href=\"/media/portal/idea.jpg\">Idea</a>" +
        "<form method=\"post\" action=\"upload\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"file\" accept=\"image/*\" onchange=\"this.form.submit()\"></form></body></html>").encodeToByteArray()
    get("champion/") { bytes(champion, "text/html; charset=utf-8") }
    // its upload: each posted file kept among the portal's uploads (`media/champion/<name>`), the page answered again
    post("champion/upload") {
        parts().filter { it.fileName != null }.forEach { part ->
            data.add("portal-uploads", buildJsonObject { put("name", part.fileName); put("type", part.contentType); put("url", data.keepFile("champion", part.fileName!!, part.bytes, part.contentType ?: "application/octet-stream")) })
        }
        bytes(champion, "text/html; charset=utf-8")
    }

    // Aura backend: onboarding
    get("api/aura-onboarding-slides/get-status/") {
        val slides = data.read<List<OnboardingSlideResponse>>("onboarding-slides")
        answer(
            OnboardingStatusResponse(
                isCompleted = slides.all { it.markViewed },
                completedAt = null,
                lastViewedSlideId = slides.lastOrNull { it.markViewed }?.id,
                commercialNetwork = (data["user"] as JsonObject).text("commercial_network").orEmpty(),
            ),
        )
    }
    get("api/aura-onboarding-slides/") { json(data.read<List<OnboardingSlideResponse>>("onboarding-slides")) }
    post("api/aura-onboarding-slides/mark-viewed/") {
        val viewed = body<OnboardingProgressRequest>().slideIds.toSet()
        data.update<List<OnboardingSlideResponse>>("onboarding-slides") { slides ->
            slides.map { if (it.id in viewed) it.copy(markViewed = true) else it }
        }
        empty()
    }

    // Una backend: profile settings (what is saved is the configuration's `settings` from then on, the legacy core routes' GET api/config/)
    patch("api/config/") {
        val change = body<UpdateConfigRequest>()
        val saved = if (data.has("config-settings")) data.read<List<UpdateConfigRequest>>("config-settings") else emptyList()
        data.write("config-settings", saved + change)
        val config = data["mrm-config"].jsonObject
        val settings = (config["settings"] as? JsonObject ?: JsonObject(emptyMap())) + toObject(change)
        data["mrm-config"] = JsonObject(config + ("settings" to JsonObject(settings)))
        empty()
    }
    get("api/v2/employees/delegate/") { answer(data.read<List<DelegateResponse>>("delegates")) }
    // the resets: the employees' departments and the departments' categories back to the start data's, answered as they are then
    patch("api/v2/employees/set-default-clear/") {
        val departments = (data.atStart("employees") as JsonArray).associate { it.jsonObject.text("id") to it.jsonObject["departments"] }
        data.keepObjects("employees", data.objects("employees").map { employee ->
            departments[employee.text("id")]?.let { JsonObject(employee + ("departments" to it)) } ?: employee
        })
        answer(data.list<DelegateResponse>("employees"))
    }
    patch("api/segments/set_default_clear/") {
        data["segments"] = data.atStart("segments")
        json(data.read<List<SegmentResponse>>("segments"))
    }

    // GK backend: inner marking's receipts, their positions and the marks bound to them (kept in `inner-marking-marks`)
    get("gk/api/intmark/rcpts-list") { json(data["inner-marking-receipts"]) }
    get("gk/api/intmark/position-list/{document}") {
        val document = param("document")
        json(JsonArray(data.objects("inner-marking-positions").filter { it["documentNumber"]?.jsonPrimitive?.content == document }))
    }
    post("gk/api/intmark/send-reg-mark") {
        data.add("inner-marking-marks", standInJson.parseToJsonElement(text).jsonObject)
        empty()
    }

    // Una backend: the work processes, the user's favourites among them in their order
    get("api/work-processes/") {
        val processes = data.read<List<UnaMigrationProcessResponse>>("work-processes")
        json(if (query("only_primary") == "true") processes.filter { it.primaryOrder != null } else processes)
    }
    post("api/work-processes/change-order/") {
        val orders = body<List<UnaMigrationFavoriteProcessOrderRequest>>().associate { it.id to it.primaryOrder }
        json(data.update<List<UnaMigrationProcessResponse>>("work-processes") { processes ->
            processes.map { UnaMigrationProcessResponse(it.id, it.name, it.code, orders[it.id]) }
        })
    }

    // Aura backend: the Orange QR codes linked to a store (a code links to one store once)
    get("aura-oranges-proxy/api/v1/stores/{sap}/qr-codes/counters/") {
        val sap = param("sap")
        json(LinkedQrCodesCountResponse(data.linkedQrCodes().count { it.store == sap }))
    }
    post("aura-oranges-proxy/api/v1/stores/{sap}/qr-codes/") {
        val sap = param("sap")
        val code = body<LinkQrCodeRequest>().qrCode
        val linked = data.linkedQrCodes().firstOrNull { it.qrCode == code }
        if (linked != null) {
            val errorCode = if (linked.store == sap) "duplicate_qr" else "qr_linked"
            return@post json(LinkQrCodeResponse.Failure.Body(LinkQrCodeResponse.Failure.Body.Detail(errorCode, errorCode)), status = 400)
        }
        val codes = data.linkedQrCodes() + LinkedQrCode(sap, code)
        data.write("orange-qr-codes", codes)
        json(LinkQrCodeResponse.Success(codes.count { it.store == sap }))
    }

    // Aura/Una backend: the org units of a commercial network (its code in either case; filtered by parent, type and name, page by page), and the
    // employees' store switches (kept in `store-switches`)
    get("api/organizational-units/") {
        val parent = query("parent_id")
        val type = query("type")
        val search = query("search")?.lowercase()
        val network = query("commercial_network")
        val found = data.objects("org-units").filter { unit ->
            (network == null || unit["commercial_network"]?.jsonPrimitive?.contentOrNull.equals(network, ignoreCase = true)) &&
                (parent == null || unit["parent_id"]?.jsonPrimitive?.contentOrNull == parent) &&
                (type == null || unit["type"]?.jsonPrimitive?.content == type) &&
                (search.isNullOrEmpty() || unit["name"]?.jsonPrimitive?.content?.lowercase()?.contains(search) == true)
        }
        val pageSize = query("page_size")?.toIntOrNull() ?: found.size.coerceAtLeast(1)
        val page = query("page")?.toIntOrNull() ?: 1
        val results = found.drop((page - 1) * pageSize).take(pageSize).map { JsonObject(it - "parent_id") }
        json(buildJsonObject { put("count", found.size); put("results", JsonArray(results)) })
    }
    post("api/v3/employees/{id}/switch-store/") {
        data.add("store-switches", buildJsonObject {
            put("employee_id", param("id"))
            put("sap_id", standInJson.parseToJsonElement(text).jsonObject["sap_id"] ?: JsonNull)
        })
        empty()
    }

    // GK backend: the products' baskets (searched by type; their items added, edited and removed)
    post("gk/api/baskets/criteria/search") {
        val type = standInJson.parseToJsonElement(text).jsonObject["type"]?.jsonPrimitive?.content.orEmpty()
        json(JsonArray(data.objects("baskets").filter { basketType(it).equals(type, ignoreCase = true) }.map { basket ->
            buildJsonObject {
                put("basketHeader", basket.getValue("basketHeader"))
                put("basketItems", JsonArray(basketItems(basket).map { item ->
                    buildJsonObject { put("plu", item.getValue("plu")); put("quantity", item.getValue("quantity")) }
                }))
            }
        }))
    }
    get("gk/api/baskets/{id}/items") {
        val basket = data.objects("baskets").firstOrNull { basketId(it) == param("id") } ?: return@get empty(404)
        json(JsonArray(basketItems(basket)))
    }
    // A merge goes to the current basket: a product already in it gets the quantity added
    post("gk/api/baskets/merge") {
        val sent = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonObject }
        val basket = data.objects("baskets").firstOrNull { basketType(it).equals("CURRENT", ignoreCase = true) } ?: return@post empty(404)
        changeBasketItems(basketId(basket)) { items ->
            sent.fold(items) { list, product ->
                val plu = product.getValue("plu").jsonPrimitive.content
                val quantity = product.getValue("quantity").jsonPrimitive.double
                val old = list.firstOrNull { it["plu"]?.jsonPrimitive?.content == plu }
                if (old != null) list.map { if (it === old) it.withQuantity(it.getValue("quantity").jsonPrimitive.double + quantity) else it }
                else list + newBasketItem(plu, quantity)
            }
        }?.let { json(productResponse(it)) } ?: empty(404)
    }
    post("gk/api/baskets/{id}/items/update") {
        val sent = standInJson.parseToJsonElement(text).jsonArray
            .associate { it.jsonObject.getValue("plu").jsonPrimitive.content to it.jsonObject.getValue("quantity").jsonPrimitive.double }
        changeBasketItems(param("id")) { items ->
            items.map { item -> sent[item.getValue("plu").jsonPrimitive.content]?.let { item.withQuantity(it) } ?: item }
        }?.let { json(productResponse(it)) } ?: empty(404)
    }
    post("gk/api/baskets/{id}/items/remove") {
        val plus = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonPrimitive.content }.toSet()
        changeBasketItems(param("id")) { items -> items.filterNot { it.getValue("plu").jsonPrimitive.content in plus } }
            ?.let { empty() } ?: empty(404)
    }
}

private fun basketId(basket: JsonObject): String = basket.getValue("basketHeader").jsonObject.getValue("id").jsonPrimitive.content

private fun basketType(basket: JsonObject): String = basket.getValue("basketHeader").jsonObject.getValue("type").jsonPrimitive.content

private fun basketItems(basket: JsonObject): List<JsonObject> = basket["items"]?.jsonArray?.map { it.jsonObject }.orEmpty()

private fun JsonObject.withQuantity(quantity: Double) = JsonObject(this + ("quantity" to JsonPrimitive(quantity)))

/** Keeps [change] of the items of basket [id]; null when there is no such basket. */
private fun Call.changeBasketItems(id: String, change: (List<JsonObject>) -> List<JsonObject>): List<JsonObject>? =
    synchronized(data) {
        val baskets = data.objects("baskets")
        val basket = baskets.firstOrNull { basketId(it) == id } ?: return null
        val items = change(basketItems(basket))
        data.keepObjects("baskets", baskets.map { if (it === basket) JsonObject(it + ("items" to JsonArray(items))) else it })
        items
    }

/** A product new to the basket: what the basket knows of it is its PLU and quantity. */
private fun newBasketItem(plu: String, quantity: Double) = buildJsonObject {
    put("plu", plu); put("quantity", quantity); put("enRoute", 0.0); put("soldToday", 0.0); put("unitOfMeasureCode", "ST")
    put("checkoutPrice", 0.0); put("oldPrice", JsonNull); put("itemName", plu); put("presentationStock", JsonNull)
    put("producer", JsonNull); put("lastSellDateTime", JsonNull); put("expectedShipDateTime", JsonNull)
    put("lastShipDateTime", JsonNull); put("stock", 0.0)
}

private fun productResponse(items: List<JsonObject>) = buildJsonObject {
    put("items", JsonArray(items.map { item -> buildJsonObject { put("plu", item.getValue("plu")); put("quantity", item.getValue("quantity")) } }))
    put("message", JsonNull)
}

/** An Orange QR code as kept: the store it is linked to and the code. */
@Serializable
private data class LinkedQrCode(val store: String, val qrCode: String)

private fun Data.linkedQrCodes(): List<LinkedQrCode> = if (has("orange-qr-codes")) read("orange-qr-codes") else emptyList()

private fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

/** These models' readers want their null fields present as nulls, as the back end writes them. */
private val withNulls = Json(standInJson) { explicitNulls = true }

private inline fun <reified T> answer(value: T): Answer =
    Answer(200, "application/json", withNulls.encodeToString(serializer<T>(), value).encodeToByteArray())
