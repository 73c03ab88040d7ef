// Stand-in for the app's backends: the services and powers routes (SAP flows) that are in the build: capex (categories, products, the cart, order requests and their coordination), the consumables budgets with their manual cart and order request, the OS write-off documents, the support requests and the store's equipment.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CategoryDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDetailDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersPagedResponseDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersRejectRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.StoreDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdateQuantityRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductDto

private const val CAPEX = "aura-capex/api"
private const val CONSUMABLES = "consumables/api"
private const val CAPEX_CATEGORIES = "capex-categories"
private const val CAPEX_PRODUCTS = "capex-products"
private const val CAPEX_CART = "capex-cart"
private const val CAPEX_ORDERS = "capex-orders"
private const val CAPEX_WRITEOFF_NUMBERS = "capex-writeoff-numbers"
private const val CONSUMABLES_BUDGETS = "consumables-budgets"
private const val CONSUMABLES_BASKETS = "consumables-baskets"
private const val CONSUMABLES_PRODUCTS = "consumables-products"
private const val CONSUMABLES_ORDERS = "consumables-orders"
private const val CONSUMABLES_AUTO_ORDERS = "consumables-auto-orders"
private const val CONSUMABLES_REGION_BUDGETS = "consumables-region-budgets"
private const val CONSUMABLES_STORE_ORDERS = "consumables-store-orders"
private const val WRITE_OFF = "aura-os-writeoff/api"
private const val WRITE_OFF_DOCUMENTS = "writeoff-documents"
private const val SUPPORT_APPEALS = "support-appeals"
private const val SUPPORT_COMMENTS = "support-comments"
private const val SUPPORT_FILES = "support-files"
private const val SUPPORT_NODES = "support-nodes"
private const val SUPPORT_THEMES = "support-themes"
private const val SUPPORT_TEMPLATES = "support-templates"
private const val SUPPORT_COMPLAINTS = "support-complaints"
private const val EQUIPMENT = "equipment"
private const val EQUIPMENT_CHECKS = "equipment-checks"
private const val INCIDENTS = "incidents"
private const val INCIDENT_INVENTORIES = "incident-inventories"
private const val INCIDENT_DOCUMENT_TYPES = "incident-document-types"
private const val UTD_DOCUMENTS = "utd-documents"

/**
 * Documents: `capex-categories` (the catalog's categories), `capex-products` (products with their
 * `category_id` and supplier `supplier_number`/`supplier_name`, in the shape the catalog lists),
 * `capex-orders` (order requests with their `positions`, as the details read them), `stores` (the health and 5Post routes', among which
 * a capex approver picks the store),
 * `consumables-budgets` (the store's budget items with the details' fields), `consumables-baskets`
 * (budget id to its suppliers' baskets, as the manual cart lists them), `consumables-products` (budget id to
 * its catalog's products, with their `usage`), `consumables-orders` (the store's order requests, by `sap`),
 * `consumables-auto-orders` (auto orders with their `items`), `consumables-region-budgets` (the budgets of a
 * manager's stores) and `consumables-store-orders` (the stores' orders against them, to coordinate);
 * and what the app sends:
 * `capex-cart` (product id to quantity, written by the cart's quantity changes and emptied by the
 * request it sends, which adds an order request), `capex-writeoff-numbers` (product id to the write-off request
 * number set for it, which its order position takes), the order requests' approvals and rejections;
 * `writeoff-documents` (the store's OS write-off documents by `sap_code`, with the details' fields);
 * the support service's `support-appeals` (each appeal as its details read it, with its `attachments`),
 * `support-comments` (by `entity_id`), `support-files` (attachment id to `fileName` and `base64`),
 * `support-nodes`, `support-themes` and `support-templates` (the catalog and the theme's forms), and what
 * the app sends: new appeals, comments, attachments and `support-complaints` (a return to work);
 * `equipment` (the store's equipment with its details' fields) and the `equipment-checks` that the app asks for;
 * GK's police reports: `incidents` (each with its `incidentType`, its chosen inventory `positions` and photo
 * `attachments`), `incident-inventories` (the store's local inventories with their positions),
 * `incident-document-types` (the documents of each incident type, with the file each generates) and the
 * UTD storage's `utd-documents`.
 */
fun Routes.servicesPowers() {
    // Capex catalog
    get("$CAPEX/stores/{sap}/categories/") { json(data.read<List<CategoryDto>>(CAPEX_CATEGORIES)) }
    get("$CAPEX/stores/{sap}/categories/{category}/items/") {
        val search = query("search")?.lowercase()
        val items = data.objects(CAPEX_PRODUCTS)
            .filter { it.text("category_id") == param("category") }
            .filter { search == null || it.text("name").orEmpty().lowercase().contains(search) || it.text("plu") == search }
            .map { it.withQuantity(cartOf(data)) }
        json(buildJsonObject {
            put("count", items.size)
            put("results", JsonArray(items))
        })
    }
    get("$CAPEX/stores/{sap}/categories/{category}/items/{item}/") {
        val product = data.objects(CAPEX_PRODUCTS).firstOrNull { it.text("id") == param("item") } ?: return@get empty(404)
        json(JsonObject(product.withQuantity(cartOf(data)) + mapOf("characteristics" to (product["characteristics"] ?: JsonArray(emptyList())))))
    }

    // Capex cart: the kept quantities, grouped by the products' suppliers
    get("$CAPEX/v2/stores/{sap}/basket/") { json(JsonArray(cartGroups(data))) }
    get("$CAPEX/stores/{sap}/basket/info/") {
        val lines = cartLines(data)
        val itemsCost = lines.sumOf { (product, quantity) -> product.number("price") * quantity }
        json(buildJsonObject {
            put("total_items", lines.size)
            put("total_cost", itemsCost)
            put("items_cost", itemsCost)
            put("delivery_price", 0.0)
            put("installation_price", 0.0)
        })
    }
    patch("$CAPEX/stores/{sap}/basket/items/{item}/") {
        val quantity = body<UpdateQuantityRequest>().quantity
        val product = data.objects(CAPEX_PRODUCTS).firstOrNull { it.text("id") == param("item") } ?: return@patch empty(404)
        data[CAPEX_CART] = JsonObject(cartOf(data).filterKeys { it != param("item") } +
            (if (quantity > 0) mapOf(param("item") to JsonPrimitive(quantity)) else emptyMap()))
        json(UpdatedProductDto(id = param("item"), quantity = quantity, totalPrice = product.number("price") * quantity))
    }
    // a cart item's write-off request number is kept with the cart (`capex-writeoff-numbers`) and goes with its order
    patch("$CAPEX/stores/{sap}/basket/items/{item}/writeoff-request-number/") {
        val number = (standInJson.parseToJsonElement(text) as JsonObject).text("writeoff_request_number").orEmpty()
        data[CAPEX_WRITEOFF_NUMBERS] = JsonObject(writeOffNumbers(data) + (param("item") to JsonPrimitive(number)))
        json(buildJsonObject { put("id", param("item")); put("writeoff_request_number", number) })
    }
    post("$CAPEX/stores/{sap}/basket/send-request/") {
        // One order request per supplier of the cart; the cart is emptied.
        cartGroups(data).forEach { group ->
            val items = (group["items"] as JsonArray).map { it as JsonObject }
            data.add(CAPEX_ORDERS, buildJsonObject {
                val id = data.nextId().toString()
                put("id", id)
                put("number", id)
                put("internal_number", id)
                put("status", "NOT_PROCESSED")
                put("supplier_name", group.text("supplier_name"))
                put("created_at", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
                put("total_positions", items.size)
                put("delivery_price", 0.0)
                put("installation_price", 0.0)
                put("positions_sum", group.number("cost"))
                put("total_sum", group.number("cost"))
                put("positions", JsonArray(items.map { item ->
                    buildJsonObject {
                        put("id", item.text("id")); put("name", item.text("name")); put("plu", item.text("plu"))
                        put("quantity", item.number("quantity")); put("unit_name", item.text("unit_name"))
                        put("total_price", item.text("total_price")?.toDoubleOrNull() ?: 0.0); put("category_id", item.text("category_id"))
                        put("writeoff_request_number", item["writeoff_request_number"] ?: JsonNull)
                    }
                }))
            })
        }
        data[CAPEX_CART] = JsonObject(emptyMap())
        data[CAPEX_WRITEOFF_NUMBERS] = JsonObject(emptyMap())
        empty(201)
    }

    // Capex order requests and their coordination
    get("$CAPEX/v2/stores/{sap}/order-requests/") {
        val statuses = this.query["status"].orEmpty()
        val orders = data.list<OrderDto>(CAPEX_ORDERS).filter { statuses.isEmpty() || it.status in statuses }
            .let { list -> if (query("ordering") == "created_at") list.sortedBy { it.createdAt } else list.sortedByDescending { it.createdAt } }
        json(OrdersPagedResponseDto(count = orders.size, results = orders))
    }
    // The approver's store selector: the stores (`stores`) searched by SAP id or name, each with unprocessed orders while
    // an order of `capex-orders` (which every store's list above answers) is still NOT_PROCESSED
    get("$CAPEX/order-requests/stores/") {
        val search = query("search")
        val notProcessed = data.list<OrderDto>(CAPEX_ORDERS).any { it.status == "NOT_PROCESSED" }
        json(data.objects("stores")
            .filter { search == null || it.text("sap_id").orEmpty().contains(search, true) || it.text("name").orEmpty().contains(search, true) }
            .map { StoreDto(sapId = it.text("sap_id").orEmpty(), name = it.text("name"), hasNotProcessed = notProcessed) })
    }
    get("$CAPEX/v2/stores/{sap}/order-requests/{id}/") {
        data.list<OrderDetailDto>(CAPEX_ORDERS).firstOrNull { it.id == param("id") }?.let { json(it) } ?: empty(404)
    }
    post("$CAPEX/stores/{sap}/order-requests/approve/") {
        body<List<String>>().forEach { id -> data.change(CAPEX_ORDERS, "id", id) { JsonObject(it + mapOf("status" to JsonPrimitive("COORDINATED"))) } }
        empty()
    }
    post("$CAPEX/v2/stores/{sap}/order-requests/reject/") {
        val request = body<OrdersRejectRequest>()
        request.orderIds.forEach { id ->
            data.change(CAPEX_ORDERS, "id", id) {
                JsonObject(it + mapOf("status" to JsonPrimitive("COORDINATION_REJECTED"), "comment_reject" to JsonPrimitive(request.comment), "has_comment_reject" to JsonPrimitive(true)))
            }
        }
        empty()
    }

    // Consumables budgets and the manual cart
    get("$CONSUMABLES/stores/{sap}/budget-items/") { json(JsonArray(data.objects(CONSUMABLES_BUDGETS))) }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/") {
        data.objects(CONSUMABLES_BUDGETS).firstOrNull { it.text("id") == param("id") }?.let { json(it) } ?: empty(404)
    }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket-suppliers/") { json(basketOf(data, param("id"))) }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/get-basket-info/") {
        json(buildJsonObject { put("basket_cost", basketOf(data, param("id")).sumOf { (it as JsonObject).number("cost") }) })
    }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket-total-costs/") {
        val budget = data.objects(CONSUMABLES_BUDGETS).firstOrNull { it.text("id") == param("id") }
        // the basket's cost by month, with what it exceeds the budget's remainder by
        val months = basketOf(data, param("id")).map { it as JsonObject }.groupBy { it.text("month") }
        json(buildJsonObject {
            put("name", budget?.text("name").orEmpty())
            put("budgets", JsonArray(months.map { (month, suppliers) ->
                val cost = suppliers.sumOf { it.number("cost") }
                buildJsonObject {
                    put("month", month)
                    put("cost", cost)
                    put("exceeding", (cost - (budget?.number("remainder_value") ?: 0.0)).takeIf { it > 0 })
                }
            }))
        })
    }
    post("$CONSUMABLES/stores/{sap}/budget-items/{id}/order-requests/") { requestOrders(param("sap"), param("id")); empty(201) }
    post("$CONSUMABLES/stores/{sap}/budget-items/{id}/items/approve/") { requestOrders(param("sap"), param("id")); empty() }
    post("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket/send-request/") { requestOrders(param("sap"), param("id")); empty() }
    post("$CONSUMABLES/stores/{sap}/budget-items/{id}/clear-basket/") { keepBasket(param("id"), emptyList()); empty() }

    // The budget's catalog, with what its basket holds; a quantity set on a product puts it in the basket
    get("$CONSUMABLES/v2/stores/{sap}/budget-items/{id}/items/") { json(productPage(catalogOf(param("id")))) }
    // the manual order's catalog: the budget's products of the usages asked for, with what its basket holds
    get("$CONSUMABLES/v2/stores/{sap}/budget-items/{id}/basket-items/") {
        val usages = this.query["usages"].orEmpty()
        json(productPage(catalogOf(param("id")).filter { usages.isEmpty() || it.text("usage") in usages }))
    }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket/") { json(JsonArray(basketLines(param("id")))) }
    patch("$CONSUMABLES/stores/{sap}/budget-items/{id}/items/{plu}/") { setQuantity(param("id"), param("plu")) }
    patch("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket-items/{plu}/") { setQuantity(param("id"), param("plu")) }
    patch("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket-suppliers/{supplier}/") {
        val month = standInJson.parseToJsonElement(text).jsonObject["month"] ?: JsonPrimitive(null as String?)
        keepBasket(param("id"), basketOf(data, param("id")).map { group ->
            group.jsonObject.let { if (it.text("supplier_code") == param("supplier")) JsonObject(it + ("month" to month)) else it }
        })
        empty()
    }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/use-of-consumables/") {
        json(JsonArray(productsOf(param("id")).mapNotNull { it.text("usage") }.distinct().map { JsonPrimitive(it) }))
    }
    get("$CONSUMABLES/v2/stores/{sap}/budget-items/{id}/info/") {
        val budget = data.objects(CONSUMABLES_BUDGETS).firstOrNull { it.text("id") == param("id") } ?: return@get empty(404)
        json(budgetInfo(budget, param("id"), "total_cost"))
    }
    get("$CONSUMABLES/stores/{sap}/budget-items/{id}/basket/info/") {
        val budget = data.objects(CONSUMABLES_BUDGETS).firstOrNull { it.text("id") == param("id") } ?: return@get empty(404)
        json(budgetInfo(budget, param("id"), "total_sum"))
    }

    // Auto orders: their goods with the quantities to order, which the store corrects and approves
    get("$CONSUMABLES/auto-orders/{id}/basket-items/") {
        json(JsonArray(autoOrderItems(param("id")).filter { it.number("quantity") > 0 }))
    }
    get("$CONSUMABLES/v2/auto-orders/{id}/items/") {
        val usages = this.query["usages"].orEmpty()
        json(productPage(autoOrderItems(param("id"))
            .filter { usages.isEmpty() || it.text("usage") in usages }
            .filter { query("with_quantity") != "true" || it.number("quantity") > 0 }))
    }
    patch("$CONSUMABLES/auto-orders/{id}/items/{item}/") {
        val quantity = standInJson.parseToJsonElement(text).jsonObject.text("quantity")?.toIntOrNull() ?: return@patch empty(400)
        val order = data.change(CONSUMABLES_AUTO_ORDERS, "id", param("id")) { order ->
            JsonObject(order + ("items" to JsonArray((order["items"] as? JsonArray).orEmpty().map { item ->
                item.jsonObject.let { if (it.text("id") == param("item")) JsonObject(it + ("quantity" to JsonPrimitive(quantity))) else it }
            })))
        } ?: return@patch empty(404)
        json(buildJsonObject { put("quantity", quantity); put("total_cost", autoOrderCost(order)) })
    }
    get("$CONSUMABLES/v2/auto-orders/{id}/") {
        val order = data.objects(CONSUMABLES_AUTO_ORDERS).firstOrNull { it.text("id") == param("id") } ?: return@get empty(404)
        val cost = autoOrderCost(order)
        json(buildJsonObject {
            put("id", order.number("id").toInt()); put("total_cost", cost); put("exceeding", (cost - order.number("budget")).takeIf { it > 0 })
            put("delivery_date", order.text("delivery_date")); put("status", order.text("status")); put("budget", order.number("budget"))
            put("order_period", order["order_period"] ?: JsonPrimitive(null as String?)); put("order_period_state", order.text("order_period_state"))
        })
    }
    post("$CONSUMABLES/auto-orders/{id}/approve/") {
        data.change(CONSUMABLES_AUTO_ORDERS, "id", param("id")) { JsonObject(it + ("status" to JsonPrimitive("APPROVED"))) } ?: return@post empty(404)
        empty()
    }
    get("$CONSUMABLES/auto-orders/{id}/use-of-consumables/") {
        json(JsonArray(autoOrderItems(param("id")).mapNotNull { it.text("usage") }.distinct().map { JsonPrimitive(it) }))
    }

    // A manager's budgets and the stores' orders against them, coordinated by the manager
    get("$CONSUMABLES/budget-items/") { json(JsonArray(data.objects(CONSUMABLES_REGION_BUDGETS))) }
    get("$CONSUMABLES/budget-items/{id}/") {
        data.objects(CONSUMABLES_REGION_BUDGETS).firstOrNull { it.text("id") == param("id") }?.let { json(it) } ?: empty(404)
    }
    get("$CONSUMABLES/budget-items/{id}/order-requests/") {
        json(JsonArray(storeOrders(param("id"), null).map { JsonObject(it.filterKeys { key -> key in setOf("id", "sap_id", "store_name", "total_cost") }) }))
    }
    post("$CONSUMABLES/budget-items/{id}/order-requests/calculate_total_cost/") {
        val budget = data.objects(CONSUMABLES_REGION_BUDGETS).firstOrNull { it.text("id") == param("id") } ?: return@post empty(404)
        val total = storeOrders(param("id"), orderIds()).sumOf { it.number("total_cost") }
        json(buildJsonObject {
            put("budget", budget.number("remainder_value")); put("exceeding", (total - budget.number("remainder_value")).takeIf { it > 0 })
            put("total_cost", total); put("period", budget.text("period"))
        })
    }
    post("$CONSUMABLES/budget-items/{id}/order-requests/approve/") {
        storeOrders(param("id"), orderIds()).forEach { order ->
            data.change(CONSUMABLES_STORE_ORDERS, "id", order.text("id").orEmpty()) { JsonObject(it + ("status" to JsonPrimitive("COORDINATED"))) }
        }
        empty()
    }
    get("$CONSUMABLES/stores/") { json(JsonArray(storesOf(data.objects(CONSUMABLES_STORE_ORDERS)))) }
    get("$CONSUMABLES/v2/budget-items/{id}/stores/") {
        json(JsonArray(storesOf(data.objects(CONSUMABLES_STORE_ORDERS).filter { it.text("budget_item_id") == param("id") })))
    }

    // The store's order requests, newest first
    get("$CONSUMABLES/v4/stores/{sap}/order-requests/") {
        val orders = data.objects(CONSUMABLES_ORDERS).filter { it.text("sap") == param("sap") }.sortedByDescending { it.text("created_at") }
        val page = query("page")?.toIntOrNull() ?: 1
        val size = query("size")?.toIntOrNull() ?: 20
        json(buildJsonObject {
            put("count", orders.size)
            put("next", if (page * size < orders.size) "https://$host/$path?page=${page + 1}&size=$size" else null)
            put("previous", if (page > 1) "https://$host/$path?page=${page - 1}&size=$size" else null)
            put("results", JsonArray(orders.drop((page - 1) * size).take(size).map { JsonObject(it - "items") }))
        })
    }
    get("$CONSUMABLES/v2/stores/{sap}/order-requests/{order}/") {
        data.objects(CONSUMABLES_ORDERS).firstOrNull { it.text("id") == param("order") && it.text("sap") == param("sap") }?.let { json(it) } ?: empty(404)
    }
    post("$CONSUMABLES/stores/{sap}/order-requests/{order}/repeat/") {
        // the order's goods go back into its budget's basket
        val order = data.objects(CONSUMABLES_ORDERS).firstOrNull { it.text("id") == param("order") } ?: return@post empty(404)
        val budgetId = order.text("budget_item_id").orEmpty()
        (order["items"] as? JsonArray).orEmpty().forEach { putInBasket(budgetId, it.jsonObject.text("plu").orEmpty(), it.jsonObject.number("quantity").toInt()) }
        empty()
    }

    // OS write-off documents: the store's documents, filtered by status and searched by number
    get("$WRITE_OFF/v2/documents/") {
        val statuses = this.query["status"].orEmpty()
        val search = query("search")
        val documents = data.objects(WRITE_OFF_DOCUMENTS)
            .filter { query("sap_code") == null || it.text("sap_code") == query("sap_code") }
            .filter { statuses.isEmpty() || it.text("status") in statuses }
            .filter { search == null || it.text("document_number").orEmpty().contains(search) }
            .let { list -> if (query("order_direction") == "asc") list.sortedBy { it.text("updated_at") } else list.sortedByDescending { it.text("updated_at") } }
        json(JsonArray(documents))
    }
    get("$WRITE_OFF/v2/documents/{number}/") {
        data.objects(WRITE_OFF_DOCUMENTS).firstOrNull { it.text("document_number") == param("number") }?.let { json(it) } ?: empty(404)
    }
    // The support service: its answers carry their payload as JSON text in a wrapper's value
    get("api/support-appeals/") {
        val query = query("q")
        val appeals = data.objects(SUPPORT_APPEALS)
            .filter { query("status") == null || it.text("status") == query("status") }
            .filter { query == null || it.text("briefDescription").orEmpty().contains(query, ignoreCase = true) || it.text("id") == query }
            .map { appeal ->
                buildJsonObject {
                    put("entityId", appeal.number("id").toLong())
                    put("createDate", appeal.instant("registrationTime"))
                    put("sla", appeal.instant("slaDate"))
                    put("status", appeal.text("status"))
                    put("subject", appeal.text("briefDescription"))
                    put("closureCode", appeal.text("closureCode"))
                    put("suspendReason", appeal.text("suspendReason"))
                }
            }
            .let { list ->
                // the sort names a field of the list's items, a leading minus for descending order
                val sort = query("sort") ?: "-createDate"
                val field = sort.removePrefix("-")
                val sorted = list.sortedWith(compareBy<JsonObject> { it.text(field)?.toLongOrNull() }.thenBy { it.text(field).orEmpty() })
                if (sort.startsWith("-")) sorted.reversed() else sorted
            }
        wrapped(page(appeals, query("page"), query("size")))
    }
    get("api/support-appeals/{id}/") { appeal(param("id"))?.let { wrapped(JsonObject(it - "attachments")) } ?: empty(404) }
    get("api/support-appeals/{id}/attachments/") { appeal(param("id"))?.let { wrapped(it["attachments"] ?: JsonArray(emptyList())) } ?: empty(404) }
    post("api/support-appeals/{id}/return-to-work/") {
        data.add(SUPPORT_COMPLAINTS, JsonObject(standInJson.parseToJsonElement(text).jsonObject + ("entity_id" to JsonPrimitive(param("id")))))
        data.change(SUPPORT_APPEALS, "id", param("id")) { JsonObject(it + ("status" to JsonPrimitive("В работе"))) }
        empty()
    }
    // the exploitation service's actions on the same appeals: a solved one is done, a cancelled one closed
    post("api/support-appeals/{id}/solve/") {
        data.change(SUPPORT_APPEALS, "id", param("id")) { JsonObject(it + ("status" to JsonPrimitive("Выполнено"))) } ?: return@post empty(404)
        empty()
    }
    post("api/support-appeals/{id}/cancel/") {
        data.change(SUPPORT_APPEALS, "id", param("id")) { JsonObject(it + ("status" to JsonPrimitive("Закрыто"))) } ?: return@post empty(404)
        empty()
    }
    get("api/support-appeals/{id}/act-report/") {
        // the act is the file that the appeal's solution carries
        val act = (appeal(param("id"))?.get("attachments") as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it.text("isSolution") == "true" }
        val file = act?.let { data.objects(SUPPORT_FILES).firstOrNull { file -> file.text("id") == it.text("id") } } ?: return@get empty(404)
        bytes(java.util.Base64.getMimeDecoder().decode(file.text("base64").orEmpty()), "application/pdf")
    }
    post("api/support-appeals/") {
        val request = standInJson.parseToJsonElement(text).jsonObject
        val id = data.nextId()
        val files = (request["files_ids"] as? JsonArray).orEmpty().mapNotNull { supportFile(it.jsonPrimitive.content) }
        data.add(SUPPORT_APPEALS, buildJsonObject {
            put("id", id)
            put("briefDescription", request.text("brief_description"))
            put("description", request.text("description"))
            put("status", "Новое")
            put("registrationTime", System.currentTimeMillis())
            put("commentCount", 0)
            put("catalog_node", request["catalog_node"] ?: JsonPrimitive(null as String?))
            put("template_id", request["template_id"] ?: JsonPrimitive(null as String?))
            put("field_question_answer_forms", request["field_question_answer_forms"] ?: JsonArray(emptyList()))
            put("creator", buildJsonObject { put("id", 0); put("username", user.orEmpty()) })
            put("subscribersViews", JsonArray(emptyList()))
            put("attachments", JsonArray(files))
        })
        json(buildJsonObject { put("value", id.toString()) })
    }
    get("api/support-comments/") {
        val comments = data.objects(SUPPORT_COMMENTS).filter { it.text("entity_id") == query("entity_id") }
            .let { list -> if (query("sort") == "ASC") list.sortedBy { it.number("createTimestamp") } else list.sortedByDescending { it.number("createTimestamp") } }
            .map { JsonObject(it - "entity_id") }
        wrapped(page(comments, query("page"), query("size")))
    }
    post("api/support-comments/") {
        val request = standInJson.parseToJsonElement(text).jsonObject
        val files = (request["files_ids"] as? JsonArray).orEmpty().mapNotNull { supportFile(it.jsonPrimitive.content) }
        data.add(SUPPORT_COMMENTS, buildJsonObject {
            put("id", data.nextId())
            put("entity_id", request.text("entity_id"))
            put("text", request.text("text"))
            put("createTimestamp", System.currentTimeMillis())
            put("type", "PUBLIC")
            put("files", JsonArray(files.map { file -> buildJsonObject { put("id", file["id"]!!); put("fileName", file["fileName"]!!) } }))
        })
        data.change(SUPPORT_APPEALS, "id", request.text("entity_id").orEmpty()) { JsonObject(it + ("commentCount" to JsonPrimitive(it.number("commentCount").toLong() + 1))) }
        empty(201)
    }
    post("api/support-attachments/") {
        val request = standInJson.parseToJsonElement(text).jsonObject
        val id = data.nextId()
        data.add(SUPPORT_FILES, buildJsonObject { put("id", id); put("fileName", request.text("name")); put("base64", request.text("file_base64")) })
        json(buildJsonObject { put("id", id) })
    }
    get("api/support-attachments/{id}/download/") {
        val file = data.objects(SUPPORT_FILES).firstOrNull { it.text("id") == param("id") } ?: return@get empty(404)
        val bytes = java.util.Base64.getMimeDecoder().decode(file.text("base64").orEmpty())
        Answer(200, "application/octet-stream", bytes, mapOf("Content-Disposition" to "attachment; filename=\"${file.text("fileName")}\""))
    }
    get("api/support-nodes/") { json(JsonArray(data.objects(SUPPORT_NODES).filter { it.text("parent_id") == query("parent_id") })) }
    get("api/support-themes/") { json(JsonArray(data.objects(SUPPORT_THEMES).filter { it.text("node_id") == query("node_id") })) }
    get("api/support-templates/{id}/") {
        data.objects(SUPPORT_TEMPLATES).firstOrNull { it.text("id") == param("id") }?.let { wrapped(it) } ?: empty(404)
    }

    // The store's equipment and the checks of it that the app asks for
    get("api/dto/") {
        json(JsonArray(data.objects(EQUIPMENT).map { item ->
            // the list gives the period's dates without their times
            JsonObject(item.filterKeys { it !in setOf("original_photo", "dto_type", "post_action", "items", "controls", "comment") } + mapOf(
                "items_count" to JsonPrimitive((item["items"] as? JsonArray)?.size ?: 0),
                "start_date" to JsonPrimitive(item.text("start_date")?.substringBefore('T')),
                "end_date" to JsonPrimitive(item.text("end_date")?.substringBefore('T')),
            ))
        }))
    }
    get("api/dto/{id}/") { data.objects(EQUIPMENT).firstOrNull { it.text("id") == param("id") }?.let { json(it) } ?: empty(404) }
    post("api/dto/{id}/new_task/") {
        if (data.objects(EQUIPMENT).none { it.text("id") == param("id") }) return@post empty(404)
        data.add(EQUIPMENT_CHECKS, buildJsonObject { put("id", data.nextId()); put("dto_id", param("id")); put("created_by", user) })
        empty()
    }

    // GK's police reports (incidents of losses with the local inventories' positions behind them)
    post("gk/api/incidents/search") {
        val request = standInJson.parseToJsonElement(text).jsonObject
        val archived = request.text("isArchived").toBoolean()
        val types = (request["incidentTypes"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
        val numbers = (request["incidentNumbers"] as? JsonArray)?.map { it.jsonPrimitive.content }
        val incidents = data.objects(INCIDENTS)
            .filter { it.text("isArchived").toBoolean() == archived && it.text("statusCode") != DELETED_INCIDENT }
            .filter { types.isEmpty() || it.text("incidentType") in types }
            .filter { numbers.isNullOrEmpty() || it.text("incidentNumber") in numbers }
        val size = request.text("size")?.toIntOrNull() ?: incidents.size.coerceAtLeast(1)
        val page = incidents.drop((request.text("page")?.toIntOrNull() ?: 0) * size).take(size)
        json(buildJsonObject { put("incidents", JsonArray(page.map { it.incidentDto() })) })
    }
    post("gk/api/incidents") {
        val request = standInJson.parseToJsonElement(text).jsonObject
        val id = data.nextId().toString()
        val incident = data.add(INCIDENTS, buildJsonObject {
            put("incidentId", id)
            put("incidentNumber", "INC-$id")
            put("statusCode", "0")
            put("amount", 0.0)
            put("ticketPolice", null as String?)
            put("incidentDateTime", null as String?)
            // the app sends the time to the minute; GK answers its times to the second
            put("creationDateTime", request.text("creationDateTime")?.let { if (it.count { c -> c == ':' } == 1) "$it:00" else it })
            put("isArchived", false)
            put("reasonSap", null as String?)
            put("incidentType", request.text("incidentType"))
            put("governmentAgency", request.text("governmentAgency"))
            put("employeeId", request.text("employeeId"))
            put("positions", JsonArray(emptyList()))
            put("attachments", JsonArray(emptyList()))
        })
        json(incident.incidentDto())
    }
    get("gk/api/incidents/documents/types") {
        json(buildJsonObject {
            put("types", JsonArray(data.objects(INCIDENT_DOCUMENT_TYPES).filter { it.text("incidentType") == query("incidentType") }
                .map { buildJsonObject { put("code", it.text("code")); put("name", it.text("name")) } }))
        })
    }
    get("gk/api/incidents/{id}/with-inventory") {
        val incident = incident(param("id")) ?: return@get empty(404)
        val positions = (incident["positions"] as? JsonArray).orEmpty().map { it.jsonObject }
        val inventories = positions.groupBy { it.text("localInventoryId") }.mapNotNull { (inventoryId, chosen) ->
            data.objects(INCIDENT_INVENTORIES).firstOrNull { it.text("id") == inventoryId }?.let { inventory ->
                buildJsonObject {
                    put("inventoryWithPositions", JsonObject(inventory + mapOf(
                        "positions" to JsonArray(chosen),
                        "positionsCount" to JsonPrimitive(chosen.size),
                        "totalSum" to JsonPrimitive(chosen.sumOf { it.number("differencePrice") }),
                    )))
                }
            }
        }
        json(buildJsonObject { put("incident", incident.incidentDto()); put("inventoriesWithPositions", JsonArray(inventories)) })
    }
    get("gk/api/incidents/{id}/local-inventories/positions-search") {
        if (incident(param("id")) == null) return@get empty(404)
        val ids = query("localInventoriesIds")?.split(',')
        json(JsonArray(data.objects(INCIDENT_INVENTORIES).filter { ids == null || it.text("id") in ids }.map {
            buildJsonObject { put("inventoryWithPositions", it); put("message", null as String?) }
        }))
    }
    post("gk/api/incidents/{id}/positions") {
        val requested = (standInJson.parseToJsonElement(text).jsonObject["positions"] as? JsonArray).orEmpty().map { it.jsonObject }
        val inventoryPositions = data.objects(INCIDENT_INVENTORIES).flatMap { (it["positions"] as? JsonArray).orEmpty().map { position -> position.jsonObject } }
        val chosen = requested.mapNotNull { request ->
            inventoryPositions.firstOrNull { it.text("itemId") == request.text("itemId") && it.text("localInventoryId") == request.text("localInventoryId") }?.let { position ->
                // the difference of a position is what was counted less what the store holds, at its net price
                val counted = request.text("countedQuantity")?.toDoubleOrNull() ?: position.number("countedQuantity")
                val difference = counted - position.number("availableQuantity")
                JsonObject(position + mapOf(
                    "countedQuantity" to JsonPrimitive(counted),
                    "differenceQuantity" to JsonPrimitive(difference),
                    "differencePrice" to JsonPrimitive(difference * position.number("netPrice")),
                ))
            }
        }
        changePositions(param("id")) { positions -> positions.filterNot { old -> chosen.any { it.samePosition(old) } } + chosen }
    }
    delete("gk/api/incidents/{id}/positions") {
        val items = query("itemIds")?.split(',')
        val inventories = query("localInventoriesIds")?.split(',')
        changePositions(param("id")) { positions ->
            positions.filterNot { (items == null || it.text("itemId") in items) && (inventories == null || it.text("localInventoryId") in inventories) }
        }
    }
    post("gk/api/incidents/{id}/document-generation") {
        val incident = incident(param("id")) ?: return@post empty(404)
        val codes = (standInJson.parseToJsonElement(text).jsonObject["documentTypes"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
        json(JsonArray(data.objects(INCIDENT_DOCUMENT_TYPES).filter { it.text("incidentType") == incident.text("incidentType") && it.text("code") in codes }.map {
            val document = it.text("document").orEmpty()
            buildJsonObject {
                put("typeCode", it.text("code")); put("type", it.text("name")); put("document", document)
                put("size", java.util.Base64.getDecoder().decode(document).size.toString())
            }
        }))
    }
    post("gk/api/incidents/{id}/attachments") {
        val photos = standInJson.parseToJsonElement(text) as JsonArray
        data.change(INCIDENTS, "incidentId", param("id")) { JsonObject(it + ("attachments" to photos)) } ?: return@post empty(404)
        empty()
    }
    get("gk/api/incidents/{id}/attachments") { incident(param("id"))?.let { json(it["attachments"] ?: JsonArray(emptyList())) } ?: empty(404) }
    patch("gk/api/incidents/{id}") {
        val changes = standInJson.parseToJsonElement(text).jsonObject
        data.change(INCIDENTS, "incidentId", param("id")) { JsonObject(it + changes) } ?: return@patch empty(404)
        empty()
    }
    delete("gk/api/incidents/{id}") {
        data.change(INCIDENTS, "incidentId", param("id")) { JsonObject(it + ("statusCode" to JsonPrimitive(DELETED_INCIDENT))) } ?: return@delete empty(404)
        empty()
    }
    post("gk/api/incidents/{id}/request-for-approval") { incidentStatus(param("id"), UNDER_REVIEW_INCIDENT) }
    post("gk/api/incidents/{id}/request-for-approval/cancel") { incidentStatus(param("id"), DRAFT_INCIDENT) }
    get("aura-utd-storage/api/v1/utd/") {
        val plu = this.query["plu"].orEmpty()
        json(JsonArray(data.objects(UTD_DOCUMENTS)
            .filter { it.text("sap_code") == query("sap_code") && it.text("document_date") == query("document_date") }
            .filter { document -> plu.isEmpty() || (document["plu"] as? JsonArray).orEmpty().any { it.jsonPrimitive.content in plu } }
            .map { JsonPrimitive(it.text("id")) }))
    }
    get("aura-utd-storage/api/v1/utd/{id}/") {
        data.objects(UTD_DOCUMENTS).firstOrNull { it.text("id") == param("id") }?.let { json(JsonObject(it.filterKeys { key -> key in setOf("typeCode", "type", "document", "size") })) } ?: empty(404)
    }

    get("$WRITE_OFF/v1/statuses/") {
        json(JsonArray(data.objects(WRITE_OFF_DOCUMENTS).mapNotNull { it.text("status") }.distinct().map { buildJsonObject { put("name_en", it) } }))
    }
}

private const val DRAFT_INCIDENT = "0"
private const val UNDER_REVIEW_INCIDENT = "1"
private const val DELETED_INCIDENT = "3"

private fun Call.incident(id: String): JsonObject? = data.objects(INCIDENTS).firstOrNull { it.text("incidentId") == id }

/** The incident as GK lists it: without what the stand-in keeps beside it. */
private fun JsonObject.incidentDto(): JsonObject = JsonObject(filterKeys { it !in setOf("incidentType", "governmentAgency", "employeeId", "positions", "attachments") })

private fun JsonObject.samePosition(other: JsonObject): Boolean =
    text("itemId") == other.text("itemId") && text("localInventoryId") == other.text("localInventoryId")

/** Keeps [change] of the incident's positions; its amount is the value of the goods missing in them. */
private fun Call.changePositions(id: String, change: (List<JsonObject>) -> List<JsonObject>): Answer {
    data.change(INCIDENTS, "incidentId", id) { incident ->
        val positions = change((incident["positions"] as? JsonArray).orEmpty().map { it.jsonObject })
        JsonObject(incident + mapOf("positions" to JsonArray(positions), "amount" to JsonPrimitive(-positions.sumOf { it.number("differencePrice") })))
    } ?: return empty(404)
    return empty()
}

private fun Call.incidentStatus(id: String, status: String): Answer {
    data.change(INCIDENTS, "incidentId", id) { JsonObject(it + ("statusCode" to JsonPrimitive(status))) } ?: return empty(404)
    return empty()
}

private fun Call.appeal(id: String): JsonObject? = data.objects(SUPPORT_APPEALS).firstOrNull { it.text("id") == id }

private fun Call.supportFile(id: String): JsonObject? =
    if (data.has(SUPPORT_FILES)) data.objects(SUPPORT_FILES).firstOrNull { it.text("id") == id }?.let { file ->
        buildJsonObject { put("id", file["id"]!!); put("fileName", file["fileName"]!!); put("isSolution", false) }
    } else null

/** The support service's answer: [value] written as JSON text into the wrapper's `value`. */
private fun wrapped(value: JsonElement): Answer = json(buildJsonObject {
    put("value", value.toString())
    put("token", null as String?)
    put("statusCode", 200)
    put("needUpdate", false)
})

/** The page [page] (from 0) of [size] items of [items], as the support service pages its lists. */
private fun page(items: List<JsonObject>, page: String?, size: String?): JsonObject {
    val number = page?.toIntOrNull() ?: 0
    val pageSize = size?.toIntOrNull() ?: 20
    val content = items.drop(number * pageSize).take(pageSize)
    val pages = (items.size + pageSize - 1) / pageSize
    return buildJsonObject {
        put("content", JsonArray(content))
        put("pageable", buildJsonObject { put("pageNumber", number); put("pageSize", pageSize) })
        put("totalElements", items.size)
        put("totalPages", pages)
        put("last", number >= pages - 1)
        put("first", number == 0)
        put("empty", content.isEmpty())
        put("size", pageSize)
    }
}

/** The epoch milliseconds of [key] as an ISO instant, or null. */
private fun JsonObject.instant(key: String): String? =
    text(key)?.toLongOrNull()?.let { java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(java.time.Instant.ofEpochMilli(it).atOffset(java.time.ZoneOffset.UTC)) }

private fun cartOf(data: Data): Map<String, JsonPrimitive> =
    if (data.has(CAPEX_CART)) (data[CAPEX_CART] as JsonObject).mapValues { it.value.jsonPrimitive } else emptyMap()

private fun writeOffNumbers(data: Data): Map<String, JsonElement> =
    if (data.has(CAPEX_WRITEOFF_NUMBERS)) data[CAPEX_WRITEOFF_NUMBERS] as JsonObject else emptyMap()

private fun JsonObject.number(key: String): Double = (this[key] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0

private fun JsonObject.withQuantity(cart: Map<String, JsonPrimitive>): JsonObject =
    JsonObject(this + mapOf("quantity" to JsonPrimitive(cart[text("id")]?.double ?: 0.0)))

private fun cartLines(data: Data): List<Pair<JsonObject, Double>> {
    val cart = cartOf(data)
    return data.objects(CAPEX_PRODUCTS).mapNotNull { product -> cart[product.text("id")]?.let { product to it.double } }
}

private fun cartGroups(data: Data): List<JsonObject> =
    cartLines(data).groupBy { (product, _) -> product.text("supplier_number").orEmpty() }.map { (supplier, lines) ->
        val items = lines.map { (product, quantity) ->
            val total = product.number("price") * quantity
            buildJsonObject {
                put("id", product.text("id")); put("plu", product.text("plu")); put("name", product.text("name"))
                put("unit_name", product.text("unit_name"))
                put("photo", (product["photos"] as? JsonArray)?.firstOrNull() ?: buildJsonObject { put("thumbnail", null as String?); put("full_size", null as String?) })
                put("price", product.number("price").toString()); put("quantity", quantity); put("quantum", product.number("quantum"))
                put("price_per_quantum", product.number("price_per_quantum")); put("total_price", total.toString())
                put("category_id", product.text("category_id"))
                put("writeoff_request_number", writeOffNumbers(data)[product.text("id")] ?: JsonNull)
            }
        }
        buildJsonObject {
            put("supplier_number", supplier)
            put("supplier_name", lines.first().first.text("supplier_name").orEmpty())
            put("cost", lines.sumOf { (product, quantity) -> product.number("price") * quantity })
            put("items", JsonArray(items))
        }
    }

/** The budget's products, as its catalog lists them. */
private fun Call.productsOf(budgetId: String): List<JsonObject> =
    ((data[CONSUMABLES_PRODUCTS] as JsonObject)[budgetId] as? JsonArray).orEmpty().map { it.jsonObject }

/** The budget's products, each with the quantity and cost that its basket holds. */
private fun Call.catalogOf(budgetId: String): List<JsonObject> {
    val lines = basketLines(budgetId)
    return productsOf(budgetId).map { product ->
        val quantity = lines.firstOrNull { it.text("plu") == product.text("plu") }?.number("quantity") ?: 0.0
        JsonObject(product + mapOf("quantity" to JsonPrimitive(quantity.toInt()), "cost" to JsonPrimitive(quantity * product.number("price"))))
    }
}

private fun Call.basketLines(budgetId: String): List<JsonObject> =
    basketOf(data, budgetId).flatMap { (it.jsonObject["items"] as? JsonArray).orEmpty().map { line -> line.jsonObject } }

private fun Call.keepBasket(budgetId: String, groups: List<JsonElement>) {
    val baskets = if (data.has(CONSUMABLES_BASKETS)) data[CONSUMABLES_BASKETS] as JsonObject else JsonObject(emptyMap())
    data[CONSUMABLES_BASKETS] = JsonObject(baskets + (budgetId to JsonArray(groups)))
}

/** Puts [quantity] of the product [plu] in the budget's basket, under its supplier (none takes it out); the basket's cost after it. */
private fun Call.putInBasket(budgetId: String, plu: String, quantity: Int): Double? {
    val product = productsOf(budgetId).firstOrNull { it.text("plu") == plu } ?: basketLines(budgetId).firstOrNull { it.text("plu") == plu } ?: return null
    val groups = basketOf(data, budgetId).map { it.jsonObject }.map { group ->
        JsonObject(group + ("items" to JsonArray((group["items"] as? JsonArray).orEmpty().filterNot { it.jsonObject.text("plu") == plu })))
    }.toMutableList()
    if (quantity > 0) {
        val line = JsonObject(product + mapOf("quantity" to JsonPrimitive(quantity), "cost" to JsonPrimitive(quantity * product.number("price"))))
        val index = groups.indexOfFirst { it.text("supplier_code") == product.text("supplier_code") }
        if (index < 0) {
            groups += buildJsonObject {
                put("supplier_code", product.text("supplier_code")); put("supplier_label", product.text("supplier_label")); put("month", null as String?)
                put("items", JsonArray(listOf(line)))
            }
        } else {
            groups[index] = JsonObject(groups[index] + ("items" to JsonArray((groups[index]["items"] as JsonArray) + line)))
        }
    }
    val kept = groups.filter { (it["items"] as JsonArray).isNotEmpty() }.map { group ->
        JsonObject(group + ("cost" to JsonPrimitive((group["items"] as JsonArray).sumOf { it.jsonObject.number("cost") })))
    }
    keepBasket(budgetId, kept)
    return kept.sumOf { it.number("cost") }
}

private fun Call.setQuantity(budgetId: String, plu: String): Answer {
    val quantity = standInJson.parseToJsonElement(text).jsonObject.text("quantity")?.toIntOrNull() ?: return empty(400)
    val total = putInBasket(budgetId, plu, quantity) ?: return empty(404)
    return json(buildJsonObject { put("quantity", quantity); put("total_cost", total) })
}

/** The budget's remainder against what its basket costs ([costKey] names the cost as the answer's reader does). */
private fun Call.budgetInfo(budget: JsonObject, budgetId: String, costKey: String): JsonObject {
    val remainder = budget.number("remainder_value")
    val cost = basketLines(budgetId).sumOf { it.number("cost") }
    return buildJsonObject {
        put("budget", remainder)
        put("exceeding", (cost - remainder).takeIf { it > 0 })
        put(costKey, cost)
        put("status", budget.text("status") ?: "CORRECTION_AVAILABLE")
    }
}

/** A page of products as the catalog pages them, searched by title or PLU and in the order asked. */
private fun Call.productPage(products: List<JsonObject>): JsonObject {
    val search = query("search")
    val ordering = query("ordering")
    val found = products.filter { search == null || it.text("title").orEmpty().contains(search, ignoreCase = true) || it.text("plu").orEmpty().startsWith(search) }
    val ordered = when (val field = ordering?.removePrefix("-")) {
        null -> found
        "frequently_ordered" -> found.sortedByDescending { product ->
            data.objects(CONSUMABLES_ORDERS).count { order -> (order["items"] as? JsonArray).orEmpty().any { it.jsonObject.text("plu") == product.text("plu") } }
        }
        "title" -> found.sortedBy { it.text(field) }
        else -> found.sortedBy { it.number(field) }
    }.let { if (ordering?.startsWith("-") == true) it.reversed() else it }
    val page = query("page")?.toIntOrNull() ?: 1
    val size = query("size")?.toIntOrNull() ?: 20
    return buildJsonObject {
        put("count", ordered.size)
        put("next", if (page * size < ordered.size) "https://$host/$path?page=${page + 1}" else null)
        put("previous", if (page > 1) "https://$host/$path?page=${page - 1}" else null)
        put("results", JsonArray(ordered.drop((page - 1) * size).take(size)))
    }
}

private fun Call.autoOrderItems(id: String): List<JsonObject> =
    (data.objects(CONSUMABLES_AUTO_ORDERS).firstOrNull { it.text("id") == id }?.get("items") as? JsonArray).orEmpty().map { item ->
        item.jsonObject.let { JsonObject(it + ("cost" to JsonPrimitive(it.number("quantity") * it.number("price")))) }
    }

private fun autoOrderCost(order: JsonObject): Double =
    (order["items"] as? JsonArray).orEmpty().sumOf { it.jsonObject.number("quantity") * it.jsonObject.number("price") }

/** The ids that the body lists (the whole body is the list; none: all). */
private fun Call.orderIds(): List<String>? =
    (standInJson.parseToJsonElement(text.ifBlank { "null" }) as? JsonArray)?.map { it.jsonPrimitive.content }

/** The stores' orders against the budget that wait for coordination, those of [ids] where given. */
private fun Call.storeOrders(budgetId: String, ids: List<String>?): List<JsonObject> =
    data.objects(CONSUMABLES_STORE_ORDERS).filter { it.text("budget_item_id") == budgetId && it.text("status") == "COORDINATION_REQUIRED" }
        .filter { ids == null || it.text("id") in ids }

/** The stores of the orders, searched by SAP code or name and of the network asked for. */
private fun Call.storesOf(orders: List<JsonObject>): List<JsonObject> {
    val search = query("search")
    return orders.distinctBy { it.text("sap_id") }
        .filter { query("network") == null || it.text("network") == query("network") }
        .filter { search == null || it.text("sap_id").orEmpty().contains(search, true) || it.text("store_name").orEmpty().contains(search, true) }
        .map { order ->
            val budget = data.objects(CONSUMABLES_REGION_BUDGETS).firstOrNull { it.text("id") == order.text("budget_item_id") }
            val total = orders.filter { it.text("sap_id") == order.text("sap_id") }.sumOf { it.number("total_cost") }
            buildJsonObject {
                put("sap_id", order.text("sap_id")); put("name", order.text("store_name"))
                put("status", order.text("store_status")); put("is_exceeded", budget != null && total > budget.number("remainder_value"))
            }
        }
}

/** The basket of the budget becomes the store's order requests, one a supplier; the basket is emptied. */
private fun Call.requestOrders(sap: String, budgetId: String) {
    val budget = data.objects(CONSUMABLES_BUDGETS).firstOrNull { it.text("id") == budgetId }
    for (group in basketOf(data, budgetId).map { it.jsonObject }) {
        val id = data.nextId()
        val items = (group["items"] as? JsonArray).orEmpty().map { it.jsonObject }
        data.add(CONSUMABLES_ORDERS, buildJsonObject {
            put("id", id); put("torg_id", "ЗК-$id"); put("sap", sap); put("status", "AWAIT_CREATION"); put("delivery_date", null as String?)
            put("total_sum", items.sumOf { it.number("cost") }); put("total_positions", items.size)
            put("budget_item_name", budget?.text("name").orEmpty()); put("budget_item_id", budgetId.toIntOrNull())
            put("supplier_label", group.text("supplier_label")); put("created_at", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
            put("approved_at", null as String?); put("can_repeat", true)
            put("items", JsonArray(items.map { line ->
                buildJsonObject {
                    put("id", data.nextId()); put("plu", line.text("plu")); put("title", line.text("title")); put("order_id", id)
                    put("quantity", line.number("quantity").toInt()); put("unit_name", line.text("unit_name")); put("price", line.number("price"))
                    put("supplier_code", line.text("supplier_code")); put("supplier_label", line.text("supplier_label"))
                    put("photo", line.text("photo")); put("thumbnail", line.text("thumbnail")); put("total_price", line.number("cost").toString())
                    put("delivery_date", null as String?)
                }
            }))
        })
    }
    keepBasket(budgetId, emptyList())
}

private fun basketOf(data: Data, budgetId: String): JsonArray =
    ((if (data.has(CONSUMABLES_BASKETS)) data[CONSUMABLES_BASKETS] as JsonObject else JsonObject(emptyMap()))[budgetId] as? JsonArray)
        ?: JsonArray(emptyList())
