// Stand-in for the app's backends: the routes of part P13 (tm-tasks): the store's task list (paged by cursor), its
// filters and counters, the home screen's tasks block (the employee's first tasks, the administrator's sections) and
// the employee's acceptance status for new tasks; bakery photo tasks; bakery tasks; price check tasks; una planogram tasks; introductory (read) tasks; the tasks that the employee creates.
package backend.standin

import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import backend.standin.Data.Companion.merge
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.request.AcceptanceStatusRequest
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.AcceptanceStatusResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.CompleteBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.UpdateBakeryPositionFactRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerPhotoRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerTaskStatusRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.request.PriceCheckItemPatchRequest

/**
 * Documents: `task-list` (the store's tasks as the list gives them, in list order, each with its section flags
 * `for_administration`, `for_info_center`, `is_archived` and its assignee's `username`), `task-list-filters`,
 * `task-sections` (the administrator's sections of the tasks block: code, name, filters; the count is counted), `acceptance-statuses` (employee number and
 * store to the acceptance status, as the app last set it), `bakery-photo-tasks` (bakery photo tasks as the info
 * center gives them; their status and sent photos are kept in them), `bakery-tasks` (bakery tasks with their positions; a
 * position's fact and the completion are kept, the totals counted from the positions), `planogram-tasks` (una planogram
 * tasks with their planogram, positions and items; the state is kept), `item-planograms` (GK: the planogram places of items),
 * `price-check-tasks` (price check tasks with their
 * items; an item's status and the task's state are kept, the progress is counted from the items), `read-tasks` (the
 * employee's introductory tasks with their descriptions; a start and an acknowledgement are kept), `created-tasks` (the tasks the app created, as it sent
 * them, with the id given to each).
 */
fun Routes.p13() {
    // Aura backend: the store's tasks, a page at a time; the cursor is where the next page starts. The section filters
    // narrow them (`store_tasks` true: the whole store's, else the signed-in employee's; `for_administration`,
    // `for_info_center` as given; the archive only with `is_archived`)
    get("aura-tasks/api/v2/stores/{sap}/tasks/") {
        val search = query("search")
        val states = query["status"].orEmpty()
        val types = query["task_type"].orEmpty()
        val sections = listOf("store_tasks", "for_administration", "for_info_center", "is_archived").associateWith { query(it)?.let { value -> value == "true" } }
        val tasks = data.objects("task-list").filter { task -> search == null || task.text("name").orEmpty().contains(search, ignoreCase = true) }
            .filter { task -> states.isEmpty() || (task["current_state"] as? JsonObject)?.text("code") in states }
            .filter { task -> types.isEmpty() || task.text("type") in types }
            .filter { task -> inSection(task, sections, user) }
        val from = query("cursor")?.toIntOrNull() ?: 0
        val size = query("page_size")?.toIntOrNull() ?: tasks.size
        val page = tasks.drop(from).take(size)
        val next = (from + page.size).takeIf { it < tasks.size }
        json(buildJsonObject {
            put("items", JsonArray(page))
            put("has_next", next != null)
            put("next", next?.toString())
            put("total", tasks.size)
        })
    }
    get("aura-tasks/api/v2/stores/{sap}/tasks/filters/") { json(data["task-list-filters"]) }
    // the administrator's sections, each with the count of the store's tasks that its filters select (the archive left out)
    get("aura-tasks/api/v2/stores/{sap}/tasks/main-section-items/") {
        val tasks = data.objects("task-list")
        json(JsonArray(data.objects("task-sections").map { section ->
            val filters = (section["filters"] as JsonArray).map { it as JsonObject }.associate { it.text("field").orEmpty() to (it.text("value") == "true") }
            section.merge(buildJsonObject { put("count", tasks.count { inSection(it, mapOf("store_tasks" to true) + filters, user) }) })
        }))
    }

    // Aura backend (digital core): the employee's acceptance of new tasks in a store
    get("digital-core/employees/{employee}/{store}/status") {
        val kept = data.objects("acceptance-statuses").find { it.text("employee") == param("employee") && it.text("store") == param("store") }
            ?: return@get empty(404)
        json(AcceptanceStatusResponse(kept.text("status").orEmpty()))
    }
    patch("digital-core/employees/{employee}/{store}/status") {
        val status = body<AcceptanceStatusRequest>().status
        val key = param("employee") + "/" + param("store")
        val kept = buildJsonObject {
            put("key", key)
            put("employee", param("employee"))
            put("store", param("store"))
            put("status", status)
        }
        data.change("acceptance-statuses", "key", key) { kept } ?: data.add("acceptance-statuses", kept)
        json(AcceptanceStatusResponse(status))
    }

    // Aura backend: bakery photo tasks (details from the info center; status and photos through equipment recognition)
    get("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/") {
        data.objects("bakery-photo-tasks").find { it.text("id") == param("taskId") }?.let { json(it) } ?: empty(404)
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/equipment-recognition/{taskId}/status/") {
        val request = body<BakerTaskStatusRequest>()
        data.change("bakery-photo-tasks", "id", param("taskId")) { task ->
            task.merge(buildJsonObject {
                put("state", buildJsonObject { put("code", request.status); put("label", request.status) })
                put("comment", request.commentReject)
            })
        } ?: return@patch empty(404)
        empty()
    }
    post("aura-tasks/api/v1/stores/{sap}/tasks/equipment-recognition/{taskId}/photos/") {
        val photo = body<BakerPhotoRequest>()
        val changed = data.change("bakery-photo-tasks", "id", param("taskId")) { task ->
            val photos = (task["photos"] as? JsonArray).orEmpty()
            val url = data.keepFile("bakery-photos", "${param("taskId")}-${photos.size + 1}.txt", photo.file.toByteArray(), "text/plain")
            task.merge(buildJsonObject {
                put("photos", JsonArray(photos + buildJsonObject { put("url", url); put("name", "photo-${photos.size + 1}") }))
                put("current_photos_count", photos.size + 1)
            })
        }
        if (changed == null) empty(404) else empty(201)
    }

    // Aura backend: bakery tasks (the task with its positions; a position's details and fact; the completion with its reason, or without
    // one the positions left unfilled get their plan: an automatic completion)
    get("aura-tasks/api/v1/stores/{sap}/bakery/tasks/{taskId}/") {
        data.objects("bakery-tasks").find { it.text("task_id") == param("taskId") }?.let { json(it) } ?: empty(404)
    }
    get("aura-tasks/api/v1/stores/{sap}/bakery/positions/{positionId}/") {
        data.objects("bakery-tasks").flatMap { (it["positions"] as? JsonArray).orEmpty() }
            .find { (it as JsonObject).text("id") == param("positionId") }?.let { json(it) } ?: empty(404)
    }
    patch("aura-tasks/api/v1/stores/{sap}/bakery/positions/{positionId}/") {
        val fact = body<UpdateBakeryPositionFactRequest>().factQty
        val task = data.objects("bakery-tasks").find { task ->
            (task["positions"] as? JsonArray).orEmpty().any { (it as JsonObject).text("id") == param("positionId") }
        } ?: return@patch empty(404)
        val changed = data.change("bakery-tasks", "task_id", task.text("task_id").orEmpty()) { current ->
            val positions = (current["positions"] as JsonArray).map { position ->
                if ((position as JsonObject).text("id") == param("positionId")) position.merge(buildJsonObject { put("fact_qty", fact) }) else position
            }
            val facts = positions.mapNotNull { (it as JsonObject).text("fact_qty")?.toIntOrNull() }
            current.merge(buildJsonObject {
                put("positions", JsonArray(positions))
                put("fact_total", facts.sum())
                put("positions_filled_count", facts.size)
            })
        }!!
        json((changed["positions"] as JsonArray).first { (it as JsonObject).text("id") == param("positionId") })
    }
    post("aura-tasks/api/v1/stores/{sap}/bakery/tasks/{taskId}/complete/") {
        val request = body<CompleteBakeryTaskRequest>()
        val completedAt = OffsetDateTime.now().withNano(0).toString()
        val method = if (request.notFilledReason == null) "auto" else "manual"
        data.change("bakery-tasks", "task_id", param("taskId")) { task ->
            val positions = (task["positions"] as JsonArray).map { position ->
                position as JsonObject
                if (method == "auto" && position.text("fact_qty") == null) {
                    position.merge(buildJsonObject { put("fact_qty", position.text("plan_qty")?.toIntOrNull() ?: 0) })
                } else position
            }
            task.merge(buildJsonObject {
                put("status", "completed")
                put("completed_at", completedAt)
                put("completion_method", method)
                put("not_filled_reason", request.notFilledReason)
                put("not_filled_comment", request.comment)
                put("positions", JsonArray(positions))
            })
        } ?: return@post empty(404)
        json(buildJsonObject {
            put("task_id", param("taskId"))
            put("status", "completed")
            put("completed_at", completedAt)
            put("completion_method", method)
        })
    }

    // Aura backend: una planogram tasks (the task; its state); GK: the planogram places of items
    get("api/planogram-tasks/{taskId}/") {
        data.objects("planogram-tasks").find { it.text("id") == param("taskId") }?.let { json(it) } ?: empty(404)
    }
    patch("api/planogram-tasks/{taskId}/state/") {
        val state = body<JsonObject>().text("state") ?: return@patch empty(400)
        data.change("planogram-tasks", "id", param("taskId")) { it.merge(buildJsonObject { put("state", state) }) }
            ?.let { json(it) } ?: empty(404)
    }
    get("gk/api/items/planograms") {
        val itemIds = query("itemIds").orEmpty().split(",")
        json(JsonArray(data.objects("item-planograms").filter { it.text("itemId") in itemIds }))
    }

    // Aura backend: price check tasks (the task with its progress; an item's status, which puts a new task to work)
    get("aura-tasks/api/v1/stores/{sap}/tasks/price-check/{taskId}/") {
        data.objects("price-check-tasks").find { it.text("id") == param("taskId") }?.let { json(it.withPriceCheckProgress()) } ?: empty(404)
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/price-check/{taskId}/items/{itemId}/") {
        val status = body<PriceCheckItemPatchRequest>().status
        val task = data.change("price-check-tasks", "id", param("taskId")) { task ->
            val items = (task["items"] as? JsonArray).orEmpty().map { item ->
                if ((item as JsonObject).text("id") == param("itemId")) item.merge(buildJsonObject { put("status", status) }) else item
            }
            task.merge(buildJsonObject {
                put("items", JsonArray(items))
                if (task.text("state") == "new") put("state", "progress")
            })
        }?.withPriceCheckProgress() ?: return@patch empty(404)
        if ((task["items"] as JsonArray).none { (it as JsonObject).text("id") == param("itemId") }) return@patch empty(404)
        json(buildJsonObject {
            put("state", task.text("state"))
            task["assignee"]?.let { put("assignee", it) }
            put("progress", task.getValue("progress"))
            put("item", buildJsonObject { put("id", param("itemId")); put("status", status) })
        })
    }

    // Aura backend: introductory (read) tasks: the tabs' lists (paged, searched), the count to read, a task, its start and acknowledgement
    get("aura-read-tasks/api/v1/mobile/read-tasks/count") {
        json(buildJsonObject { put("data", buildJsonObject { put("count", data.objects("read-tasks").count { it.text("status") != "completed" }) }) })
    }
    get("aura-read-tasks/api/v1/mobile/read-tasks") {
        val search = query("search")?.takeIf { it.isNotBlank() }
        val tasks = data.objects("read-tasks").filter { task ->
            when (query("tab")) {
                "for_review" -> task.text("status") != "completed"
                "completed" -> task.text("status") == "completed"
                else -> true
            } && (search == null || task.text("title").orEmpty().contains(search, ignoreCase = true))
        }
        val offset = query("offset")?.toIntOrNull() ?: 0
        val limit = query("limit")?.toIntOrNull() ?: tasks.size
        json(buildJsonObject {
            put("data", buildJsonObject {
                put("items", JsonArray(tasks.drop(offset).take(limit)))
                put("hasMore", offset + limit < tasks.size)
            })
        })
    }
    get("aura-read-tasks/api/v1/mobile/read-tasks/{taskId}") {
        data.objects("read-tasks").find { it.text("id") == param("taskId") }?.let { json(buildJsonObject { put("data", it) }) } ?: empty(404)
    }
    post("aura-read-tasks/api/v1/mobile/read-tasks/{taskId}/start") { readTaskStatus(data, param("taskId"), from = "new", to = "progress") }
    post("aura-read-tasks/api/v1/mobile/read-tasks/{taskId}/complete") {
        readTaskStatus(data, param("taskId"), from = null, to = "completed")
    }

    // Aura backend: a task that the employee creates (description, priority, deadline, requirements, assignee)
    post("api/tasks/") {
        val task = body<JsonObject>().merge(buildJsonObject { put("id", data.nextId()) })
        data.add("created-tasks", task)
        empty(201)
    }
}

/** A price check task with its progress: the number of items, and of items in each status. */
private fun JsonObject.withPriceCheckProgress(): JsonObject {
    val statuses = (this["items"] as? JsonArray).orEmpty().map { (it as JsonObject).text("status") ?: "scan_tag" }
    return merge(buildJsonObject {
        put("progress", buildJsonObject {
            put("total", statuses.size)
            listOf("scan_tag", "correct_tag", "change_tag", "product_without_tag", "printed_tag", "no_product").forEach { status ->
                put(status, statuses.count { it == status })
            }
        })
    })
}

/**
 * A read task's status change: a task in [from] (any not yet completed one when null) moves to [to] (an acknowledgement
 * keeps its time); a task already past it answers 409, as the backend does for a status already applied.
 */
private fun readTaskStatus(data: Data, taskId: String, from: String?, to: String): Answer {
    val task = data.objects("read-tasks").find { it.text("id") == taskId } ?: return empty(404)
    val status = task.text("status")
    if (if (from != null) status != from else status == "completed") return empty(409)
    val changed = data.change("read-tasks", "id", taskId) {
        it.merge(buildJsonObject {
            put("status", to)
            if (to == "completed") put("completedAt", OffsetDateTime.now().withNano(0).toString())
        })
    }!!
    return json(buildJsonObject {
        put("data", buildJsonObject {
            put("id", taskId)
            put("number", changed.text("number"))
            put("status", to)
            put("completedAt", changed.text("completedAt"))
        })
    })
}

/** Whether [task] is in the section that [filters] (`store_tasks`, `for_administration`, `for_info_center`, `is_archived`) name for [user]. */
private fun inSection(task: JsonObject, filters: Map<String, Boolean?>, user: String?): Boolean =
    (filters["store_tasks"] == true || (task["assignee"] as? JsonObject)?.text("username") == user) &&
        listOf("for_administration", "for_info_center").all { filters[it] == null || (task.text(it) == "true") == filters[it] } &&
        (task.text("is_archived") == "true") == (filters["is_archived"] == true)
