// Stand-in for the app's backends: the MRM store tasks routes on the MRM backend: the work schedule, planned tasks (list and the changes the app sends), a department's employees, the MRM tasks (one task, its state changed; a CO task; a task item's state changed; a shop equipment task's photos added and removed; an old price task's items added and changed; an expiration date task's items marked absent in GK or given a status), the write-off basket's items (added, changed, removed, their stacks removed), GK's planogram places of a product, the layout basket (its items listed, added, changed and removed) GK manager tasks marked done, a GK price-tag print task's items, a GK remarking task's CIS printing and GK's own production (its manufactories, a product checked, a journal row added) an employee's work statistics, a segment's categories changed, a store's price-tag verification statistics, the MRM home's task counters, the quality hour (departments, their products, a product's stacks saved) and markdown Indigo's applications created, sent on approval, saved and rejected.
package backend.standin

import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private fun mrmObjects(data: Data, name: String) = data[name].jsonArray.map { it.jsonObject }

private fun mrmField(element: JsonElement, key: String): String? = (element as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.content }

/** Now as markdown Indigo's applications carry their times (UTC, to the microsecond). */
private fun mrmMarkdownNow(): String =
    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC))

private fun Call.mrmBody(): JsonObject = standInJson.parseToJsonElement(text.ifBlank { "{}" }).jsonObject

fun Routes.mrmStoreTasks() {
    // A store's price-tag verification statistics (`mrm_verification_stats`): the counts of its rows for the date and the
    // type asked (all dates or types when not asked), summed; a day with no checks answers zeros.
    get("api/stores/{sap}/price-tag-verification-stats/") {
        val rows = mrmObjects(data, "mrm_verification_stats").filter {
            mrmField(it, "store") == param("sap") &&
                (query("date") == null || mrmField(it, "date") == query("date")) &&
                (query("type") == null || mrmField(it, "type") == query("type"))
        }
        fun sum(key: String) = rows.sumOf { mrmField(it, key)?.toIntOrNull() ?: 0 }
        json(buildJsonObject {
            for (key in listOf("total", "plu_total", "wrong", "correct", "printed", "to_print")) put(key, sum(key))
        })
    }

    // The MRM home's counters, counted: the signed-in employee's and the store's tasks (`mrm_task_list`: open, overdue, done,
    // and by kind), the store's staff (`employees`: in the store, on today's shift, all) and its departments.
    get("api/v6/main/") {
        val tasks = mrmObjects(data, "mrm_task_list")
        val today = LocalDate.now().toString()
        val employees = data.objects("employees")
        json(buildJsonObject {
            put("employee_tasks", mrmCounters(tasks.filter { user == null || mrmField(it, "assignee") == user }))
            put("store_tasks", mrmCounters(tasks))
            put("store", buildJsonObject {
                put("employees", buildJsonObject {
                    put("in_store", employees.count { mrmField(it, "in_store") == "true" })
                    put("planned_shift", employees.count { employee ->
                        (employee["shifts"] as? JsonArray).orEmpty().any { mrmField(it, "date") == today } ||
                            (employee["today_shift"] as? JsonObject)?.let { mrmField(it, "date") == today } == true
                    })
                    put("employees_count", employees.size)
                })
                put("departments_count", data.objects("departments").size)
            })
        })
    }

    // The store's work schedule by week day (the day schedule screen), from `mrm_work_schedules`.
    get("api/work_schedules/") { json(data["mrm_work_schedules"]) }

    // Planned tasks: the generated (past) or the coming ones, as the app asks, and a task's planned
    // date or executor changed (kept in `mrm_planned_tasks`; "is_generated" tells the two lists apart).
    get("api/planned-tasks/") {
        val generated = query("is_generated")?.toBooleanStrictOrNull()
        json(JsonArray(mrmObjects(data, "mrm_planned_tasks").filter { generated == null || mrmField(it, "is_generated")?.toBoolean() == generated }))
    }
    patch("api/planned-tasks/{planned_task_id}/") {
        val changes = mrmBody()
        val tasks = mrmObjects(data, "mrm_planned_tasks")
        val task = tasks.firstOrNull { mrmField(it, "id") == param("planned_task_id") }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val changed = JsonObject(task + changes.mapValues { (key, value) ->
            if (key == "assigned_to") buildJsonObject { put("id", value) } else value
        })
        data["mrm_planned_tasks"] = JsonArray(tasks.map { if (it === task) changed else it })
        json(changed)
    }

    // Employee binding: the department's employees become those sent; each employee's departments
    // (in `employees`, which the employee screens read) gain or lose the department.
    patch("api/departments/{id}/") {
        val department = param("id").toInt()
        val bound = mrmBody()["employees"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int }.toSet()
        data["employees"] = JsonArray(mrmObjects(data, "employees").map { employee ->
            val id = mrmField(employee, "id")?.toInt()
            val departments = employee["departments"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int }.filter { it != department }
            val now = if (id in bound) departments + department else departments
            JsonObject(employee + ("departments" to JsonArray(now.map(::JsonPrimitive))))
        })
        empty(204)
    }

    // The MRM tasks (the assign-staff task): one task, and its state as the app moves it on (kept in `mrm_tasks`).
    get("api/tasks/{id}/") {
        mrmObjects(data, "mrm_tasks").firstOrNull { mrmField(it, "id") == param("id") }?.let { json(it) }
            ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }
    patch("api/tasks/{id}/state/") {
        val state = mrmBody()["state"] ?: JsonPrimitive(null as String?)
        val tasks = mrmObjects(data, "mrm_tasks")
        // a task that is not the MRM's is a Una task (the task manager core routes keep its state)
        if (tasks.none { mrmField(it, "id") == param("id") }) return@patch pass
        // a shop equipment task's DTO state (`dto_state`, sent without a state) is kept, the changed task answered
        mrmBody()["dto_state"]?.takeIf { it != JsonNull }?.let { dto ->
            val changed = JsonObject(tasks.single { mrmField(it, "id") == param("id") } + ("dto_state" to dto))
            data["mrm_tasks"] = JsonArray(tasks.map { if (mrmField(it, "id") == param("id")) changed else it })
            return@patch json(changed)
        }
        data["mrm_tasks"] = JsonArray(tasks.map { if (mrmField(it, "id") == param("id")) JsonObject(it + ("state" to state)) else it })
        json(buildJsonObject { put("state", state) })
    }

    // A shop equipment task's photos (on its task of `mrm_tasks`): those sent kept as files and added to its attachments,
    // those named by their URLs taken off; the changed task is answered.
    fun equipmentAttachments(call: Call, change: (List<JsonElement>) -> List<JsonElement>): Answer {
        val tasks = mrmObjects(call.data, "mrm_tasks")
        val task = tasks.firstOrNull { mrmField(it, "id") == call.param("id") } ?: return json(buildJsonObject { put("detail", "Not found.") }, 404)
        val changed = JsonObject(task + ("attachments" to JsonArray(change((task["attachments"] as? JsonArray).orEmpty()))))
        call.data["mrm_tasks"] = JsonArray(tasks.map { if (it === task) changed else it })
        return json(changed)
    }
    patch("api/tasks/{id}/attachments/") {
        val added = standInJson.parseToJsonElement(text).jsonArray.map { sent ->
            val (name, uri) = mrmField(sent, "name").orEmpty() to mrmField(sent, "data").orEmpty()
            val type = uri.substringAfter("data:", "").substringBefore(';').ifEmpty { "image/jpeg" }
            val url = data.keepFile("equipment-tasks", "${data.nextId()}-$name", java.util.Base64.getMimeDecoder().decode(uri.substringAfter("base64,")), type)
            buildJsonObject { put("name", name); put("url", url); put("mime", type) }
        }
        equipmentAttachments(this) { it + added }
    }
    patch("api/tasks/{id}/attachments/delete/") {
        val removed = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonPrimitive.content }.toSet()
        equipmentAttachments(this) { attachments -> attachments.filter { mrmField(it, "url") !in removed } }
    }

    // An expiration date task (the task of `mrm_tasks`), as the MRM expiration date screen fetches it; its state as the
    // screen moves it on (kept in `mrm_tasks`), the changed task answered.
    get("api/check-expiration-tasks/{id}/") {
        mrmObjects(data, "mrm_tasks").firstOrNull { mrmField(it, "id") == param("id") }?.let { json(it) }
            ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }
    patch("api/check-expiration-tasks/{id}/") {
        val state = mrmBody()["state"] ?: JsonPrimitive(null as String?)
        val tasks = mrmObjects(data, "mrm_tasks")
        val task = tasks.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val changed = JsonObject(task + ("state" to state))
        data["mrm_tasks"] = JsonArray(tasks.map { if (it === task) changed else it })
        json(changed)
    }

    // GK's main cash (the MRM cash box's collection and recount, through the Una backend's GK) is the store's GK main cash
    // that the MGK routes keep (`mgk_encashments`, `mgk_main_cash`)
    alias("gk/api/main-cash/", "api/main-cash/")
    // its open encashments as the MRM client reads them: each also with its creation time as shown and the keys that GK
    // sends empty (the MGK routes' model leaves them out)
    get("gk/api/main-cash/encashments") {
        val current = query("current")?.toBooleanStrictOrNull() == true
        json(JsonArray(data["mgk_encashments"].jsonObject["encashments"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { !current || mrmField(it, "status") != "CLOSED" }
            .map { encashment ->
                val empty = JsonPrimitive(null as String?)
                JsonObject(mapOf("finishDateTime" to empty, "lockTimeOutDateTime" to empty, "lockDevice" to empty,
                    "createDateTimeStr" to (encashment["createDateTime"] ?: empty)) + encashment)
            }))
    }

    // GK: a product's places in the store's planograms (the single scan's planogram tab, the planogram task), from the
    // layouts of its `item-planograms` row (none when it has no row).
    get("gk/api/items/{itemId}/planogram") {
        json(mrmObjects(data, "item-planograms").firstOrNull { mrmField(it, "itemId") == param("itemId") }?.get("layouts") ?: JsonArray(emptyList()))
    }

    // An expiration date task's items: those that GK lacks marked (`absent_in_gk` of each sent), and one item's status
    // set (the item checked, or back to check when none is sent; answered with its task and its name as `item_info`), kept on
    // the task of `mrm_tasks`.
    fun expirationItems(call: Call, change: (JsonObject) -> JsonObject?): List<JsonObject> {
        val tasks = mrmObjects(call.data, "mrm_tasks")
        val task = tasks.firstOrNull { mrmField(it, "id") == call.param("id") } ?: return emptyList()
        val items = (task["items"] as? JsonArray).orEmpty().map { change(it.jsonObject) ?: it.jsonObject }
        call.data["mrm_tasks"] = JsonArray(tasks.map { if (it === task) JsonObject(task + ("items" to JsonArray(items))) else it })
        return items
    }
    post("api/check-expiration-tasks/{id}/items/update_absent_gk/") {
        val sent = mrmBody()["items"]?.jsonArray.orEmpty().associate { mrmField(it, "id") to (it.jsonObject["absent_in_gk"] ?: JsonPrimitive(false)) }
        expirationItems(this) { item -> sent[mrmField(item, "id")]?.let { JsonObject(item + ("absent_in_gk" to it)) } }
        // the task manager's expiration date task reads the answer as a list (of employees): none
        json(JsonArray(emptyList()))
    }
    post("api/check-expiration-tasks/{id}/items/{item_id}/update_statuses/") {
        val status = standInJson.parseToJsonElement(text.ifBlank { "{}" }).let { (it as? JsonObject)?.get("status") ?: it }
        // a stack status given checks the item, none puts it back to check
        val checked = JsonPrimitive(if ((status as? JsonPrimitive)?.contentOrNull == null) "to_check" else "checked")
        expirationItems(this) { item -> if (mrmField(item, "id") == param("item_id")) JsonObject(item + ("status" to checked)) else null }
            .firstOrNull { mrmField(it, "id") == param("item_id") }
            ?.let { json(JsonObject(it + ("task" to JsonPrimitive(param("id"))) + ("item_info" to (it["name"] ?: JsonPrimitive(""))))) }
            ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }

    // A CO task (`api/v4`) and a task's item state (CO and manual tasks): the task of `mrm_tasks`; the item named by `id`
    // gains the `status_manual_task` sent (a top task's item the `absent_in_gk` sent), and the changed task is answered.
    get("api/v4/tasks/{id}/") {
        mrmObjects(data, "mrm_tasks").firstOrNull { mrmField(it, "id") == param("id") }?.let { json(it) }
            ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }
    for (path in listOf("api/tasks/{id}/items/", "api/v4/tasks/{id}/items/")) {
        patch(path) {
            val sent = standInJson.parseToJsonElement(text.ifBlank { "{}" })
            val tasks = mrmObjects(data, "mrm_tasks")
            val task = tasks.firstOrNull { mrmField(it, "id") == param("id") }
                ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
            // an old price task sends a list: each item named gains the price-tag state and price sent
            val listed = (sent as? JsonArray)?.associateBy { mrmField(it, "id") }.orEmpty()
            val body = sent as? JsonObject ?: JsonObject(emptyMap())
            val items = (task["items"] as? JsonArray).orEmpty().map { item ->
                val change = listed[mrmField(item, "id")]
                if (change != null) {
                    JsonObject(item.jsonObject + change.jsonObject)
                } else if (mrmField(item, "id") == mrmField(body, "id")) {
                    val absent = body["absent_in_gk"]?.let { mapOf("absent_in_gk" to it) }.orEmpty()
                    JsonObject(item.jsonObject + ("status_manual_task" to (body["status_manual_task"] ?: JsonPrimitive(null as Int?))) + absent)
                } else item
            }
            val changed = JsonObject(task + ("items" to JsonArray(items)))
            data["mrm_tasks"] = JsonArray(tasks.map { if (it === task) changed else it })
            json(changed)
        }
    }

    // An old price task's products added (each gets an id; `mrm_tasks`); the changed task is answered.
    post("api/tasks/{id}/items/") {
        val tasks = mrmObjects(data, "mrm_tasks")
        val task = tasks.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@post json(buildJsonObject { put("detail", "Not found.") }, 404)
        val added = standInJson.parseToJsonElement(text).jsonArray.map { sent ->
            val item = sent.jsonObject
            JsonObject(item - "title" - "category_code" + mapOf(
                "id" to JsonPrimitive("${param("id")}-${data.nextId()}"), "name" to (item["title"] ?: JsonPrimitive("")),
                // its category: the configuration's category of the code sent (0 for a code that it lacks)
                "category" to JsonPrimitive(data["mrm-config"].jsonObject.getValue("categories").jsonArray.firstOrNull { mrmField(it, "code") == mrmField(item, "category_code") }?.let { mrmField(it, "id")?.toInt() } ?: 0),
                "photo" to JsonPrimitive(null as String?), "merch_group_code" to (item["category_code"] ?: JsonPrimitive(null as String?)),
            ))
        }
        val changed = JsonObject(task + ("items" to JsonArray((task["items"] as? JsonArray).orEmpty() + added)))
        data["mrm_tasks"] = JsonArray(tasks.map { if (it === task) changed else it })
        json(changed)
    }

    // A top (shelf check) task's item checked: the item of the `mrm_tasks` task named by `id` gains the stock and the
    // shelf and price-tag states sent; the changed task is answered.
    patch("api/check_shelf/{id}/items/") {
        val body = mrmBody()
        val tasks = mrmObjects(data, "mrm_tasks")
        val task = tasks.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val sent = body.filterKeys { it in listOf("actual_stock", "status_shelf", "status_price_tag") }
        val items = (task["items"] as? JsonArray).orEmpty().map { item ->
            if (mrmField(item, "id") == mrmField(body, "id")) JsonObject(item.jsonObject + sent) else item
        }
        val changed = JsonObject(task + ("items" to JsonArray(items)))
        data["mrm_tasks"] = JsonArray(tasks.map { if (it === task) changed else it })
        json(changed)
    }

    // The write-off basket (`mrm_basket_write_off`): one page with all its items (the paging the write-off list asks for),
    // of the basket states asked for (`item_in_basket__status`, the list's filter) where it asks.
    get("api/v2/basket/") {
        val states = query["item_in_basket__status"].orEmpty()
        val items = mrmObjects(data, "mrm_basket_write_off")
            .filter { item -> states.isEmpty() || item["item_in_basket"]?.let { mrmField(it, "status") } in states }
        json(buildJsonObject {
            put("count", items.size); put("completed", 0); put("next", JsonPrimitive(null as String?))
            put("previous", JsonPrimitive(null as String?)); put("results", JsonArray(items))
        })
    }
    // Its items added or changed (the write-off list's scan, an item's details saved): each sent item's basket state and
    // stacks (a new stack gets an id) kept on the item of its id, its basket state stamped as changed now; an item not yet in
    // the basket is made from the store's item of its PLU (`store-items`). The items sent are answered.
    fun basketItems(call: Call): Answer {
        val items = mrmObjects(call.data, "mrm_basket_write_off").toMutableList()
        val answered = standInJson.parseToJsonElement(call.text).jsonArray.map { sent ->
            val id = mrmField(sent, "id")
            // the basket holds one row a product: a sent item of a new id takes the row of its PLU
            val index = items.indexOfFirst { mrmField(it, "id") == id }.takeIf { it >= 0 } ?: items.indexOfFirst { mrmField(it, "plu") == mrmField(sent, "plu") }
            val base = items.getOrNull(index) ?: mrmObjects(call.data, "store-items").firstOrNull { mrmField(it, "plu") == mrmField(sent, "plu") }.orEmpty()
            val stacks = (sent.jsonObject["item_stacks"] as? JsonArray)?.map { stack ->
                JsonObject(stack.jsonObject + ("id" to JsonPrimitive(mrmField(stack, "id") ?: "$id-S${call.data.nextId()}")))
            }
            val item = JsonObject(base + mapOf(
                "id" to JsonPrimitive(id), "plu" to sent.jsonObject.getValue("plu"), "category" to (base["category"] ?: JsonPrimitive(0)),
                "unit" to (base["unit"] ?: JsonPrimitive("ST")), "item_in_basket" to JsonObject(sent.jsonObject.getValue("item_in_basket").jsonObject +
                    mapOf("created_at" to ((base["item_in_basket"] as? JsonObject)?.get("created_at") ?: JsonPrimitive(mrmMarkdownNow())), "updated_at" to JsonPrimitive(mrmMarkdownNow()))),
                "item_stacks" to (stacks?.let(::JsonArray) ?: base["item_stacks"] ?: JsonArray(emptyList())),
                "days_to_markdown" to (base["days_to_markdown"] ?: JsonPrimitive(0)),
            ))
            if (index < 0) items += item else items[index] = item
            item
        }
        call.data["mrm_basket_write_off"] = JsonArray(items)
        return json(JsonArray(answered))
    }
    post("api/v2/basket/items/") { basketItems(this) }
    patch("api/v2/basket/items/") { basketItems(this) }
    // An item taken out of the basket, or some of its stacks (the basket answered with the item left).
    delete("api/v1/basket/items/{item_id}/") {
        data["mrm_basket_write_off"] = JsonArray(mrmObjects(data, "mrm_basket_write_off").filter { mrmField(it, "id") != param("item_id") })
        empty(204)
    }
    delete("api/v1/basket/items/{item_id}/item_stacks/") {
        val removed = standInJson.parseToJsonElement(text).jsonArray.mapNotNull { mrmField(it, "id") }.toSet()
        val items = mrmObjects(data, "mrm_basket_write_off").map { item ->
            if (mrmField(item, "id") != param("item_id")) item
            else JsonObject(item + ("item_stacks" to JsonArray((item["item_stacks"] as? JsonArray).orEmpty().filter { mrmField(it, "id") !in removed })))
        }
        data["mrm_basket_write_off"] = JsonArray(items)
        json(buildJsonObject {
            put("id", "write_off"); put("type", query("type") ?: "write_off"); put("store", 1)
            put("items", JsonArray(items.filter { mrmField(it, "id") == param("item_id") }))
        })
    }

    // The layout basket (`mrm_basket_placing`): the items of the categories asked for (all when none), the items the app
    // adds (each gets an id, its merchandise group's category and the basket's first state, 1), the states the app sends (the changed items answered), and
    // one item or all removed.
    get("api/basket-placing/") {
        val categories = query["category_id"].orEmpty()
        json(JsonArray(mrmObjects(data, "mrm_basket_placing").filter { categories.isEmpty() || mrmField(it, "category") in categories }))
    }
    post("api/basket-placing/") {
        val added = standInJson.parseToJsonElement(text).jsonArray.map { request ->
            buildJsonObject {
                put("id", "B-${data.nextId()}")
                put("plu", mrmField(request, "plu"))
                put("name", mrmField(request, "title"))
                // the store's category (the configuration's) of the merchandise group sent
                put("category", data["mrm-config"].jsonObject["categories"]?.jsonArray?.firstOrNull { mrmField(it, "code") == mrmField(request, "category_code") }
                    ?.let { mrmField(it, "id")?.toIntOrNull() } ?: 0)
                put("photos", JsonPrimitive(null as String?))
                put("unit", mrmField(request, "unit"))
                put("merch_group_code", mrmField(request, "category_code"))
                put("status", 1)
            }
        }
        data["mrm_basket_placing"] = JsonArray(mrmObjects(data, "mrm_basket_placing") + added)
        json(JsonArray(added))
    }
    patch("api/basket-placing/") {
        val states = standInJson.parseToJsonElement(text).jsonArray.associate { mrmField(it, "item_id") to it.jsonObject["status"] }
        val items = mrmObjects(data, "mrm_basket_placing").map { item ->
            states[mrmField(item, "id")]?.let { JsonObject(item + ("status" to it)) } ?: item
        }
        data["mrm_basket_placing"] = JsonArray(items)
        json(JsonArray(items.filter { mrmField(it, "id") in states }))
    }
    delete("api/basket-placing/") {
        data["mrm_basket_placing"] = JsonArray(emptyList())
        empty(204)
    }
    delete("api/basket-placing/{item_id}/") {
        data["mrm_basket_placing"] = JsonArray(mrmObjects(data, "mrm_basket_placing").filter { mrmField(it, "id") != param("item_id") })
        empty(204)
    }

    // GK: a manager task (the freshness or FROV control) marked done; the ids done are kept in `mrm_gk_done_tasks`.
    put("gk/api/tasks/{taskId}/done") {
        data.add("mrm_gk_done_tasks", buildJsonObject { put("id", param("taskId").toLong()) })
        empty()
    }

    // GK: a price-tag print task's activated price tags (`mrm_gk_print_price`): the task with its items.
    get("gk/api/tasks/print-price/{taskId}") {
        mrmObjects(data, "mrm_gk_print_price").firstOrNull { mrmField(it, "id") == param("taskId") }?.let { json(it) }
            ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }

    // GK: a remarking task's CIS printing (`mrm_gk_remarking`): the task with its printers; codes to print (the ones
    // asked to repeat, else new ones, as many as asked and still available); a confirmation counts them as printed.
    get("gk/api/tasks/remarking/{taskId}/print") {
        mrmObjects(data, "mrm_gk_remarking").firstOrNull { mrmField(it, "taskId") == param("taskId") }?.let { json(it) }
            ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }
    post("gk/api/tasks/remarking/{taskId}/print") {
        val task = mrmObjects(data, "mrm_gk_remarking").firstOrNull { mrmField(it, "taskId") == param("taskId") }
            ?: return@post json(buildJsonObject { put("detail", "Not found.") }, 404)
        val request = mrmBody()
        val repeat = request["repeatPrintCises"]?.let { it as? JsonArray }?.map { it.jsonPrimitive.content }.orEmpty()
        val cises = repeat.ifEmpty {
            val count = minOf(request["quantityToPrint"]?.jsonPrimitive?.int ?: 0, mrmField(task, "availableForPrint")?.toInt() ?: 0)
            List(count) { "CIS-${param("taskId")}-${data.nextId()}" }
        }
        json(buildJsonObject { put("printingCises", JsonArray(cises.map(::JsonPrimitive))) })
    }
    patch("gk/api/tasks/remarking/{taskId}/print") {
        val request = mrmBody()
        val confirmed = if (mrmField(request, "action") == "confirm") request["cises"]?.jsonArray?.size ?: 0 else 0
        val tasks = mrmObjects(data, "mrm_gk_remarking")
        val task = tasks.firstOrNull { mrmField(it, "taskId") == param("taskId") }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val available = (mrmField(task, "availableForPrint")?.toInt() ?: 0) - confirmed
        val changed = JsonObject(task + mapOf("availableForPrint" to JsonPrimitive(available),
            "printed" to JsonPrimitive((mrmField(task, "printed")?.toInt() ?: 0) + confirmed)))
        data["mrm_gk_remarking"] = JsonArray(tasks.map { if (it === task) changed else it })
        json(buildJsonObject { put("availableForPrint", available) })
    }

    // GK: own production (`mrm_gk_manufactories`, `mrm_gk_production_items`): the store's manufactories, a product looked up by
    // its article (404 when GK has none), and the rows the app adds to the production journal (kept in `mrm_gk_manufacturing_journal`).
    get("gk/api/manufacturing/manufactories") { json(data["mrm_gk_manufactories"]) }
    get("gk/api/manufacturing/production-item") {
        mrmObjects(data, "mrm_gk_production_items").firstOrNull { mrmField(it, "article") == query("itemId") }?.let { json(it) }
            ?: json(buildJsonObject { put("message", "Not found.") }, 404)
    }
    post("gk/api/manufacturing/journal") {
        data.add("mrm_gk_manufacturing_journal", mrmBody())
        empty()
    }

    // An employee's work statistics by period (`mrm_employee_statistics`, each entry under its employee's id).
    get("api/statistics/") {
        json(JsonArray(mrmObjects(data, "mrm_employee_statistics").filter { mrmField(it, "employee") == query("id") }
            .map { JsonObject(it - "employee") }))
    }

    // A segment's (department's) categories as the supermarket's department page sends them, kept in `segments`.
    patch("api/segments/{id}/") {
        val categories = mrmBody()["categories"] ?: JsonArray(emptyList())
        val segments = mrmObjects(data, "segments")
        val segment = segments.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val changed = JsonObject(segment + ("categories" to categories))
        data["segments"] = JsonArray(segments.map { if (it === segment) changed else it })
        json(changed)
    }

    // A basket's items, which the app asks for at GK's root (`/api/baskets/{id}/items`), from the app features routes' `baskets` (the app features routes
    // answer the rest of GK's basket API).
    get("api/baskets/{basketId}/items") {
        mrmObjects(data, "baskets").firstOrNull { mrmField(it["basketHeader"]!!, "id") == param("basketId") }
            ?.let { json(it["items"]!!) } ?: json(buildJsonObject { put("message", "Not found.") }, 404)
    }

    // Quality hour: the departments' counts of products near expiry (`mrm_quality_hour_departments`), a department's
    // products with their stacks (`mrm_quality_hour_items`, one cursor page), and a product's stacks saved: the stacks
    // sent replace its stacks, but those sent removed or with no quantity (the app's "delete all stacks"); each kept
    // stack is checked, and the saved stacks are answered.
    get("api/quality_hour/departments/") {
        val today = LocalDate.now()
        val items = mrmObjects(data, "mrm_quality_hour_items")
        json(JsonArray(mrmObjects(data, "mrm_quality_hour_departments").map { department ->
            val own = items.filter { mrmField(it, "department") == mrmField(department, "id") }
            // a product with a stack past its date is written off, one with a stack within its markdown days is marked down
            fun expiries(item: JsonObject) = (item["item_stacks"] as? JsonArray).orEmpty().mapNotNull { mrmField(it, "date_expire")?.let(LocalDate::parse) }
            val writeOff = own.filter { item -> expiries(item).any { it.isBefore(today) } }
            val markdown = (own - writeOff.toSet()).filter { item ->
                val days = mrmField(item, "days_to_markdown")?.toLongOrNull() ?: 0L
                expiries(item).any { !it.isAfter(today.plusDays(days)) }
            }
            JsonObject(department + buildJsonObject {
                put("total_count", own.size)
                put("markdown_count", markdown.size)
                put("write_off_count", writeOff.size)
            })
        }))
    }
    get("api/quality_hour/departments/{id}/items/") {
        val items = mrmObjects(data, "mrm_quality_hour_items").filter { mrmField(it, "department") == param("id") }
        json(buildJsonObject {
            put("next", JsonPrimitive(null as String?)); put("previous", JsonPrimitive(null as String?))
            put("results", JsonArray(items))
        })
    }
    patch("api/v1/items/{item_id}/item_stacks/") {
        val itemId = param("item_id")
        val items = mrmObjects(data, "mrm_quality_hour_items")
        val item = items.firstOrNull { mrmField(it, "id") == itemId }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val stacks = standInJson.parseToJsonElement(text).jsonArray.map { it.jsonObject }
            .filter { mrmField(it, "is_removed") != "true" && (mrmField(it, "quantity")?.toFloatOrNull() ?: 0f) > 0f }
            .mapIndexed { index, sent ->
                buildJsonObject {
                    put("id", mrmField(sent, "id") ?: "$itemId-S${index + 1}"); put("item", itemId)
                    put("date_expire", mrmField(sent, "date_expire")); put("supply_number", JsonPrimitive(null as String?))
                    put("quantity", sent["quantity"]!!); put("status_task", mrmField(sent, "status_task")); put("is_checked", true)
                }
            }
        data["mrm_quality_hour_items"] = JsonArray(items.map { if (it === item) JsonObject(item + ("item_stacks" to JsonArray(stacks))) else it })
        json(buildJsonObject { put("item_stacks", JsonArray(stacks)) })
    }

    // Markdown Indigo's application created (kept in `mrm_markdown_requests`, new): the items sent, each given an id where
    // it has none; and an application sent on approval, its next approval step added. Both answer the whole application.
    post("api/v1/markdown_requests/") {
        val applications = mrmObjects(data, "mrm_markdown_requests")
        val id = (applications.maxOfOrNull { mrmField(it, "id")?.toIntOrNull() ?: 0 } ?: 0) + 1
        val now = mrmMarkdownNow()
        val items = mrmBody()["items"]?.jsonArray.orEmpty().mapIndexed { index, sent ->
            JsonObject(sent.jsonObject + mapOf(
                "id" to JsonPrimitive(mrmField(sent, "id") ?: "$id-${index + 1}"), "photo_url" to JsonPrimitive(null as String?),
                "status" to JsonPrimitive(null as Int?),
            ))
        }
        val application = buildJsonObject {
            put("id", id); put("created_at", now); put("updated_at", JsonPrimitive(null as String?)); put("status", 1)
            put("ext_id", JsonPrimitive(null as Int?)); put("items", JsonArray(items))
            put("approval_steps", JsonArray(listOf(buildJsonObject { put("step_id", 1); put("status_id", 1); put("date", now) })))
            put("history", JsonArray(listOf(buildJsonObject { put("status", 1); put("datetime", now) })))
        }
        data["mrm_markdown_requests"] = JsonArray(applications + application)
        json(application, 201)
    }
    post("api/v1/markdown_requests/{id}/send_on_approval/") {
        val applications = mrmObjects(data, "mrm_markdown_requests")
        val application = applications.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@post json(buildJsonObject { put("detail", "Not found.") }, 404)
        val steps = application["approval_steps"]?.jsonArray.orEmpty()
        val sent = JsonObject(application + mapOf(
            "updated_at" to JsonPrimitive(mrmMarkdownNow()),
            "approval_steps" to JsonArray(steps + buildJsonObject {
                put("step_id", steps.size + 1); put("status_id", 1); put("date", mrmMarkdownNow())
            }),
        ))
        data["mrm_markdown_requests"] = JsonArray(applications.map { if (it === application) sent else it })
        json(sent)
    }

    // An application saved: its items become those sent (one kept keeps its photo and status, a new one is given an id);
    // rejected: in the state the app reads as declined (3), added to its history. Both answer the whole application.
    patch("api/v1/markdown_requests/{id}/") {
        val applications = mrmObjects(data, "mrm_markdown_requests")
        val application = applications.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@patch json(buildJsonObject { put("detail", "Not found.") }, 404)
        val kept = application["items"]?.jsonArray.orEmpty().associateBy { mrmField(it, "id") }
        val items = mrmBody()["items"]?.jsonArray.orEmpty().map { sent ->
            val old = mrmField(sent, "id")?.let { kept[it] }?.jsonObject
            if (old != null) JsonObject(old + sent.jsonObject)
            else JsonObject(sent.jsonObject + mapOf(
                "id" to JsonPrimitive("${param("id")}-${data.nextId()}"), "photo_url" to JsonPrimitive(null as String?),
                "status" to JsonPrimitive(null as Int?),
            ))
        }
        val saved = JsonObject(application + mapOf("items" to JsonArray(items), "updated_at" to JsonPrimitive(mrmMarkdownNow())))
        data["mrm_markdown_requests"] = JsonArray(applications.map { if (it === application) saved else it })
        json(saved)
    }
    post("api/v1/markdown_requests/{id}/reject/") {
        val applications = mrmObjects(data, "mrm_markdown_requests")
        val application = applications.firstOrNull { mrmField(it, "id") == param("id") }
            ?: return@post json(buildJsonObject { put("detail", "Not found.") }, 404)
        val now = mrmMarkdownNow()
        val rejected = JsonObject(application + mapOf(
            "status" to JsonPrimitive(3), "updated_at" to JsonPrimitive(now),
            "history" to JsonArray(application["history"]?.jsonArray.orEmpty() + buildJsonObject { put("status", 3); put("datetime", now) }),
        ))
        data["mrm_markdown_requests"] = JsonArray(applications.map { if (it === application) rejected else it })
        json(rejected)
    }
}

/** The MRM home's counters of [tasks]: open (in progress), overdue and done ones, and by kind the open ones, the share done and whether any is overdue. */
private fun mrmCounters(tasks: List<JsonObject>): JsonObject {
    val done = setOf("completed", "ready", "impossible")
    val now = Instant.now()
    fun JsonObject.isDone() = mrmField(this, "state") in done
    fun JsonObject.isOverdue() = !isDone() && mrmField(this, "deadline")?.let { Instant.parse(it).isBefore(now) } == true
    return buildJsonObject {
        put("in_progress", tasks.count { !it.isDone() })
        put("overdue", tasks.count { it.isOverdue() })
        put("completed", tasks.count { it.isDone() })
        put("task_counter", JsonArray(tasks.groupBy { mrmField(it, "type_code").orEmpty() }.map { (type, ofType) ->
            buildJsonObject {
                put("type", type)
                put("in_progress", ofType.count { !it.isDone() })
                put("percent", ofType.count { it.isDone() } * 100f / ofType.size)
                put("has_overdue_tasks", ofType.any { it.isOverdue() })
            }
        }))
    }
}
