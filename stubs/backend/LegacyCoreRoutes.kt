// Stand-in for the app's backends: the legacy core routes: the Una/MRM backend's configuration (store, profile, settings), employees, items, device and push-token registration and the loggers' receivers, and GK behind the Una backend (mrm-gk): sign-in, and the calls of the legacy core routes' GK API that no other part answers (tasks, shipment requests, write-off positions, acceptance, markdown marks, the main cash recount).
package backend.standin

import backend.standin.Data.Companion.merge
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import ru.x5.mrm.configuration.data.ConfigResponse
import ru.x5.mrm.data.api.request.SealActionIssueRequest
import ru.x5.mrm.data.api.request.SealActionRemoveInstallRequest
import ru.x5.mrm.data.api.response.CreatedSealResponse
import ru.x5.mrm.data.api.response.SealActionCreationResponse
import ru.x5.mrm.data.api.response.SealActionDetailsResponse
import ru.x5.mrm.data.api.response.SealActionResponse
import ru.x5.mrm.domain.photo.SendPhotosRequest
import ru.x5.mrm.domain.photo.SendPhotosResponse
import ru.x5.mrm.domain.product.model.ProductRequest
import ru.x5.mrm.domain.product.model.ProductResponse as MrmProductResponse
import ru.x5.mrm.gk.auth.data.GkAuthResponse
import ru.x5.mrm.gk.auth.data.Token
import ru.x5.mrm.gk.model.alcohol.BoxResponse
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholSetStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholBoxFinishRequest
import ru.x5.mrm.gk.model.cashBox.ExpectedAmountResponse
import ru.x5.mrm.gk.model.cashBox.FinishRecalculationRequest
import ru.x5.mrm.gk.model.cashBox.RecalculationReason
import ru.x5.mrm.gk.model.incomings.IncomingPositionsActualQuantityRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsActualQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsProductionDateRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsProductionDateResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsWithoutCisQuantityRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsWithoutCisQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingsItemSearchRequest
import ru.x5.mrm.gk.model.incomings.IncomingsItemSearchResponse
import ru.x5.mrm.gk.model.localInventory.LocalInventoryUpdateItemRequest
import ru.x5.mrm.gk.model.managerTaskList.TaskGkResponse
import ru.x5.mrm.gk.model.pallet.PalletResponse
import ru.x5.mrm.gk.model.position.ArrivalPositionReturnReason
import ru.x5.mrm.gk.model.markdown.MarkdownFakeCisResponse
import ru.x5.mrm.gk.model.markdown.MarkdownRestoreExciseStampRequest
import ru.x5.mrm.gk.model.shipmentRequest.CheckInternalMarkRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentDefectResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentIncomingReturnableByUCDItemResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRecipientResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestCreationRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestExpandableResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionCreationRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionUpdateRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsIncomingRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsItemSearchesItemResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsItemSearchesRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffAddCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffAddWithoutCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionUpdateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentReleaseResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffItemResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffProductStackResponse
import ru.x5.mrm.gk.model.managerTaskList.TaskListGkCountResponse
import ru.x5.mrm.gk.model.managerTaskList.TaskListGkResponse
import ru.x5.una.features.employees.common.data.api.model.EmployeeResponse as UnaEmployeeResponse

/**
 * Documents: `mrm-config` (what the configuration call with api_version 5 answers: the store,
 * the signed-in employee's profile, departments, categories, settings), `mrm-dc-config` (the
 * distribution center's configuration, asked without a version), `employees` (the Aura common features routes),
 * `seal-actions` (the store's seal actions as their details show them: seals, employee, photos);
 * and what the app sends: `registered-devices`, `push-devices`, `logs` (each logger's records, by
 * path), `gk-sessions`, new `seal-actions` (their photos kept as files), `photostacks`. GK's:
 * `gk-tasks` (the store's GK tasks), `shipment-recipients`, `shipment-defects`,
 * `shipment-request-positions` (of the MRM logistics routes' `mrm_shipment_requests`), `ucd-returnable-incomings`,
 * `incoming-return-reasons`; what the app sends is kept in those, in the documents of the parts that
 * list it (`store-items`, `write-offs` and `write-off-positions`, `incoming-positions`,
 * `incoming-alcohol-boxes`, `mrm_incomings`, `local-inventory-positions`) and in
 * `incoming-found-stamps`, `main-cash-recalculations`, `checked-marks`, `checked-internal-marks`,
 * `restored-excise-stamps`.
 */
fun Routes.legacyCore() {
    get("api/config/") {
        // the document with what the MRM model makes of it over it (its defaults): the app's and the legacy side's readers each find theirs
        if (query("api_version") == "5") json(data["mrm-config"].jsonObject.under(toObject(data.read<ConfigResponse>("mrm-config")))) else json(data["mrm-dc-config"])
    }
    get("api/v2/employees/{id}/") {
        // `delegate` is no id: the employees a director may delegate to (the app features routes' `delegates`), which this route would hide
        if (param("id") == "delegate") return@get json(data["delegates"])
        // The employee as the Una model reads it, with the shifts and days off that the MRM profile reads too (the MRM store tasks routes)
        data.objects("employees").find { it.text("id") == param("id") }
            ?.let { json(toObject(it.to<UnaEmployeeResponse>()).merge(JsonObject(it.filterKeys { key -> key == "shifts" || key == "days_off" }))) }
            ?: empty(404)
    }
    post("api/employee-devices/register/") {
        data.add("registered-devices", body<JsonObject>().merge(buildJsonObject { put("user", user) }))
        json(JsonObject(emptyMap()))
    }
    post("api/devices/") {
        data.add("push-devices", body<JsonObject>().merge(buildJsonObject { put("user", user) }))
        json(JsonObject(emptyMap()), status = 201)
    }
    delete("api/devices/{token}/") {
        data.keepObjects("push-devices", data.objects("push-devices").filterNot { device -> device.values.any { it.toString().trim('"') == param("token") } })
        empty(204)
    }
    for (log in listOf("local-inventory", "manufacture", "home-enter", "user-activity")) {
        post("mrm-logger-receiver/api/$log/log") {
            data.add("logs", buildJsonObject {
                put("path", path)
                put("body", standInJson.parseToJsonElement(text.ifEmpty { "null" }))
            })
            json(JsonObject(emptyMap()))
        }
    }
    post("mrm-logger-receiver/api/device/status") {
        data.add("logs", buildJsonObject {
            put("path", path)
            put("body", standInJson.parseToJsonElement(text.ifEmpty { "null" }))
        })
        json(JsonObject(emptyMap()))
    }

    // Una backend: seal actions (issued, installed, removed seals), the list filtered as asked
    get("api/seals/actions") {
        val types = query["action_types"].orEmpty()
        val (from, to) = query("created_at_gte") to query("created_at_lte")
        json(data.objects("seal-actions").filter { action ->
            val created = action.text("created_at").orEmpty()
            (types.isEmpty() || action.text("action_type") in types) &&
                (query("seal_number") == null || action.seals().any { it.text("number") == query("seal_number") }) &&
                (query("accompanying_sheet_number") == null || action.text("accompanying_sheet") == query("accompanying_sheet_number")) &&
                (from == null || created.take(from.length) >= from) && (to == null || created.take(to.length) <= to)
        }.map { it.to<SealActionResponse>() })
    }
    get("api/seals/actions/{id}") {
        data.objects("seal-actions").find { it.text("id") == param("id") }?.let { json(it.to<SealActionDetailsResponse>()) } ?: empty(404)
    }
    post("api/seals/actions/issue/") {
        val request = body<SealActionIssueRequest>()
        json(keepSealAction(this, "issue", request.accompanyingSheet, request.sealNumbers, additionalData = JsonNull))
    }
    for ((action, type) in listOf("install" to "install", "install_v2" to "install", "remove" to "remove", "remove_v2" to "remove", "dc_install" to "install")) {
        post("api/seals/actions/$action/") {
            val request = body<SealActionRemoveInstallRequest>()
            val stack = data.nextId()
            val photos = request.additionalData.photos.mapIndexed { index, photo ->
                val (type, bytes) = dataUri(photo.data)
                JsonObject(mapOf("url" to JsonPrimitive(data.keepFile("seals", "$stack-$index-${photo.name}", bytes, type))))
            }
            val additionalData = buildJsonObject {
                put("empty_body", request.additionalData.isEmptyBody)
                put("photo", JsonArray(photos))
            }
            json(keepSealAction(this, type, request.accompanyingSheet, request.sealNumbers, additionalData))
        }
    }

    // Una backend: photo stacks of supplies and seals (the photos are kept as files)
    post("mrm-photoloader/photostacks/") {
        val request = body<SendPhotosRequest<JsonObject>>()
        val stack = data.nextId()
        val links = request.photo.mapIndexed { index, photo ->
            val (type, bytes) = dataUri(photo.data)
            JsonPrimitive(data.keepFile("photostacks", "$stack-${photo.sequence ?: index}.${type.substringAfter('/')}", bytes, type))
        }
        data.add("photostacks", buildJsonObject {
            put("id", stack)
            put("type", request.type)
            put("store", request.storeSapId)
            put("created_at", request.createdAt)
            put("extra_data", request.extraData ?: JsonNull)
            put("photos", JsonArray(links))
        })
        json(SendPhotosResponse(state = "CREATED", message = "${links.size}"))
    }

    // Una backend: the store's items as the MRM single scan reads them by PLU (`store-items`, the task manager Una processes routes'), and the items it
    // adds or updates (a list; the task manager Una processes routes' single scan sends one item, which its own route answers); an item without a PLU is refused (400)
    get("api/items/") { json(data.objects("store-items").filter { it.text("plu") == query("plu") }.map(::mrmProduct)) }
    post("api/items/") {
        val sent = standInJson.parseToJsonElement(text) as? JsonArray ?: return@post pass
        val requests = sent.map { it.jsonObject.to<ProductRequest>() }
        if (requests.any { it.plu.isNullOrEmpty() }) return@post json(buildJsonObject { put("detail", "plu: this field is required") }, 400)
        json(requests.map { request ->
            val changes = buildJsonObject {
                put("plu", request.plu)
                put("name", request.title)
                put("category", request.categoryCode?.toIntOrNull())
                put("price", request.price)
                put("old_price", request.oldPrice)
                put("unit", request.unit)
            }
            val stored = data.change("store-items", "plu", request.plu.orEmpty()) { it.merge(changes) }
                ?: data.add("store-items", changes.merge(buildJsonObject { put("id", data.nextId().toString()) }))
            mrmProduct(stored)
        })
    }

    // GK behind the Una backend: the store's GK tasks (`gk-tasks`), the active ones (of a type when asked; only their
    // count when asked) and the completed ones
    get("mrm-gk/api/tasks/active") {
        val tasks = data.list<TaskGkResponse>("gk-tasks").filter { it.completionDateTime == null && (query("type") == null || it.type == query("type")) }
        if (query("onlyCount") == "true") json(TaskListGkCountResponse(tasks.size)) else json(TaskListGkResponse(tasks))
    }
    get("mrm-gk/api/tasks/archive") {
        val tasks = data.list<TaskGkResponse>("gk-tasks").filter { it.completionDateTime != null }
        json(TaskListGkResponse(query("limit")?.toInt()?.let { tasks.take(it) } ?: tasks))
    }

    // GK behind the Una backend: shipment requests (return and relocation; the MRM logistics routes list them from `mrm_shipment_requests`),
    // their positions (`shipment-request-positions`), recipients, defects, goods and the receipts an item may go back from
    get("mrm-gk/api/shipments/recipients") {
        val text = query("idOrNameContains").orEmpty()
        val recipients = data.list<ShipmentRecipientResponse>("shipment-recipients")
            .filter { listOfNotNull(it.id, it.name).any { value -> value.contains(text, ignoreCase = true) } }
        json(query("limit")?.toInt()?.let { recipients.take(it) } ?: recipients)
    }
    post("mrm-gk/api/shipments/requests") {
        val request = body<ShipmentRequestCreationRequest>()
        val id = data.nextId()
        val created = ShipmentRequestResponse(
            id = id, name = request.name, status = "OPENED", docNumber = "SR-$id",
            recipient = data.list<ShipmentRecipientResponse>("shipment-recipients").find { it.id == request.recipientId },
            shipmentTypeCode = request.shipmentTypeCode, incomingTypeCode = null, dueDateTime = request.dueDate,
            creationDateTime = LocalDateTime.now().format(GK_DATE_TIME), releaseDateTime = null, positionsCount = 0,
            summaryMarkusStatus = null, incomingId = request.incomingId, packageUomName = null,
            affordances = listOf("update", "release"), documentTags = emptyList(), expanded = null,
        )
        data.add(SHIPMENT_REQUESTS, toObject(created))
        json(created)
    }
    get("mrm-gk/api/shipments/requests/{id}") {
        val request = shipmentRequest(data, param("id")) ?: return@get empty(404)
        val positions = if ("positions" in query("expand").orEmpty()) shipmentPositions(data, param("id")) else null
        json(request.copy(expanded = positions?.let { ShipmentRequestExpandableResponse(contentType = null, positions = it) }))
    }
    put("mrm-gk/api/shipments/requests/{id}/release") {
        val released = buildJsonObject {
            put("status", "CLOSED")
            put("releaseDateTime", LocalDateTime.now().format(GK_DATE_TIME))
            put("affordances", JsonArray(emptyList()))
        }
        data.change(SHIPMENT_REQUESTS, "id", param("id")) { it.merge(released) }?.let { empty() } ?: empty(404)
    }
    post("mrm-gk/api/shipments/requests/{id}/incoming") {
        val incoming = body<ShipmentRequestsIncomingRequest>().incomingId
        data.change(SHIPMENT_REQUESTS, "id", param("id")) { it.merge(buildJsonObject { put("incomingId", incoming) }) }
            ?.let { json(it.to<ShipmentRequestResponse>()) } ?: empty(404)
    }
    post("mrm-gk/api/shipments/requests/{id}/positions") {
        val request = body<ShipmentRequestPositionCreationRequest>()
        val item = data.objects("gk-items").find { it.text("article") == request.article } ?: return@post empty(404)
        val position = ShipmentRequestPositionResponse(
            positionId = data.nextId(), article = request.article, itemName = item.text("fullName"),
            unitOfMeasureCode = item.text("unitOfMeasureCode").orEmpty(), quantity = request.quantity,
            totalSum = request.quantity * (item.text("sellingPrice")?.toFloat() ?: 0f), availableStock = item.text("stock")?.toFloat(),
            productionDateTime = request.productionDateTime, expirationDateTime = request.expirationDateTime,
            creationDateTime = LocalDateTime.now().format(GK_DATE_TIME), veterinaryRiskCategory = null,
            shelfLifeNecessity = item.text("shelfLifeNecessity") ?: "UNKNOWN", requireScan = null,
            defect = defect(data, request.defectCode), affordances = listOf("update", "delete"),
        )
        data.add(SHIPMENT_POSITIONS, toObject(position).merge(buildJsonObject { put("shipmentRequestId", param("id")) }))
        countShipmentPositions(data, param("id"))
        json(position)
    }
    patch("mrm-gk/api/shipments/requests/{id}/positions/{positionId}") {
        val request = body<ShipmentRequestPositionUpdateRequest>()
        data.change(SHIPMENT_POSITIONS, "positionId", param("positionId")) { position ->
            val price = data.objects("gk-items").find { it.text("article") == position.text("article") }?.text("sellingPrice")?.toFloat() ?: 0f
            position.merge(buildJsonObject {
                put("quantity", request.quantity)
                put("totalSum", request.quantity * price)
                put("productionDateTime", request.productionDateTime)
                put("expirationDateTime", request.expirationDateTime)
                put("defect", defect(data, request.defectCode)?.let { toObject(it) } ?: JsonNull)
            })
        }?.let { empty() } ?: empty(404)
    }
    delete("mrm-gk/api/shipments/requests/{id}/positions/{positionId}") {
        if (data.objects(SHIPMENT_POSITIONS).none { it.text("positionId") == param("positionId") }) return@delete empty(404)
        data.change(SHIPMENT_POSITIONS, "positionId", param("positionId")) { null }
        countShipmentPositions(data, param("id"))
        empty()
    }
    get("mrm-gk/api/shipments/requests/{id}/item-searches/available-defects") { json(data.list<ShipmentDefectResponse>("shipment-defects")) }
    post("mrm-gk/api/shipments/requests/{id}/item-searches") {
        val request = body<ShipmentRequestsItemSearchesRequest>()
        val items = data.objects("gk-items").filter { item ->
            (request.itemIds == null || item.text("article") in request.itemIds.orEmpty()) &&
                (request.itemNameContains == null || item.text("fullName").orEmpty().contains(request.itemNameContains.orEmpty(), ignoreCase = true)) &&
                (request.merchandiseGroupIds == null || item.text("merchandiseGroupId") in request.merchandiseGroupIds.orEmpty())
        }.map { item ->
            ShipmentRequestsItemSearchesItemResponse(
                article = item.text("article").orEmpty(), fullName = item.text("fullName").orEmpty(),
                merchandiseGroupId = item.text("merchandiseGroupId"), merchandiseGroupName = item.text("merchandiseGroupName"),
                unitOfMeasureCode = item.text("unitOfMeasureCode"), alcohol = item.text("alcohol") == "true",
                stock = item.text("stock")?.toFloat(), shelfLifeNecessity = item.text("shelfLifeNecessity") ?: "UNKNOWN",
            )
        }
        json(request.limit?.let { items.take(it) } ?: items)
    }
    get("mrm-gk/api/suppliers/{supplierId}/incomings/returnable-by-ucd-items") {
        json(data.objects("ucd-returnable-incomings").filter { it.text("supplierId") == param("supplierId") && it.text("itemId") == query("itemId") }
            .map { it.to<ShipmentIncomingReturnableByUCDItemResponse>() })
    }
    post("mrm-gk/api/shipments/positions/{article}/check-internal-marks") {
        // a mark that GK holds for the article (registered by inner marking, `inner-marking-marks`, or a marking item's) is
        // kept as checked; any other is refused
        val mark = body<CheckInternalMarkRequest>().internalMarkValue
        if (articleOfMark(data, mark) != param("article")) return@post gkRefusal("Марка не найдена у товара")
        data.add("checked-internal-marks", buildJsonObject {
            put("article", param("article"))
            put("markId", mark)
        })
        empty()
    }

    // GK behind the Una backend: the MRM write-off documents' positions (the task manager Una processes routes list and creates the documents in
    // `write-offs`, their positions in `write-off-positions`): counted quantities by stack (dates, data matrix), alcohol
    // stamps, deletions and the release
    delete("mrm-gk/api/write-offs/{id}/positions") {
        val ids = query["ids"].orEmpty()
        data.keepObjects(WRITE_OFF_POSITIONS, data.objects(WRITE_OFF_POSITIONS).filterNot { it.text("writeOffId") == param("id") && it.text("positionId") in ids })
        countWriteOffPositions(data, param("id"))
        empty()
    }
    patch("mrm-gk/api/write-offs/{id}/positions/{positionId}") {
        val request = body<WriteOffDocumentPositionUpdateRequest>()
        changeWriteOffPosition { position ->
            position.merge(buildJsonObject {
                put("countedQuantity", request.countedQuantity)
                put("defectName", request.defect)
                request.shelfLifeDate?.let { put("expirationDateTime", it) }
            })
        }
    }
    delete("mrm-gk/api/write-offs/{id}/positions/{positionId}/delete-without-cis") {
        changeWriteOffPosition { position ->
            position.withStacks(position.stacks().filterNot {
                it.text("datamatrix") == null && it.text("expirationDate") == query("expirationDate") && it.text("productionDate") == query("productionDate")
            })
        }
    }
    delete("mrm-gk/api/write-offs/{id}/positions/{positionId}/delete-cis") {
        changeWriteOffPosition { position -> position.withStacks(position.stacks().filterNot { it.text("datamatrix") == query("datamatrix") }) }
    }
    post("mrm-gk/api/write-offs/{id}/add-without-cis") {
        val request = body<WriteOffAddWithoutCisRequest>()
        json(addToWriteOff(request.article, request.defect, writeOffStack(request.productionDate, request.expirationDate, request.countedQuantity, null)))
    }
    post("mrm-gk/api/write-offs/{id}/add-cis") {
        val request = body<WriteOffAddCisRequest>()
        json(addToWriteOff(request.article, request.defect, writeOffStack(request.productionDate, request.expirationDate, 1f, request.datamatrix)))
    }
    post("mrm-gk/api/write-offs/{id}/positions/{positionId}/alcohol-stamps") {
        val stamps = body<List<String>>()
        changeWriteOffPosition { it.merge(buildJsonObject { put("alcoholStamps", JsonArray((it.alcoholStamps() + stamps).map(::JsonPrimitive))) }) }
    }
    delete("mrm-gk/api/write-offs/{id}/positions/{positionId}/alcohol-stamps") {
        changeWriteOffPosition { it.merge(buildJsonObject { put("alcoholStamps", JsonArray((it.alcoholStamps() - query("alcoholStamp")).map(::JsonPrimitive))) }) }
    }
    // A stamp is checked against GK's stamps (`alco-checks`: the stamp's article); a data matrix already counted in an open
    // document is answered as in a document, the rest as allowed
    get("mrm-gk/api/write-offs/{id}/alcohol-stamps/check") {
        if (articleOfStamp(data, query("alcoholStamp").orEmpty()) != query("article")) gkRefusal("Марка не найдена у товара") else empty()
    }
    post("mrm-gk/api/write-offs/check-cis") {
        val datamatrix = body<WriteOffCheckCisRequest>().datamatrix
        val open = data.objects("write-offs").filter { it.text("status") != "RELEASED" }.mapNotNull { it.text("id") }
        val counted = data.objects(WRITE_OFF_POSITIONS).any { position -> position.text("writeOffId") in open && position.stacks().any { it.text("datamatrix") == datamatrix } }
        json(WriteOffCheckCisResponse(allowed = if (counted) "IN_DOCUMENT" else null, affordances = null))
    }
    put("mrm-gk/api/write-offs/{id}/release") {
        val released = buildJsonObject {
            put("status", "RELEASED")
            put("affordances", JsonArray(emptyList()))
        }
        data.change("write-offs", "id", param("id")) { it.merge(released) }?.let { json(WriteOffDocumentReleaseResponse(message = null)) } ?: empty(404)
    }

    // GK behind the Una backend: the MRM markdown's marks. A stamp is checked against GK's stamps of the article
    // (`alco-checks`), a data matrix against GK's marks (`mark-checks`); what passes is kept, the rest refused; a data
    // matrix that GK makes for goods without one is a new one each time; a restored stamp is kept
    post("mrm-gk/api/markdowns/excise-stamps/check") {
        if (articleOfStamp(data, text.trim('"')) != query("article")) return@post gkRefusal("Марка не найдена у товара")
        data.add("checked-marks", buildJsonObject { put("article", query("article")); put("mark", text) })
        empty()
    }
    post("mrm-gk/api/markdowns/cises/check") {
        if (text.trim('"') !in (data["mark-checks"] as JsonObject)) return@post gkRefusal("Код маркировки не найден")
        data.add("checked-marks", buildJsonObject { put("mark", text) })
        empty()
    }
    get("mrm-gk/api/markdowns/cises/fake-cis") { json(MarkdownFakeCisResponse("${query("article")}-${data.nextId()}")) }
    post("mrm-gk/api/markdowns/excise-stamps/restore-excise-stamp") {
        data.add("restored-excise-stamps", toObject(body<MarkdownRestoreExciseStampRequest>()))
        empty()
    }

    // GK behind the Una backend: the MRM recount of the main cash, from the safe's expected amount (the MGK routes' `mgk_main_cash`, in
    // kopecks) to the counted notes, kept in `main-cash-recalculations`
    post("mrm-gk/api/main-cash/balance-recalculations/") {
        val reason = body<RecalculationReason>()
        val id = "R-${data.nextId()}"
        data.add("main-cash-recalculations", buildJsonObject {
            put("id", id)
            put("type", reason.type)
            put("controllerRoleCode", reason.role)
        })
        json(ExpectedAmountResponse(id, (data["mgk_main_cash"].jsonObject.text("balanceExpectedAmount")?.toDouble() ?: 0.0) / 100, null))
    }
    patch("mrm-gk/api/main-cash/balance-recalculations/{id}") {
        val counted = toObject(body<FinishRecalculationRequest>())
        data.change("main-cash-recalculations", "id", param("id")) { it.merge(counted).merge(buildJsonObject { put("status", "CLOSED") }) }?.let { empty() } ?: empty(404)
    }

    // GK behind the Una backend: the MRM acceptance of an incoming. Its positions (`incoming-positions`), alcohol boxes
    // (`incoming-alcohol-boxes`) and stamps are the task manager processes routes' documents, its pallets the MRM logistics routes' (`mrm_incomings`): the quantities, dates
    // and stamps the app sends are kept there (found stamps in `incoming-found-stamps`, each counted in its box)
    get("mrm-gk/api/incomings/{id}/alcohol-boxes") {
        data.objects(BOXES).find { it.text("incomingId") == param("id") && it.text("number") == query("boxNum") }?.let { json(it.to<BoxResponse>()) } ?: empty(404)
    }
    put("mrm-gk/api/incomings/{id}/positions/{positionId}/alcohol-boxes/{boxId}/finish") {
        val expiration = body<AlcoholBoxFinishRequest>().expirationDateTime
        data.change(BOXES, "id", param("boxId")) { box ->
            box.merge(buildJsonObject {
                if (box.text("checkStatus") != "VIOLATION") put("checkStatus", "SUCCESS")
                put("expirationDateTime", expiration)
            })
        }?.let { empty() } ?: empty(404)
    }
    post("mrm-gk/api/incomings/{id}/positions/{positionId}/alcohol-stamps/found") {
        val request = body<AddAlcoholStampRequest>()
        keepFoundStamps(listOf(request.value), request.boxId)
    }
    post("mrm-gk/api/incomings/{id}/positions/{positionId}/alcohol-sets/found") {
        val request = body<AddAlcoholSetStampRequest>()
        keepFoundStamps(request.stamps, request.boxId)
    }
    delete("mrm-gk/api/incomings/{id}/positions/{positionId}/alcohol-stamps") { dropFoundStamps { true } }
    delete("mrm-gk/api/incomings/{id}/positions/{positionId}/alcohol-stamps/{stamp}") { dropFoundStamps { it.text("value") == param("stamp") } }
    post("mrm-gk/api/incomings/{id}/item-search") {
        val article = body<IncomingsItemSearchRequest>().article
        incomingPosition(article)?.let { json(IncomingsItemSearchResponse(article, it.affordances())) } ?: empty(404)
    }
    post("mrm-gk/api/incomings/{id}/positions/actual-quantity") {
        val request = body<IncomingPositionsActualQuantityRequest>()
        changeIncomingPosition(request.article) { put("actualQuantity", request.actualQuantity); put("productionDate", request.productionDate) }
            ?.let { json(IncomingPositionsActualQuantityResponse(request.article, it.affordances())) } ?: empty(404)
    }
    post("mrm-gk/api/incomings/{id}/positions/production-date") {
        val request = body<IncomingPositionsProductionDateRequest>()
        changeIncomingPosition(request.article) { put("productionDate", request.productionDate) }
            ?.let { json(IncomingPositionsProductionDateResponse(request.article, it.affordances())) } ?: empty(404)
    }
    put("mrm-gk/api/incomings/{id}/positions/without-cis-quantity") {
        val request = body<IncomingPositionsWithoutCisQuantityRequest>()
        changeIncomingPosition(request.article) { put("withoutDatamatrixQuantity", request.amount); put("replacement", request.replacement) }?.let { empty() } ?: empty(404)
    }
    patch("mrm-gk/api/incomings/{id}/positions/without-cis-quantity") {
        incomingPosition(query("article"))?.let { json(IncomingPositionsWithoutCisQuantityResponse(it.text("withoutDatamatrixQuantity")?.toDouble()?.toLong())) } ?: empty(404)
    }
    delete("mrm-gk/api/incomings/{id}/positions/without-cis-quantity") {
        changeIncomingPosition(query("article")) { put("withoutDatamatrixQuantity", JsonNull) }?.let { empty() } ?: empty(404)
    }
    patch("mrm-gk/api/incomings/{id}/positions/{positionId}/markable/nullify") {
        data.change(POSITIONS, "id", param("positionId")) { it.merge(buildJsonObject { put("cises", JsonArray(emptyList())) }) }?.let { empty() } ?: empty(404)
    }
    get("mrm-gk/api/incomings/{id}/positions/{positionId}/return-reasons") { json(data.list<ArrivalPositionReturnReason>("incoming-return-reasons")) }
    // the MRM receipts are the MRM logistics routes' (the MGK routes releases the MGK ones)
    put("mrm-gk/api/incomings/{id}/release") {
        val sent = standInJson.parseToJsonElement(text.ifBlank { "{}" }).jsonObject
        data.change("mrm_incomings", "id", param("id")) { it.merge(sent).merge(buildJsonObject { put("status", "BOOKED") }) }?.let { empty() } ?: empty(404)
    }
    post("mrm-gk/api/incomings/{id}/pallets/excess") {
        changeIncomingPallets { pallets ->
            // GK's least weight difference of the store's pallets
            val minDiffWeight = pallets.firstNotNullOfOrNull { it.text("minDiffWeight")?.toFloat() } ?: 0f
            pallets + toObject(PalletResponse(
                id = data.nextId(), number = query("number").orEmpty(), positionsCount = 0, hasDifference = null, isConfirmed = false,
                arrivalId = param("id").toLong(), violationTypeName = null, isExcess = true, registryWeight = null, actualWeight = null,
                minDiffWeight = minDiffWeight, affordances = listOf("delete"), entrusted = null,
            ))
        }?.let { empty() } ?: empty(404)
    }
    delete("mrm-gk/api/incomings/{id}/pallets/excess/{palletId}") {
        changeIncomingPallets { pallets -> pallets.filterNot { it.text("id") == param("palletId") && it.text("excess") == "true" } }?.let { empty() } ?: empty(404)
    }

    // GK behind the Una backend: a counted quantity of a local inventory's position (the task manager Una processes routes keep them in `local-inventory-positions`)
    patch("mrm-gk/api/local-inventories/{id}/positions/{positionId}") {
        val counted = body<LocalInventoryUpdateItemRequest>().quantity
        data.change("local-inventory-positions", "positionId", param("positionId")) { it.merge(buildJsonObject { put("countedQuantity", counted) }) }
            ?.let { empty() } ?: empty(404)
    }

    // GK behind the Una backend is the store's GK that the Aura backend leads to (the Aura common features routes)
    alias("mrm-gk/", "gk/")

    // GK behind the Una backend: sign-in with the employee's name and password (Basic; the account's in `mrm-accounts`), or as
    // the Keycloak user whose bearer the request carries (the app's GK client puts its Keycloak bearer in place of the
    // login's Basic value, as Ktor's bearer provider does); token refresh
    get("mrm-gk/api/login") {
        val basic = headers["Authorization"].orEmpty().flatMap { it.split(", ") }.firstOrNull { it.startsWith("Basic ") }
            ?.removePrefix("Basic ")?.let { Base64.getDecoder().decode(it).decodeToString() }
            ?: return@get user?.let { json(gkSession(data, it)) } ?: empty(401)
        val (username, password) = basic.substringBefore(':') to basic.substringAfter(':')
        if (data.objects("mrm-accounts").none { it.text("username") == username && it.text("password") == password }) return@get empty(401)
        json(gkSession(data, username))
    }
    get("mrm-gk/api/tokens/refresh") {
        val refresh = header("Authorization").orEmpty()
        val session = data.objects("gk-sessions").find { it.text("refresh") == refresh } ?: return@get empty(401)
        data.change("gk-sessions", "refresh", refresh) { null }
        json(gkSession(data, session.text("username").orEmpty()))
    }
}

private const val SHIPMENT_REQUESTS = "mrm_shipment_requests"
private const val SHIPMENT_POSITIONS = "shipment-request-positions"

private const val WRITE_OFF_POSITIONS = "write-off-positions"

/** Puts [change] of the write-off position of the path in its place and answers it. */
private fun Call.changeWriteOffPosition(change: (JsonObject) -> JsonObject): Answer =
    data.change(WRITE_OFF_POSITIONS, "positionId", param("positionId"), change)?.let { json(it.to<WriteOffDocumentPositionResponse>()) } ?: empty(404)

private fun JsonObject.stacks(): List<JsonObject> = (this["stacks"] as? JsonArray).orEmpty().map { it.jsonObject }

private fun JsonObject.alcoholStamps(): List<String> = (this["alcoholStamps"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }

/** The position with [stacks] in place of its own, its counted quantity changed by what they add or take away. */
private fun JsonObject.withStacks(stacks: List<JsonObject>): JsonObject {
    fun List<JsonObject>.counted() = sumOf { it.text("countedQuantity")?.toDouble() ?: 0.0 }
    return merge(buildJsonObject {
        put("stacks", JsonArray(stacks))
        put("countedQuantity", (text("countedQuantity")?.toDouble() ?: 0.0) + stacks.counted() - stacks().counted())
    })
}

/** A stack of a write-off position as the app sends it ([datamatrix] kept with it, for its deletion). */
private fun writeOffStack(productionDate: String?, expirationDate: String?, counted: Float, datamatrix: String?): JsonObject =
    toObject(WriteOffProductStackResponse(productionDate, expirationDate, datamatrix != null, counted)).merge(buildJsonObject { put("datamatrix", datamatrix) })

/** Adds [stack] to the document's position of [article] and [defect] (a new position if it has none) and answers the item with it. */
private fun Call.addToWriteOff(article: String, defect: String, stack: JsonObject): WriteOffItemSearchesItemResponse {
    val item = data.objects("write-off-items").find { it.text("article") == article }
    val existing = data.objects(WRITE_OFF_POSITIONS).find { it.text("writeOffId") == param("id") && it.text("article") == article && it.text("defectName") == defect }
    val position = existing ?: data.add(WRITE_OFF_POSITIONS, buildJsonObject {
        put("writeOffId", param("id").toLong())
        put("positionId", data.nextId())
        put("article", article)
        put("itemName", item?.text("itemName"))
        put("unitOfMeasureCode", item?.text("unitOfMeasureCode"))
        put("merchandiseGroupId", item?.text("merchandiseGroupId"))
        put("merchandiseGroupName", item?.text("merchandiseGroupName"))
        put("countedQuantity", 0)
        put("defectName", defect)
        put("inventoried", false)
        put("affordances", JsonArray(listOf("update", "delete").map(::JsonPrimitive)))
    }).also { countWriteOffPositions(data, param("id")) }
    val changed = data.change(WRITE_OFF_POSITIONS, "positionId", position.text("positionId").orEmpty()) { it.withStacks(it.stacks() + stack) }!!
    return WriteOffItemSearchesItemResponse(
        article = article, unitOfMeasureCode = item?.text("unitOfMeasureCode"), merchandiseGroupId = item?.text("merchandiseGroupId"),
        merchandiseGroupName = item?.text("merchandiseGroupName"), itemName = item?.text("itemName"), stock = item?.text("stock")?.toFloat(),
        manualCountAllowed = item?.text("manualCountAllowed")?.toBoolean(), barcodes = (item?.get("barcodes") as? JsonArray)?.map { it.jsonPrimitive.content },
        writeOffItem = WriteOffItemResponse(param("id").toLong(), changed.text("positionId")!!.toLong(), changed.text("countedQuantity")!!.toFloat()),
        defectName = defect, inventoried = false, shelfLife = item?.text("shelfLife")?.toInt(), stacks = changed.stacks().map { it.to() },
    )
}

private fun countWriteOffPositions(data: Data, id: String) {
    data.change("write-offs", "id", id) { it.merge(buildJsonObject { put("positionsCount", data.objects(WRITE_OFF_POSITIONS).count { p -> p.text("writeOffId") == id }) }) }
}

private const val POSITIONS = "incoming-positions"
private const val BOXES = "incoming-alcohol-boxes"
private const val FOUND_STAMPS = "incoming-found-stamps"

/** The position of [article] of the incoming of the path. */
private fun Call.incomingPosition(article: String?): JsonObject? =
    data.objects(POSITIONS).find { it.text("incomingId") == param("id") && it.text("article") == article }

/** Keeps [changes] in the position of [article] of the incoming of the path; null when it has none. */
private fun Call.changeIncomingPosition(article: String?, changes: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): JsonObject? {
    val id = incomingPosition(article)?.text("id") ?: return null
    return data.change(POSITIONS, "id", id) { it.merge(buildJsonObject(changes)) }
}

private fun JsonObject.affordances(): List<String> = (this["affordances"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }

/** Keeps [stamps] found in the box [boxId] of the position of the path, each counted in the box. */
private fun Call.keepFoundStamps(stamps: List<String>, boxId: Long?): Answer {
    stamps.forEach { stamp ->
        data.add(FOUND_STAMPS, buildJsonObject {
            put("incomingId", param("id"))
            put("positionId", param("positionId"))
            put("boxId", boxId)
            put("value", stamp)
        })
    }
    boxId?.let { countInBox(it.toString(), stamps.size) }
    return empty()
}

/** Takes the found stamps of the position of the path that [which] picks away, and their counts from their boxes. */
private fun Call.dropFoundStamps(which: (JsonObject) -> Boolean): Answer {
    val found = if (data.has(FOUND_STAMPS)) data.objects(FOUND_STAMPS) else emptyList()
    val (dropped, kept) = found.partition { it.text("incomingId") == param("id") && it.text("positionId") == param("positionId") && which(it) }
    data.keepObjects(FOUND_STAMPS, kept)
    dropped.groupBy { it.text("boxId") }.forEach { (box, stamps) -> box?.let { countInBox(it, -stamps.size) } }
    return empty()
}

private fun Call.countInBox(boxId: String, found: Int) {
    data.change(BOXES, "id", boxId) { it.merge(buildJsonObject { put("quantity", (it.text("quantity")?.toDouble() ?: 0.0) + found) }) }
}

/** Keeps what [change] makes of the pallets of the incoming of the path (the MRM logistics routes'); null when there is no such incoming. */
private fun Call.changeIncomingPallets(change: (List<JsonObject>) -> List<JsonObject>): JsonObject? =
    data.change("mrm_incomings", "id", param("id")) { incoming ->
        val pallets = change((incoming["pallets"] as? JsonArray).orEmpty().map { it.jsonObject })
        incoming.merge(buildJsonObject {
            put("pallets", JsonArray(pallets))
            put("palletsCount", pallets.size)
        })
    }

/** GK's date and time as its documents write them. */
private val GK_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

private fun shipmentRequest(data: Data, id: String): ShipmentRequestResponse? =
    data.objects(SHIPMENT_REQUESTS).find { it.text("id") == id }?.to()

private fun shipmentPositions(data: Data, id: String): List<ShipmentRequestPositionResponse> =
    data.objects(SHIPMENT_POSITIONS).filter { it.text("shipmentRequestId") == id }.map { it.to() }

/** Keeps the number of the request's positions in it. */
private fun countShipmentPositions(data: Data, id: String) {
    data.change(SHIPMENT_REQUESTS, "id", id) { it.merge(buildJsonObject { put("positionsCount", shipmentPositions(data, id).size) }) }
}

private fun defect(data: Data, code: String?): ShipmentDefectResponse? =
    code?.let { data.list<ShipmentDefectResponse>("shipment-defects").find { it.code == code } ?: ShipmentDefectResponse(code, null) }

/** A kept item as the MRM product model reads it (what the data leaves out: no category, stacks or days to markdown). */
private fun mrmProduct(item: JsonObject): MrmProductResponse = buildJsonObject {
    put("category", 0)
    put("unit", "")
    put("days_to_markdown", 0)
    put("item_stacks", JsonArray(emptyList()))
}.merge(JsonObject(item.filterValues { it !is JsonNull })).to()

/** A new GK session of [username]: a random token pair, kept. */
private fun gkSession(data: Data, username: String): GkAuthResponse {
    val random = SecureRandom()
    val token = { Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also(random::nextBytes)) }
    val (access, refresh) = token() to token()
    data.add("gk-sessions", buildJsonObject {
        put("username", username)
        put("access", access)
        put("refresh", refresh)
    })
    return GkAuthResponse(Token(access), Token(refresh), username)
}

/** Keeps a new seal action of the signed-in employee with [sealNumbers]; every seal is taken as it is. */
private fun keepSealAction(call: Call, type: String, sheet: String?, sealNumbers: List<String>, additionalData: kotlinx.serialization.json.JsonElement): SealActionCreationResponse {
    val data = call.data
    val id = data.nextId().toString()
    val employee = data.objects("employees").find { it.text("username") == call.user }
    val action = buildJsonObject {
        put("id", id)
        put("action_type", type)
        put("accompanying_sheet", sheet)
        put("created_at", CREATED_AT.format(Instant.now()))
        put("seals", JsonArray(sealNumbers.map { number -> buildJsonObject { put("id", "$id-$number"); put("number", number) } }))
        put("employee", buildJsonObject {
            put("first_name", employee?.text("first_name").orEmpty())
            put("last_name", employee?.text("last_name").orEmpty())
            put("middle_name", employee?.text("middle_name"))
        })
        put("additional_data", additionalData)
    }
    data.add("seal-actions", action)
    return SealActionCreationResponse(
        id = id, accompanyingSheetNumber = sheet, createdAt = action.text("created_at").orEmpty(), actionType = type,
        seals = sealNumbers.map { CreatedSealResponse(status = "OK", message = null, detailedStatus = null) },
    )
}

/** The time of a seal action as the Una backend writes it (UTC, microseconds). */
private val CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)

private fun JsonObject.seals(): List<JsonObject> = (this["seals"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()

/** The type and bytes of a `data:` URI (or of plain base64, taken as JPEG). */
private fun dataUri(uri: String): Pair<String, ByteArray> {
    val type = uri.removePrefix("data:").substringBefore(';', "image/jpeg").takeIf { uri.startsWith("data:") } ?: "image/jpeg"
    return type to Base64.getMimeDecoder().decode(uri.substringAfter("base64,"))
}

/** This object with [model]'s values over it, objects merged key by key. */
private fun JsonObject.under(model: JsonObject): JsonObject = JsonObject(this + model.mapValues { (key, value) ->
    val own = this[key]
    if (own is JsonObject && value is JsonObject) own.under(value) else value
})

/** GK's refusal of a code that it does not hold: 400 with its message. */
private fun gkRefusal(message: String): Answer = json(buildJsonObject { put("message", message) }, 400)

/** The article of an alcohol stamp that GK holds (`alco-checks`), or null. */
private fun articleOfStamp(data: Data, stamp: String): String? = ((data["alco-checks"] as JsonObject)[stamp] as? JsonObject)?.text("article")

/** The article of an internal mark that GK holds: registered by inner marking (`inner-marking-marks`) or a marking item's. */
private fun articleOfMark(data: Data, mark: String): String? =
    (if (data.has("inner-marking-marks")) data.objects("inner-marking-marks") else emptyList()).firstOrNull { it.text("intMarkId") == mark }?.text("article")
        ?: ((data["una-marking-items"] as JsonObject)[mark] as? JsonObject)?.text("article")
