// Stand-in for the app's backends: the task manager tasks routes: the store's task list (paged by cursor), its
// filters and counters, the home screen's tasks block (the employee's first tasks, the administrator's sections) and
// the employee's acceptance status for new tasks; bakery photo tasks; bakery tasks; price check tasks; una planogram tasks; introductory (read) tasks; the tasks that the employee creates.
package backend.standin

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import backend.standin.Data.Companion.merge
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.request.AcceptanceStatusRequest
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.AcceptanceStatusResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.AddBakeryPositionRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.CompleteBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.UpdateBakeryPositionFactRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.PrintBakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerPhotoRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerTaskStatusRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.request.PriceCheckItemPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveDataDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.QuestionNavigationDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SubmitSurveyRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyMutationDto
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryCorrelationIdResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventorySendToRecountRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskProductPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskStatusChangeRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.FileUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.StateChangeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.AttachmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.SegmentAttachmentRequest

/**
 * Documents: `task-list` (the store's tasks as the list gives them, in list order, each with its section flags
 * `for_administration`, `for_info_center`, `is_archived` and its assignee's `username`), `task-list-filters`,
 * `task-sections` (the administrator's sections of the tasks block: code, name, filters; the count is counted), `acceptance-statuses` (employee number and
 * store to the acceptance status, as the app last set it), `bakery-photo-tasks` (bakery photo tasks as the info
 * center gives them; their status and sent photos are kept in them), `bakery-tasks` (bakery tasks with their positions; a
 * position's fact, a position added and the completion are kept, the totals counted from the positions; a print is kept in the Aura common features routes'
 * `print-jobs`), `planogram-tasks` (una planogram
 * tasks with their planogram, positions and items; the state, a position's status and a segment's photos are kept), `item-planograms` (GK: the planogram places of items),
 * `price-check-tasks` (price check tasks with their
 * items; an item's status and the task's state are kept, the progress is counted from the items), `read-tasks` (the
 * employee's introductory tasks with their descriptions; a start and an acknowledgement are kept), `created-tasks` (the tasks the app created, as it sent
 * them, with the id given to each), `ict-tasks` (ICT tasks with their subtasks; the task's and subtasks' states and the photos
 * attached to them are kept),
 * `icq-surveys` (ICQ surveys with their questions; the status and the answers are kept), `check-shelf-tasks` (shelf check
 * tasks v2 with their products, the reporting routes keep those it creates there; the state and a product's check are kept), `gk-items`
 * (the Aura common features routes), `local-inventory-tasks` (a local inventory task's inventory with its products; counts, a product added, the finish
 * and the products sent to recount are kept), `transactions` (the task manager core routes: those of the local inventory's changes and of a bakery print are added).
 */
fun Routes.taskManagerTasks() {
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
    // and ICT tasks (the info center's task with its subtasks; the task's and a subtask's state)
    get("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/") {
        (data.objects("bakery-photo-tasks") + data.objects("ict-tasks")).find { it.text("id") == param("taskId") }?.let { json(it) } ?: empty(404)
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/") {
        val request = body<ChangeTaskStateRequest>()
        data.change("ict-tasks", "id", param("taskId")) { task ->
            task.merge(buildJsonObject { put("state", buildJsonObject { put("code", request.state); put("label", request.state) }) })
        } ?: return@patch empty(404)
        json(StateChangeResponse(request.state, request.stateReason))
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/subtasks/{subtaskId}/") {
        val request = body<ChangeSubtaskStateRequest>()
        val task = data.objects("ict-tasks").find { it.text("id") == param("taskId") } ?: return@patch empty(404)
        if ((task["subtasks"] as JsonArray).none { (it as JsonObject).text("id") == param("subtaskId") }) return@patch empty(404)
        data.change("ict-tasks", "id", param("taskId")) { current ->
            val subtasks = (current["subtasks"] as JsonArray).map { subtask ->
                if ((subtask as JsonObject).text("id") != param("subtaskId")) subtask
                else subtask.merge(buildJsonObject { put("state", buildJsonObject { put("code", request.state); put("label", request.state) }) })
            }
            current.merge(buildJsonObject {
                put("subtasks", JsonArray(subtasks))
                put("subtasks_completed_count", subtasks.count { ((it as JsonObject)["state"] as JsonObject).text("code") == "completed" })
            })
        }
        json(StateChangeResponse(request.state.orEmpty(), request.stateReason))
    }
    // a photo attached to an ICT task or to one of its subtasks (multipart, its part `file`): kept as a file and listed among
    // their photos; one deleted is gone from them
    post("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/attachments/") { ictAttachment(this, null) }
    post("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/subtasks/{subtaskId}/attachments/") { ictAttachment(this, param("subtaskId")) }
    delete("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/attachments/{fileId}/") {
        val kept = changeIctPhotos(data, param("taskId"), null) { photos -> photos.filter { it.text("id") != param("fileId") }.takeIf { it.size < photos.size } }
        if (kept) empty() else empty(404)
    }
    delete("aura-tasks/api/v1/stores/{sap}/tasks/info-center/{taskId}/subtasks/{subtaskId}/attachments/{fileId}/") {
        val kept = changeIctPhotos(data, param("taskId"), param("subtaskId")) { photos -> photos.filter { it.text("id") != param("fileId") }.takeIf { it.size < photos.size } }
        if (kept) empty() else empty(404)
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

    // Aura backend: bakery tasks (the task with its positions; a position's details and fact; a position found or added by a scanned
    // code; the print; the completion with its reason, or without one the positions left unfilled get their plan: an automatic completion)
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
    // the task's position of the code's PLU (200), else the product of that PLU or barcode (the task manager core routes' `products`) added to the task as
    // a manual position (201); a code that no product has is not found
    post("aura-tasks/api/v1/stores/{sap}/bakery/tasks/{taskId}/positions/") {
        val code = body<AddBakeryPositionRequest>().plu
        val task = data.objects("bakery-tasks").find { it.text("task_id") == param("taskId") } ?: return@post empty(404)
        val positions = (task["positions"] as? JsonArray).orEmpty().map { it as JsonObject }
        val product = data.objects("products").find { product ->
            product.text("plu") == code || (product["barcodes"] as? JsonArray).orEmpty().any { (it as JsonPrimitive).content == code }
        }
        val plu = product?.text("plu") ?: code
        positions.find { it.text("plu") == plu }?.let { return@post json(it) }
        if (product == null) return@post empty(404)
        val position = buildJsonObject {
            put("id", "${param("taskId")}-${data.nextId()}")
            put("plu", plu)
            put("name", product.text("title"))
            put("main_photo", product.text("main_photo"))
            put("thumbnail_photo", product.text("thumbnail_photo"))
            put("is_promo", false)
            put("added_method", "manual")
        }
        data.change("bakery-tasks", "task_id", param("taskId")) { current ->
            current.merge(buildJsonObject {
                put("positions", JsonArray(positions + position))
                put("positions_total_count", positions.size + 1)
            })
        }
        json(position, 201)
    }
    // the print: kept in `print-jobs`; its transaction, which the app polls, done at once
    post("aura-tasks/api/v1/stores/{sap}/bakery/tasks/{taskId}/print/") {
        if (data.objects("bakery-tasks").none { it.text("task_id") == param("taskId") }) return@post empty(404)
        data.add("print-jobs", buildJsonObject {
            put("path", path)
            put("task_id", param("taskId"))
        })
        val correlationId = "bakery-print-${data.nextId()}"
        data.add("transactions", buildJsonObject {
            put("correlation_id", correlationId)
            put("status", "success")
            put("extra_info", buildJsonObject { put("task_id", param("taskId")) })
        })
        json(PrintBakeryTaskResponse(correlationId))
    }
    post("aura-tasks/api/v1/stores/{sap}/bakery/tasks/{taskId}/complete/") {
        val request = body<CompleteBakeryTaskRequest>()
        val completedAt = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now().withNano(0))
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

    // Aura backend: una planogram tasks (the task; its state; its segments' photos); GK: the planogram places of items
    get("api/planogram-tasks/{taskId}/") {
        data.objects("planogram-tasks").find { it.text("id") == param("taskId") }?.let { json(it) } ?: empty(404)
    }
    patch("api/planogram-tasks/{taskId}/state/") {
        val state = body<JsonObject>().text("state") ?: return@patch empty(400)
        data.change("planogram-tasks", "id", param("taskId")) { it.merge(buildJsonObject { put("state", state) }) }
            ?.let { json(it) } ?: empty(404)
    }
    patch("api/planogram-tasks/{taskId}/positions/") {
        val statuses = body<JsonArray>().map { it as JsonObject }.associate { it.text("id") to it.getValue("status") }
        fun JsonObject.statused(key: String, change: (JsonObject) -> JsonObject) = JsonObject(this + (key to JsonArray((getValue(key) as JsonArray).map { change(it as JsonObject) })))
        data.change("planogram-tasks", "id", param("taskId")) { task ->
            JsonObject(task + ("planogram" to (task.getValue("planogram") as JsonObject).statused("segments") { segment -> segment.statused("shelves") { shelf ->
                shelf.statused("positions") { position -> statuses[position.text("id")]?.let { position + ("status" to it) }?.let(::JsonObject) ?: position } } }))
        }?.let { json(it) } ?: empty(404)
    }
    // a segment's photos: those sent kept as files and added to the segment's attachments, those named by their URLs taken off
    fun segmentAttachments(call: Call, change: (List<JsonObject>) -> List<JsonObject>): Answer =
        call.data.change("planogram-tasks", "id", call.param("taskId")) { task ->
            val planogram = task.getValue("planogram") as JsonObject
            JsonObject(task + ("planogram" to JsonObject(planogram + ("segments" to JsonArray((planogram.getValue("segments") as JsonArray).map { segment ->
                segment as JsonObject
                if (segment.text("number") != call.param("number")) segment
                else JsonObject(segment + ("attachments" to JsonArray(change((segment["attachments"] as? JsonArray).orEmpty().map { it as JsonObject }))))
            })))))
        }?.let { json(it) } ?: empty(404)
    patch("api/planogram-tasks/{taskId}/segments/{number}/attachments/") {
        val added = body<List<SegmentAttachmentRequest>>().map { photo ->
            val type = photo.data.substringAfter("data:", "").substringBefore(';').ifEmpty { "image/jpeg" }
            val bytes = java.util.Base64.getMimeDecoder().decode(photo.data.substringAfter("base64,"))
            toObject(AttachmentResponse(photo.name, data.keepFile("planogram-segments", "${data.nextId()}-${photo.name}", bytes, type), type))
        }
        segmentAttachments(this) { it + added }
    }
    patch("api/planogram-tasks/{taskId}/segments/{number}/attachments/delete/") {
        val removed = body<List<String>>().toSet()
        segmentAttachments(this) { attachments -> attachments.filter { it.text("url") !in removed } }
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

    // Survey backend: ICQ surveys by their response (the response's id is the survey's here): the survey, its start at
    // the first question, a question (with its kept answer), an answer kept, the submit that completes it
    get("surveys/api/mobile/v1/surveys-by-response/{id}") {
        val survey = data.objects("icq-surveys").find { it.text("id") == param("id") } ?: return@get empty(404)
        json(buildJsonObject { put("data", JsonObject(survey - "questions" - "answers")) })
    }
    post("surveys/api/mobile/v1/surveys-by-response/{id}/start") {
        val survey = data.change("icq-surveys", "id", param("id")) { it.merge(buildJsonObject { put("status", "progress") }) } ?: return@post empty(404)
        val first = icqQuestion(survey, (survey["questions"] as JsonArray).first() as JsonObject)
        json(buildJsonObject { put("data", JsonObject(first - "id" + ("questionId" to first.getValue("id")) + ("responseId" to JsonPrimitive(param("id"))))) })
    }
    get("surveys/api/mobile/v1/questions/{questionId}") {
        val survey = icqSurveyOf(data, param("questionId")) ?: return@get empty(404)
        val question = (survey["questions"] as JsonArray).first { (it as JsonObject).text("id") == param("questionId") } as JsonObject
        json(buildJsonObject { put("data", icqQuestion(survey, question)) })
    }
    post("surveys/api/mobile/v1/questions/{questionId}/autosave") {
        val request = body<AutosaveRequest>()
        val survey = icqSurveyOf(data, param("questionId"))?.takeIf { it.text("id") == request.responseId } ?: return@post empty(404)
        val changed = data.change("icq-surveys", "id", request.responseId) { current ->
            val answers = (current["answers"] as? JsonObject).orEmpty() + request.answers.associate { it.questionId to it.value }
            current.merge(buildJsonObject {
                put("answers", JsonObject(answers))
                put("progressPercentage", answers.size * 100 / (survey["questions"] as JsonArray).size)
            })
        }!!
        json(buildJsonObject {
            put("data", toObject(AutosaveDataDto(request.responseId, request.answers.map { it.questionId }, changed.text("progressPercentage")?.toInt())))
        })
    }
    post("surveys/api/mobile/v1/surveys-by-response/{id}/submit") {
        val request = body<SubmitSurveyRequest>()
        data.change("icq-surveys", "id", param("id")) { it.merge(buildJsonObject { put("status", "completed"); put("submitted_response", request.responseId) }) }
            ?: return@post empty(404)
        json(buildJsonObject { put("data", toObject(SurveyMutationDto(request.responseId, param("id"), "completed"))) })
    }

    // Aura backend: shelf check tasks v2 (the task with its products; its state; a product's shelf status and stock)
    get("aura-tasks/api/v1/stores/{sap}/tasks/check-shelf/{taskId}/") {
        data.objects("check-shelf-tasks").find { it.text("id") == param("taskId") }?.let { json(it) } ?: empty(404)
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/check-shelf/{taskId}/") {
        val state = body<TopTaskStatusChangeRequest>().newState
        data.change("check-shelf-tasks", "id", param("taskId")) { it.merge(buildJsonObject { put("state", state) }) }?.let { json(it) } ?: empty(404)
    }
    patch("aura-tasks/api/v1/stores/{sap}/tasks/check-shelf/{taskId}/products/{productId}/") {
        val request = body<TopTaskProductPatchRequest>()
        val task = data.objects("check-shelf-tasks").find { it.text("id") == param("taskId") } ?: return@patch empty(404)
        if ((task["items"] as JsonArray).none { (it as JsonObject).text("id_in_native_system") == param("productId") }) return@patch empty(404)
        data.change("check-shelf-tasks", "id", param("taskId")) { current ->
            current.merge(buildJsonObject {
                put("items", JsonArray((current["items"] as JsonArray).map { item ->
                    if ((item as JsonObject).text("id_in_native_system") != param("productId")) item
                    else item.merge(buildJsonObject {
                        put("status_shelf", request.statusShelf)
                        put("actual_stock", request.actualStock)
                        request.absentInGk?.let { put("absent_in_gk", it) }
                    })
                }))
            })
        }
        empty()
    }
    // GK: the store's items asked for (comma-separated), each by its article or by one of its barcodes (the products'
    // barcodes, the task manager core routes' `products`)
    get("gk/api/items") {
        val itemIds = query("itemIds").orEmpty().split(",")
        val scanned = data.objects("products").filter { product -> (product["barcodes"] as? JsonArray).orEmpty().any { (it as JsonPrimitive).content in itemIds } }
            .mapNotNull { it.text("plu") }
        json(JsonArray(data.objects("gk-items").filter { it.text("article") in itemIds || it.text("article") in scanned }))
    }

    // Aura backend: a local inventory task (its inventory with its products, found by the task), the inventory's products'
    // counts (v3, accepted: 202), a product added by its scanned code to an inventory of origin EMPTY (GK's item of that article
    // or of a product's barcode, uncounted; one already listed is not added again), the count's finish, products sent to
    // recount (their PLUs and assignee kept, the inventory in recount); each change answers a transaction's correlation id,
    // whose transaction is kept as done
    get("aura-tasks/api/v1/stores/{sap}/local-inventory/") {
        data.objects("local-inventory-tasks").find { it.text("task_id") == query("task_id") }?.let { json(JsonObject(it - "task_id")) } ?: empty(404)
    }
    patch("aura-tasks/api/v3/stores/{sap}/local-inventory/{inventoryId}/products/") {
        val counts = body<List<LocalInventoryProductRequest>>().associateBy { it.id }
        val changed = data.change("local-inventory-tasks", "id", param("inventoryId")) { inventory ->
            inventory.merge(buildJsonObject {
                put("products", JsonArray((inventory["products"] as JsonArray).map { product ->
                    val count = counts[(product as JsonObject).text("id")] ?: return@map product
                    product.merge(buildJsonObject {
                        put("counted_qty_units", count.countedQuantityUnits)
                        put("counted_qty_pkge", count.countedQuantityPacks)
                        put("updated_in_client_at", count.updatedInClientAt)
                    })
                }))
            })
        } ?: return@patch empty(404)
        json(localInventoryTransaction(data, changed.text("task_id").orEmpty(), "Пересчёт сохранён"), 202)
    }
    post("aura-tasks/api/v1/stores/{sap}/local-inventory/{inventoryId}/finish-count/") {
        val inventory = data.change("local-inventory-tasks", "id", param("inventoryId")) { it.merge(buildJsonObject { put("substatus", "count_finished") }) }
            ?: return@post empty(404)
        json(localInventoryTransaction(data, inventory.text("task_id").orEmpty(), "Пересчёт завершён"))
    }
    post("aura-tasks/api/v1/stores/{sap}/local-inventory/{inventoryId}/product/") {
        val code = body<JsonObject>().text("item_id") ?: return@post empty(400)
        val inventory = data.objects("local-inventory-tasks").find { it.text("id") == param("inventoryId") } ?: return@post empty(404)
        val products = (inventory["products"] as JsonArray).map { it as JsonObject }
        val scanned = data.objects("products").find { product -> (product["barcodes"] as? JsonArray).orEmpty().any { (it as JsonPrimitive).content == code } }
        val item = data.objects("gk-items").find { it.text("article") == (scanned?.text("plu") ?: code) } ?: return@post empty(404)
        val product = products.find { it.text("plu") == item.text("article") } ?: buildJsonObject {
            put("id", "LIP-${data.nextId()}")
            put("plu", item.text("article"))
            put("counted_qty_units", JsonNull)
            put("counted_qty_pkge", JsonNull)
            put("stock_amount", item.text("stock")?.toDoubleOrNull())
            put("qty_per_pkge", JsonNull)
            put("cost", item.text("sellingPrice")?.toDoubleOrNull())
            put("updated_in_client_at", JsonNull)
        }.also { added -> data.change("local-inventory-tasks", "id", param("inventoryId")) { it.merge(buildJsonObject { put("products", JsonArray(products + added)) }) } }
        json(localInventoryTransaction(data, inventory.text("task_id").orEmpty(), "Товар добавлен", product.text("id")), 202)
    }
    post("aura-tasks/api/v1/stores/{sap}/local-inventory/{inventoryId}/send-to-recount/") {
        val request = body<LocalInventorySendToRecountRequest>()
        val inventory = data.change("local-inventory-tasks", "id", param("inventoryId")) {
            it.merge(buildJsonObject {
                put("substatus", "recount")
                put("recount", toObject(request))
            })
        } ?: return@post empty(404)
        json(localInventoryTransaction(data, inventory.text("task_id").orEmpty(), "Отправлено на пересчёт"), 202)
    }
}

/** Keeps a done transaction of the local inventory task [taskId] (about its product [productId] when given) and answers its correlation id. */
private fun localInventoryTransaction(data: Data, taskId: String, title: String, productId: String? = null): LocalInventoryCorrelationIdResponse {
    val id = "li-${data.nextId()}"
    data.add("transactions", buildJsonObject {
        put("correlation_id", id)
        put("status", "success")
        put("title", title)
        put("extra_info", buildJsonObject {
            put("task_id", taskId)
            productId?.let { put("task_local_inventory_product_id", it) }
        })
        put("warnings_msg", JsonArray(emptyList()))
    })
    return LocalInventoryCorrelationIdResponse(id)
}

/**
 * Keeps the file of the multipart [call] (its part `file`) as a photo of the ICT task `taskId`, or of its subtask [subtaskId]
 * when given, and answers the upload.
 */
private fun ictAttachment(call: Call, subtaskId: String?): Answer {
    val file = call.parts().find { it.name == "file" } ?: return empty(400)
    val id = "ict-${call.data.nextId()}"
    val name = file.fileName ?: id
    val mimeType = file.contentType ?: "application/octet-stream"
    val url = call.data.keepFile("ict-attachments", "$id-$name", file.bytes, mimeType)
    val kept = changeIctPhotos(call.data, call.param("taskId"), subtaskId) { photos ->
        photos + buildJsonObject {
            put("id", id)
            put("url", url)
            put("name", name)
            put("format", name.substringAfterLast('.', ""))
            put("mime_type", mimeType)
            put("sort_order", photos.size + 1)
        }
    }
    if (!kept) return empty(404)
    return json(FileUploadResponse(id, name, url, file.bytes.size.toString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now().withNano(0))))
}

/**
 * Keeps what [change] makes of the photos of the ICT task [taskId] (of its subtask [subtaskId] when given), with their count;
 * false when there is no such task or subtask, or [change] gives null.
 */
private fun changeIctPhotos(data: Data, taskId: String, subtaskId: String?, change: (List<JsonObject>) -> List<JsonObject>?): Boolean {
    val task = data.objects("ict-tasks").find { it.text("id") == taskId } ?: return false
    fun JsonObject.withPhotos(): JsonObject? = change((this["photos"] as? JsonArray).orEmpty().map { it as JsonObject })
        ?.let { photos -> merge(buildJsonObject { put("photos", JsonArray(photos)); put("current_photos_count", photos.size) }) }
    val changed = if (subtaskId == null) task.withPhotos() ?: return false else {
        val subtasks = (task["subtasks"] as? JsonArray).orEmpty().map { it as JsonObject }
        val subtask = subtasks.find { it.text("id") == subtaskId }?.withPhotos() ?: return false
        task.merge(buildJsonObject { put("subtasks", JsonArray(subtasks.map { if (it.text("id") == subtaskId) subtask else it })) })
    }
    data.change("ict-tasks", "id", taskId) { changed }
    return true
}

/** The ICQ survey that holds the question [questionId]. */
private fun icqSurveyOf(data: Data, questionId: String): JsonObject? =
    data.objects("icq-surveys").find { survey -> (survey["questions"] as JsonArray).any { (it as JsonObject).text("id") == questionId } }

/** The [question] of [survey] as the survey backend gives it: its place among the survey's questions and its kept answer. */
private fun icqQuestion(survey: JsonObject, question: JsonObject): JsonObject {
    val ids = (survey["questions"] as JsonArray).map { (it as JsonObject).text("id") }
    val at = ids.indexOf(question.text("id"))
    return question.merge(buildJsonObject {
        put("progressPercentage", survey.text("progressPercentage")?.toIntOrNull() ?: 0)
        put("navigation", toObject(QuestionNavigationDto(ids.getOrNull(at - 1), ids.getOrNull(at + 1), at == 0, at == ids.size - 1)))
        ((survey["answers"] as? JsonObject)?.get(question.text("id")))?.let { put("answer", it) }
    })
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
            if (to == "completed") put("completedAt", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now().withNano(0)))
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
