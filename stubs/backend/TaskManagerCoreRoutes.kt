// Stand-in for the app's backends: the task manager core routes: trigger tasks, the photo loader, planograms and product placement, product movements, product info, task details v2, reassigning, transactions and the temporary store.
package backend.standin

import backend.standin.Data.Companion.merge
import java.time.OffsetDateTime
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.features.createTrigger.data.model.CreateTaskDigitalCoreRequest
import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderRequest
import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramsByMerchGroupResponse
import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoRequest
import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoResponse
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.GkMovementsCriteriaSearchRequest
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.response.PlanogramResponse as PlacementResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskInfoResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskReassignRequest
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model.TransactionInfoResponse
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.response.TemporaryStoreAssignmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.StatusRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.ReassignRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model.TaskResponse
import ru.x5.mrm.manualTask.data.api.ManualTaskResponse

/**
 * Documents: `planograms` (with their positions' PLUs), `planogram-pdfs` (planogram id to its
 * schemogram, base64), `planogram-groups` (the planograms of a merchandise group, each with the
 * PLUs it holds), `placement-planograms`, `movements` (item to its movements), `products`,
 * `tasks` (the task manager's tasks), `una-tasks` (tasks as the Una task API gives them),
 * `transactions`, `temporary-store-assignments` (employee id to the assignment), `employees`
 * (the Aura common features routes); and what the app sends: `task-triggers`, `photostacks`, `sent-files`.
 */
fun Routes.taskManagerCore() {
    // Aura backend: a trigger task for the digital core
    post("digital-core/task-triggers/task/{sap}") {
        val request = body<CreateTaskDigitalCoreRequest>()
        data.add("task-triggers", toObject(request).merge(buildJsonObject { put("store", param("sap")) }))
        empty(201)
    }

    // Aura backend: photo stacks (the photos are kept as files)
    post("aura-photoloader/photostacks/") { json(keepPhotoStack(this)) }
    post("aura-photoloader/v2/photostacks/") { json(keepPhotoStack(this)) }
    // Aura backend: a file sent to the store's PC (an ICT or introductory task's attachment; multipart: correlation_id, file_type,
    // files[]), kept as a file and listed in `sent-files`
    post("aura-photoloader/api/v1/stores/{sap}/send_file/") {
        val parts = parts()
        val file = parts.find { it.name == "files[]" } ?: return@post empty(400)
        val name = "${data.nextId()}-${file.fileName.orEmpty()}"
        data.add("sent-files", buildJsonObject {
            put("store", param("sap"))
            put("correlation_id", parts.find { it.name == "correlation_id" }?.bytes?.decodeToString())
            put("file_type", parts.find { it.name == "file_type" }?.bytes?.decodeToString())
            put("name", file.fileName)
            put("url", data.keepFile("sent-files", name, file.bytes, file.contentType ?: "application/octet-stream"))
        })
        empty()
    }

    // Aura backend: planograms of a store and their schemograms
    get("aura-planograms/api/v2/stores/{sap}/planograms/") {
        val plu = query("plu")
        json(data.list<PlanogramResponse>("planograms").filter { planogram -> planogram.segments.any { segment -> segment.positions.any { it.plu == plu } } })
    }
    get("aura-planograms/api/v1/planograms/{id}/get-pdf/") {
        val pdf = (data["planogram-pdfs"] as JsonObject).text(param("id")) ?: return@get empty(404)
        bytes(Base64.getMimeDecoder().decode(pdf), "application/pdf")
    }
    get("aura-planograms/api/v1/stores/{sap}/planograms/forecast-position/") {
        val plu = query("plu")
        json(data.objects("planogram-groups").filter { group -> plu in group.texts("plus") }.map { it.to<PlanogramsByMerchGroupResponse>() })
    }
    get("api/items/{itemId}/planograms/") {
        val item = param("itemId")
        json(data.list<PlacementResponse>("placement-planograms").filter { planogram -> planogram.segments.any { segment -> segment.positions.any { it.id == item || it.plu == item } } })
    }

    // GK: movements of an item, newest first as kept
    get("gk/api/items/{itemId}/movements") { json(movementsOf(data, listOf(param("itemId")), query("limit")?.toInt())) }
    post("gk/logistics-service/movements/criteria/search") {
        val criteria = body<GkMovementsCriteriaSearchRequest>().searchCriteria
        json(movementsOf(data, criteria.itemIds, criteria.limit))
    }

    // Aura backend: products of the store
    post("aura-tasks/api/v1/stores/{sap}/products/") {
        val plus = body<ProductInfoRequest>().pluList
        json(data.list<ProductInfoResponse>("products").filter { it.plu in plus })
    }

    // Aura backend: task details v2, reassigning and transactions
    get("aura-tasks/api/v1/stores/{sap}/tasks/{taskId}/") {
        data.objects("tasks").find { it.text("id") == param("taskId") }?.let { json(it.to<TaskInfoResponse>()) } ?: empty(404)
    }
    patch("aura-tasks/api/v2/stores/{sap}/tasks/{taskId}/reassign/") {
        val assignee = body<TaskReassignRequest>().newAssignee
        val employee = data.list<EmployeeResponse>("employees").find { it.id == assignee } ?: return@patch empty(404)
        val label = listOfNotNull(employee.lastName, employee.firstName).joinToString(" ")
        val changed = data.change("tasks", "id", param("taskId")) { task ->
            task.merge(buildJsonObject { put("assignee", toObject(TaskAssigneeResponse(employee.id, label, employee.position.orEmpty(), employee.photo))) })
        }
        changed?.let { empty() } ?: empty(404)
    }
    get("api/v2/employees/") {
        val search = query("search")
        json(data.list<EmployeeResponse>("employees").filter { employee ->
            search == null || listOfNotNull(employee.personNumber, employee.username, employee.firstName, employee.lastName).any { it.contains(search, ignoreCase = true) }
        })
    }
    get("aura-tasks/api/v2/transactions/{id}/") {
        data.objects("transactions").find { it.text("correlation_id") == param("id") }?.let { json(it.to<TransactionInfoResponse>()) } ?: empty(404)
    }

    // Aura backend: a Una task (its manual task's details, which carry all that its reassigning reads), its state and its reassigning
    get("api/v1/tasks/{id}/") {
        data.objects("una-tasks").find { it.text("id") == param("id") }?.let { json(it.to<ManualTaskResponse>()) } ?: empty(404)
    }
    patch("api/tasks/{id}/state/") {
        val state = body<StatusRequestBody>().state
        data.change("una-tasks", "id", param("id")) { it.merge(buildJsonObject { put("state", state); put("updated_at", OffsetDateTime.now().toString()) }) }
            ?.let { json(buildJsonObject { put("state", state) }) } ?: json(buildJsonObject { put("detail", "Not found.") }, 404)
    }
    get("api/v2/tasks/{id}/assign/") { json(data.list<EmployeeResponse>("employees").filter { it.isActive != false }) }
    patch("api/tasks/{id}/assign/") {
        val request = body<ReassignRequest>()
        val changed = data.change("una-tasks", "id", param("id")) { task ->
            task.merge(buildJsonObject {
                put("assigned_to", request.employeeId)
                // as the backend writes it, in microseconds (the MRM reassign reads no other precision)
                put("updated_at", OffsetDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX")))
            })
        }
        changed?.let { json(it.to<TaskResponse>()) } ?: empty(404)
    }

    // Aura backend: the employee's assignment to a temporary store
    get("api/v3/employees/{id}/temporary-store-context/") {
        val assignment = (data["temporary-store-assignments"] as JsonObject)[param("id")] as? JsonObject ?: return@get empty(404)
        json(assignment.to<TemporaryStoreAssignmentResponse>())
    }
}

/** Keeps each photo of the stack as a file and answers where they lie. */
private fun keepPhotoStack(call: Call): PhotoLoaderResponse {
    val request = call.body<PhotoLoaderRequest>()
    val stack = call.data.nextId()
    val photos = request.photo.mapIndexed { index, photo ->
        val name = "$stack-${photo.sequence ?: index}.${photo.mimeType.substringAfter('/')}"
        val link = call.data.keepFile("photostacks", name, Base64.getMimeDecoder().decode(photo.base64Data.substringAfter("base64,")), photo.mimeType)
        PhotoLoaderResponse.Photo(fileName = name, link = link, path = "photostacks/$name")
    }
    call.data.add("photostacks", buildJsonObject {
        put("id", stack)
        put("type", request.type)
        put("store", request.storeSapId)
        put("created_at", request.createdAt)
        put("distribution_center", request.extraData.dcName)
        put("photos", kotlinx.serialization.json.JsonArray(photos.map { kotlinx.serialization.json.JsonPrimitive(it.link) }))
    })
    return PhotoLoaderResponse(state = "CREATED", photos = photos, count = photos.size)
}

private fun movementsOf(data: Data, itemIds: List<String>, limit: Int?): List<ItemMovementsResponse> {
    val movements = data["movements"] as JsonObject
    return itemIds.flatMap { item ->
        (movements[item] as? kotlinx.serialization.json.JsonArray).orEmpty().map { (it as JsonObject).to<ItemMovementsResponse>() }.take(limit ?: Int.MAX_VALUE)
    }
}

/** The texts of the array [key] of this object. */
private fun JsonObject.texts(key: String): List<String> =
    (this[key] as? kotlinx.serialization.json.JsonArray).orEmpty().mapNotNull { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
