// Stand-in for the app's backends: the routes of part P17 (services-powers, SAP flows) that are in the build: capex (categories, products, the cart, order requests and their coordination), the consumables budgets with their manual cart and order request, and the OS write-off documents.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CategoryDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDetailDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersPagedResponseDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersRejectRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdateQuantityRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductDto

private const val CAPEX = "aura-capex/api"
private const val CONSUMABLES = "consumables/api"
private const val CAPEX_CATEGORIES = "capex-categories"
private const val CAPEX_PRODUCTS = "capex-products"
private const val CAPEX_CART = "capex-cart"
private const val CAPEX_ORDERS = "capex-orders"
private const val CONSUMABLES_BUDGETS = "consumables-budgets"
private const val CONSUMABLES_BASKETS = "consumables-baskets"
private const val WRITE_OFF = "aura-os-writeoff/api"
private const val WRITE_OFF_DOCUMENTS = "writeoff-documents"

/**
 * Documents: `capex-categories` (the catalog's categories), `capex-products` (products with their
 * `category_id` and supplier `supplier_number`/`supplier_name`, in the shape the catalog lists),
 * `capex-orders` (order requests with their `positions`, as the details read them),
 * `consumables-budgets` (the store's budget items with the details' fields), `consumables-baskets`
 * (budget id to its suppliers' baskets, as the manual cart lists them); and what the app sends:
 * `capex-cart` (product id to quantity, written by the cart's quantity changes and emptied by the
 * request it sends, which adds an order request), the order requests' approvals and rejections;
 * `writeoff-documents` (the store's OS write-off documents by `sap_code`, with the details' fields).
 */
fun Routes.p17() {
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
    patch("$CAPEX/stores/{sap}/basket/items/{item}/writeoff-request-number/") {
        val number = (standInJson.parseToJsonElement(text) as JsonObject).text("writeoff_request_number").orEmpty()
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
                put("created_at", java.time.OffsetDateTime.now().withNano(0).toString())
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
                    }
                }))
            })
        }
        data[CAPEX_CART] = JsonObject(emptyMap())
        empty(201)
    }

    // Capex order requests and their coordination
    get("$CAPEX/v2/stores/{sap}/order-requests/") {
        val statuses = this.query["status"].orEmpty()
        val orders = data.list<OrderDto>(CAPEX_ORDERS).filter { statuses.isEmpty() || it.status in statuses }
            .let { list -> if (query("ordering") == "created_at") list.sortedBy { it.createdAt } else list.sortedByDescending { it.createdAt } }
        json(OrdersPagedResponseDto(count = orders.size, results = orders))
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
        json(buildJsonObject { put("name", budget?.text("name").orEmpty()); put("budgets", JsonArray(emptyList())) })
    }
    post("$CONSUMABLES/stores/{sap}/budget-items/{id}/order-requests/") {
        // The request takes the basket; the basket is emptied.
        data[CONSUMABLES_BASKETS] = JsonObject((data[CONSUMABLES_BASKETS] as JsonObject) - param("id"))
        empty(201)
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
    get("$WRITE_OFF/v1/statuses/") {
        json(JsonArray(data.objects(WRITE_OFF_DOCUMENTS).mapNotNull { it.text("status") }.distinct().map { buildJsonObject { put("name_en", it) } }))
    }
}

private fun cartOf(data: Data): Map<String, JsonPrimitive> =
    if (data.has(CAPEX_CART)) (data[CAPEX_CART] as JsonObject).mapValues { it.value.jsonPrimitive } else emptyMap()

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
            }
        }
        buildJsonObject {
            put("supplier_number", supplier)
            put("supplier_name", lines.first().first.text("supplier_name").orEmpty())
            put("cost", lines.sumOf { (product, quantity) -> product.number("price") * quantity })
            put("items", JsonArray(items))
        }
    }

private fun basketOf(data: Data, budgetId: String): JsonArray =
    ((if (data.has(CONSUMABLES_BASKETS)) data[CONSUMABLES_BASKETS] as JsonObject else JsonObject(emptyMap()))[budgetId] as? JsonArray)
        ?: JsonArray(emptyList())
