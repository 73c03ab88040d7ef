// Stand-in for the app's backends: the MRM store tasks routes on the MRM backend: a poll task's answers, the store's planograms (their list and one's details), the price-tag verification's checked items of a day, the store's aggregated statistics, a product's check-expiration, price-tag and shelf-check events and the products of a statistics kind, GK's mark-platform check of a data matrix and a barcode's kind (the marking check), the store's task list and its counters (the Una home's worker and administration counters too), the markdown Indigo applications and schedule, and a DTO passport's print.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import java.time.LocalDate

fun Routes.mrmStatistics() {
    // The statistics' rows of `today` (the statistics open on today's): of the start's day.
    val today = LocalDate.now().toString()
    for (name in STATISTICS) if (data.has(name)) data[name] = standInJson.parseToJsonElement(data[name].toString().replace("\"today", "\"$today"))

    // A DTO passport printed on GK (kept in `print-jobs`); the equipment itself is the services and powers routes.
    post("api/dto-passports/print") {
        standInJson.parseToJsonElement(text).jsonArray.forEach { data.add("print-jobs", it.jsonObject) }
        empty()
    }

    // Markdown Indigo applications (`mrm_markdown_requests`, whole applications): a page of the list (only those of the
    // states asked and created on the day asked, `created_at` dd.MM.yyyy, when asked; `page` of `page_size` rows, the
    // first unnumbered as the app counts them), one application, and the markdown schedule by category (`mrm_markdown_schedule`).
    get("api/v1/markdown_requests/") {
        val states = query["status"].orEmpty().mapNotNull { it.toIntOrNull() }
        val day = query("created_at")?.split('.')?.reversed()?.joinToString("-")
        val rows = data["mrm_markdown_requests"].jsonArray.map { it.jsonObject }
            .filter { states.isEmpty() || (it["status"] as? JsonPrimitive)?.content?.toIntOrNull() in states }
            .filter { day == null || (it["created_at"] as? JsonPrimitive)?.content?.startsWith(day) == true }
        val size = query("page_size")?.toIntOrNull() ?: rows.size
        val page = rows.drop((query("page")?.toIntOrNull() ?: 0) * size).take(size)
        json(JsonObject(mapOf(
            "count" to JsonPrimitive(rows.size), "next" to JsonNull, "previous" to JsonNull,
            "results" to JsonArray(page.map { row -> JsonObject(row.filterKeys { it in setOf("id", "created_at", "status", "ext_id") }) }),
        )))
    }
    get("api/v1/markdown_requests/schedule/") { json(data["mrm_markdown_schedule"]) }
    get("api/v1/markdown_requests/{id}/") {
        data["mrm_markdown_requests"].jsonArray.firstOrNull { (it.jsonObject["id"] as? JsonPrimitive)?.content == param("id") }
            ?.let { json(it) } ?: json(JsonObject(mapOf("detail" to JsonPrimitive("Not found."))), 404)
    }

    // The store's planograms (the planogram list), from `mrm_planograms`.
    get("api/v1/planograms/") { json(data["mrm_planograms"]) }

    // A planogram's details (`mrm_planogram_details`: its segments, positions, products and changes); unknown ones 404.
    get("api/v1/planograms/{id}/") {
        data["mrm_planogram_details"].jsonArray.firstOrNull { (it.jsonObject["id"] as? JsonPrimitive)?.content == param("id") }
            ?.let { json(it) } ?: json(JsonObject(emptyMap()), 404)
    }

    // A poll task's answers (the task of `mrm_tasks`): each question asked gets the choices sent as its answers; the task
    // is kept and answered.
    post("api/tasks/{id}/submit-poll-task-answers/") {
        val sent = standInJson.parseToJsonElement(text).jsonArray.associate { answer ->
            answer.jsonObject["question"]!!.jsonPrimitive.int to answer.jsonObject["answer_choices"]!!.jsonArray
        }
        val tasks = data["mrm_tasks"].jsonArray
        val task = tasks.firstOrNull { (it.jsonObject["id"] as? JsonPrimitive)?.content == param("id") }?.jsonObject
            ?: return@post json(JsonObject(mapOf("detail" to JsonPrimitive("Not found."))), 404)
        val questions = task["questions"]!!.jsonArray.map { question ->
            val answers = sent[question.jsonObject["id"]!!.jsonPrimitive.int] ?: return@map question
            JsonObject(question.jsonObject + ("answers" to answers))
        }
        val answered = JsonObject(task + ("questions" to JsonArray(questions)))
        data["mrm_tasks"] = JsonArray(tasks.map { if (it.jsonObject === task) answered else it })
        json(answered)
    }

    // The store's aggregated statistics for the period asked (`date_from` to `date_to`): the counts of its days in
    // `mrm_store_statistics` (each day's check expiration, shelf checks by basket and price tags) added up.
    get("api/v1/statistics/store/") {
        val days = data["mrm_store_statistics"].jsonArray.map { it.jsonObject }.filter { inPeriod(it["date"]) }
        fun sum(parts: List<JsonObject>, keys: Collection<String>) = JsonObject(keys.associateWith { key ->
            JsonPrimitive(parts.sumOf { (it[key] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0 })
        })
        val expiration = days.map { it["check_expiration"]!!.jsonObject }
        val shelf = days.flatMap { it["check_shelf"]!!.jsonArray.map { basket -> basket.jsonObject } }.groupBy { it["code"]!!.jsonPrimitive.content }
        val priceTags = days.mapNotNull { it["price_tags"] as? JsonObject }
        json(JsonObject(mapOf(
            "check_expiration" to sum(expiration, STATISTICS_EXPIRATION),
            "check_shelf" to JsonArray(shelf.values.map { baskets ->
                val counts = sum(baskets, listOf("total", "checked", "put_on_shelf", "mark_set", "overdue"))
                JsonObject(baskets.first() + counts + ("total" to JsonPrimitive(counts["total"]!!.jsonPrimitive.content)))
            }),
            "price_tags" to (priceTags.takeIf { it.isNotEmpty() }?.let { sum(it, it.first().keys) } ?: JsonNull),
        )))
    }

    // A product's check-expiration events (`mrm_statistic_check_expiration`) of the period asked, of the kinds asked
    // (`event`, all when none).
    get("api/statistics/store/check_expiration/items/{plu}/") {
        val events = query["event"].orEmpty()
        json(JsonArray(data["mrm_statistic_check_expiration"].jsonArray.filter { item ->
            val fields = item.jsonObject
            (fields["plu"] as? JsonPrimitive)?.content == param("plu") && inPeriod(fields["created_at"]) &&
                (events.isEmpty() || (fields["event"] as? JsonPrimitive)?.content in events)
        }))
    }

    // A product's price-tag events (`mrm_statistic_price_tags`) of the period asked, of the kinds asked (`event`, all
    // when none).
    get("api/statistics/store/price_tags/items/{plu}/") {
        val events = query["event"].orEmpty()
        json(JsonArray(data["mrm_statistic_price_tags"].jsonArray.filter { item ->
            val fields = item.jsonObject
            (fields["plu"] as? JsonPrimitive)?.content == param("plu") && inPeriod(fields["created_at"]) &&
                (events.isEmpty() || (fields["event"] as? JsonPrimitive)?.content in events)
        }))
    }

    // A product's shelf-check tasks (`mrm_statistic_check_shelf`) of the period asked, of the baskets (`task_event`) and
    // states (`state`) asked (all when none).
    get("api/statistics/store/check_shelf/items/{plu}/") {
        val baskets = query["task_event"].orEmpty()
        val states = query["state"].orEmpty()
        json(JsonArray(data["mrm_statistic_check_shelf"].jsonArray.filter { item ->
            val fields = item.jsonObject
            (fields["plu"] as? JsonPrimitive)?.content == param("plu") && inPeriod(fields["created_at"]) &&
                (baskets.isEmpty() || (fields["task_event"] as? JsonPrimitive)?.content in baskets) &&
                (states.isEmpty() || (fields["state"] as? JsonPrimitive)?.content in states)
        }))
    }

    // The products of a statistics kind (`mrm_statistic_items`, by `type`) of the period asked (their `date`) with the
    // subtypes asked (all when none).
    get("api/statistics/store/{type}/items/") {
        val subtypes = query["subtype"].orEmpty()
        json(JsonArray(data["mrm_statistic_items"].jsonArray.filter { item ->
            val fields = item.jsonObject
            (fields["type"] as? JsonPrimitive)?.content == param("type") && inPeriod(fields["date"]) &&
                (subtypes.isEmpty() || (fields["subtype"] as? JsonPrimitive)?.content in subtypes)
        }))
    }

    // The price-tag verification's checked items of the day asked (`mrm_verification_items`; all days when none is
    // asked), each with its prices, print state and photo.
    get("api/statistics/verification/plu/") {
        val items = data["mrm_verification_items"].jsonArray.filter { item ->
            query("date") == null || (item.jsonObject["date"] as? JsonPrimitive)?.content == query("date")
        }
        json(JsonArray(items))
    }

    // GK of the MRM backend (mrm-gk/): the mark platform's check of a data matrix (the marking check), answered from the
    // same checks as GK's own route (`mark-checks`); a code it does not know is a 404.
    post("mrm-gk/api/mark-platform/check-datamatrix") {
        val code = standInJson.parseToJsonElement(text).jsonObject["datamatrix"]?.jsonPrimitive?.content
        (data["mark-checks"] as JsonObject)[code.orEmpty()]?.let { json(it) } ?: empty(404)
    }

    // GK of the MRM backend: a barcode's kind (the stamp, box or mark that the marking check asks about), from GK's
    // barcodes (`barcodes`); one GK does not know is a 404.
    get("mrm-gk/api/barcode-placement") {
        val type = (data["barcodes"] as JsonObject)[query("barcode").orEmpty()] ?: return@get empty(404)
        json(JsonObject(mapOf("type" to type)))
    }

    // The store's tasks, a page at a time (`mrm_task_list`): of the kinds asked (`task_type`), open or done (`open_tasks`:
    // done are the completed, ready and impossible ones), the store's or the signed-in employee's own (`store_tasks`: its
    // `assignee` account; without a signed-in employee, all), of the departments, employees and priorities asked; `page_size` a page, the
    // next one's cursor in `next`.
    get("api/v6/tasks/") {
        val tasks = mrmTaskList(this)
        val size = query("page_size")?.toIntOrNull() ?: tasks.size
        val from = query("cursor")?.toIntOrNull() ?: 0
        val next = (from + size).takeIf { it < tasks.size }?.let { JsonPrimitive("https://$host/$path?cursor=$it") } ?: JsonNull
        json(JsonObject(mapOf("next" to next, "previous" to JsonNull, "results" to JsonArray(tasks.drop(from).take(size)))))
    }

    // The open tasks' counters, the employee's own and the store's, by state (new, in progress, reopened), with the same
    // kind, department, employee and priority filters.
    post("api/v6/tasks/get_counters/") {
        fun counter(store: Boolean): JsonObject {
            val open = mrmTaskList(this, open = true, store = store)
            fun count(state: String) = JsonPrimitive(open.count { (it["state"] as? JsonPrimitive)?.content == state })
            return JsonObject(mapOf("total" to JsonPrimitive(open.size), "new" to count("new"),
                "in_progress" to count("progress"), "reopened" to count("reopened")))
        }
        json(JsonObject(mapOf("my_tasks" to counter(false), "store_tasks" to counter(true))))
    }

    // The Una home's counters of the same open tasks: the worker's (the signed-in employee's own, or the store's with
    // `store_tasks`), and a director's: the administration kinds (co and poll tasks) that are his own, as the
    // administration list that the count opens lists them, and the store's tasks of the other kinds, for its employees.
    get("api/task-counters/for-worker/") {
        json(JsonObject(mapOf("task_count" to JsonPrimitive(mrmTaskList(this, open = true).size))))
    }
    get("api/task-counters/for-administration/") {
        val administration = setOf("co_task", "poll_task")
        fun JsonObject.kind() = (this["type_code"] as? JsonPrimitive)?.content
        json(JsonObject(mapOf(
            "administration_tasks" to JsonPrimitive(mrmTaskList(this, open = true, store = false).count { it.kind() in administration }),
            "employee_tasks" to JsonPrimitive(mrmTaskList(this, open = true, store = true).count { it.kind() !in administration }),
        )))
    }
}

/** The statistics' documents, whose rows are dated (a day, or a time from the day on). */
private val STATISTICS = listOf("mrm_store_statistics", "mrm_statistic_check_expiration", "mrm_statistic_price_tags", "mrm_statistic_check_shelf", "mrm_statistic_items")

/** The counts of the store statistics' check expiration. */
private val STATISTICS_EXPIRATION = listOf("processed", "to_process", "markdown", "markdown_processed", "write_off", "write_off_processed", "stack_created", "deleted")

/** Whether [date] (a day, or a time that begins with its day) is of the period asked: `date_from` to `date_to`, days given as yyyy-MM-dd. */
private fun Call.inPeriod(date: JsonElement?): Boolean {
    val day = (date as? JsonPrimitive)?.content?.take(10) ?: return false
    return day >= query("date_from").orEmpty() && day <= (query("date_to") ?: day)
}

/** The store's tasks (`mrm_task_list`) that a task list request asks for (see the route). */
private fun mrmTaskList(call: Call, open: Boolean? = null, store: Boolean? = null): List<JsonObject> {
    val doneStates = setOf("completed", "ready", "impossible")
    val types = call.query["task_type"].orEmpty()
    val departments = call.query["department_id"].orEmpty()
    val employees = call.query["employee_id"].orEmpty()
    val priorities = call.query["priority_id"].orEmpty()
    val isOpen = open ?: (call.query["open_tasks"]?.firstOrNull() == "true")
    val isStore = store ?: (call.query["store_tasks"]?.firstOrNull() == "true")
    fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.content
    return call.data["mrm_task_list"].jsonArray.map { it.jsonObject }.filter { task ->
        (types.isEmpty() || task.text("type_code") in types) &&
            (task.text("state") !in doneStates) == isOpen &&
            (isStore || call.user == null || task.text("assignee") == call.user) &&
            (departments.isEmpty() || task.text("department") in departments) &&
            (employees.isEmpty() || task.text("assigned_to") in employees) &&
            (priorities.isEmpty() || task.text("priority") in priorities)
    }
}
