// Stand-in for the store's GK as the MGK flows call it: markdowns and their marking codes, alcohol-stamp requests, goods by article or barcode, print label with auto discount, item storages, main cash (recalculations and encashments), goods return claims and shipments, and incomings (acceptance: receipts, pallets, reclamations and their attachments, counting, markable and non-markable alcohol), kept in memory.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.CorrectedPalletPosition
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableItemRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.ControllerRoleResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.EmployeeResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.RecalculateOperationTypeResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownActivationRequest
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownCreationRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionUpdateRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.DenominationCountResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.CashierRecalculationResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.CreateCashierRecalculationRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.SaveCashierRecalculationRequest
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.CategoriesDiscountsFilterRequest
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.DiscountsMarkableGroupsResponse
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.PrintDiscountsRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkTypeResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.PrintRequest
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkWriteOffResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnShipmentRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnShipmentReturnTypesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonsInfoResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentListResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentWithMessagesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentParameters
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionCountedRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CloseEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CreateEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentRkoBalanceResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.UpdateEncashmentRequest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkFilterInfoResponse
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkResponse
import ru.x5.aura.mgk.common.data.api.model.AffordanceWithDescriptionResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageBindParametersRequest
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistribution
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistributionCriteria
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStoragePlaceResponse

/**
 * The MGK routes. Start data: `mgk_markdowns.json` (markdowns as GK lists them),
 * `mgk_incomings.json` (receipts as GK lists them), `mgk_request_marks.json` (excise stamp
 * requests, their filter lookups and the stamp kinds), `mgk_item_storages.json` (the store's items
 * with their shelves), `mgk_distributions.json` (goods waiting to be put on shelves) and
 * `mgk_main_cash.json` (the main cash's controller roles, operation types and cashiers, the safe's
 * expected amount and each cashier's till), `mgk_items.json` (the goods a scan finds, as GK describes
 * them), `mgk_request_mark_types.json` (excise stamp types) and `mgk_auto_discounts.json` (the
 * categories with automatic discounts), `mgk_goods_returns.json` (the return claims with their
 * positions), `mgk_shipments.json` (the goods return shipments with their positions, the return
 * types, the cancel reasons), `mgk_encashments.json` (the main cash's actual balance and its
 * encashments); status changes, price changes, deletions, releases, shelf
 * bindings, created markdowns and stamp requests, scanned marking codes, recalculations and prints
 * that the app sends are kept in those documents (prints in `mgk_prints`).
 */
val mgkRoutes: Routes.() -> Unit = {
    // The app reaches the store's GK under `gk/` (the configuration's `gk_url`): a GK path that no earlier part answers is answered here.
    // (the app joins `/api` to `gk_url`, which ends with a slash: GK reads the doubled slash as one)
    alias("gk//", "gk/")
    alias("gk/", "")
    // GK's receipts delivered or released `today` (the acceptance lists the deliveries of a period, by default today's; the acts of disagreement the incomings released in the last two days): of the start's day.
    if (data.has("incomings")) {
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        data["incomings"] = standInJson.parseToJsonElement(data["incomings"].toString().replace("\"today ", "\"$today "))
    }
    // Markdowns: the list screen filters by status code; the rest changes the kept markdowns.
    get("api/markdowns") {
        val status = query("statusCode")
        json(data.read<List<MarkdownListResponse>>(MARKDOWNS).filter { status == null || it.statusCode == status })
    }
    delete("api/markdowns") {
        val ids = ids(query("ids"))
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { list -> list.filterNot { it.markdownId in ids } }
        empty()
    }
    put("api/markdowns/cancel") {
        val ids = ids(query("ids"))
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { list ->
            list.map { if (it.markdownId in ids) it.copy(statusCode = "CANCELED") else it }
        }
        empty()
    }
    put("api/markdowns/activate") {
        val ids = body<MarkdownActivationRequest>().markdownIds.toSet()
        val changed = data.update<List<MarkdownListResponse>>(MARKDOWNS) { list ->
            list.map { if (it.markdownId in ids) it.copy(statusCode = "IN_SALE") else it }
        }
        json(changed.filter { it.markdownId in ids })
    }
    post("api/markdowns") {
        val request = body<MarkdownCreationRequest>()
        val created = MarkdownListResponse(
            markdownId = data.nextId(),
            markdownSapId = null,
            markdownCode = "MD-${request.article}",
            article = request.article,
            statusCode = if (request.inActiveMarkdownStatus) "INACTIVE" else "IN_SALE",
            itemName = request.itemName,
            creationDateTime = LocalDateTime.now().format(GK_DATE_TIME),
            quantity = request.quantity,
            unitOfMeasureCode = request.unitOfMeasureCode,
            regularPrice = request.regularPrice,
            markdownPercentage = 0.0,
            markdownPrice = request.markdownPrice,
            minMarkdownPrice = request.markdownPrice,
            maxMarkdownPrice = request.regularPrice,
            isScanDatamatrixDeleteRequired = false,
            affordances = listOf("activate", "cancel", "remove"),
            origin = request.origin,
        )
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { it + created }
        keepPrint("markdown", request.printerName, created.markdownCode)
        // The scanned marking codes of the item are used up by the markdown.
        data.update<Map<String, List<String>>>(MARKDOWN_CISES) { it - cisKey(request.deviceId, request.article) }
        json(listOf(created))
    }
    // Marking codes scanned for a markdown being created, per device and item: the answer is how many there are.
    post("api/markdowns/cises") {
        val key = cisKey(query("deviceId").orEmpty(), query("article").orEmpty())
        val code = if (query("withoutDatamatrix") == "true") "unread-${data.nextId()}" else body<String>()
        val kept = data.update<Map<String, List<String>>>(MARKDOWN_CISES) { it + (key to (it[key].orEmpty() + code)) }
        json(kept.getValue(key).size.toDouble())
    }
    delete("api/markdowns/cises") {
        val key = cisKey(query("deviceId").orEmpty(), query("article").orEmpty())
        val code = if (query("removalType") == "REMOVE_SELECTED_DM") body<String>() else null
        data.update<Map<String, List<String>>>(MARKDOWN_CISES) { cises ->
            if (code == null) cises - key else cises + (key to cises[key].orEmpty().minus(code))
        }
        empty()
    }
    put("api/markdowns/{id}") {
        val id = param("id").toLong()
        val price = query("markdownPrice")?.toDoubleOrNull()
        data.update<List<MarkdownListResponse>>(MARKDOWNS) { list ->
            list.map { if (it.markdownId == id) it.copy(markdownPrice = price) else it }
        }
        empty()
    }

    // Request marks: the list, narrowed to the status groups the filter sends, and its lookups.
    get("api/alcohol-stamps/requests") {
        val groups = query("statusGroups")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val marks = data.read<List<RequestMarkResponse>>(REQUEST_MARKS)
            .filter { groups.isEmpty() || it.statusCode in groups }
        json(JsonObject(mapOf("queries" to standInJson.encodeToJsonElement(marks), "affordances" to JsonArray(emptyList()))))
    }
    get("api/alcohol-stamps/requests/filter-data") {
        json(data.read<RequestMarkFilterInfoResponse>(REQUEST_MARK_FILTER))
    }
    get("api/excise-stamps/alco/kinds") {
        json(data.read<List<ExciseMarkKindResponse>>(REQUEST_MARK_KINDS))
    }
    get("api/alcohol-stamps/types") {
        json(data.read<List<ExciseMarkTypeResponse>>(REQUEST_MARK_TYPES))
    }
    // A new stamp request joins the list as a new one, for the item the store knows by its article.
    post("api/alcohol-stamps/requests") {
        val request = body<ExciseMarkRequest>()
        val item = item(request.article)
        val created = RequestMarkResponse(
            merchandiseGroupName = item?.text("merchandiseGroupName"),
            type = request.alcoholStamp.type?.name,
            creationDate = LocalDateTime.now().format(GK_DATE_TIME),
            article = request.article,
            number = request.alcoholStamp.number,
            itemName = item?.text("fullName"),
            merchandiseGroupId = item?.text("merchandiseGroupId"),
            rank = request.alcoholStamp.rank,
            uomCode = item?.text("unitOfMeasureCode"),
            stock = item?.text("stock")?.toDoubleOrNull(),
            status = "Новая",
            statusCode = "NEW",
            dataMatrix = "DM-${data.nextId()}",
            color = "GOOD",
            action = "",
            affordances = listOf("PRINT"),
            priority = data.read<List<RequestMarkResponse>>(REQUEST_MARKS).size + 1,
        )
        data.update<List<RequestMarkResponse>>(REQUEST_MARKS) { it + created }
        empty()
    }
    post("api/alcohol-stamps/{dataMatrix}/print") {
        keepPrint("request-mark", body<PrintRequest>().printerName, param("dataMatrix"))
        empty()
    }
    // Problem stamps (those in the error status) are written off: they leave the list.
    post("api/alcohol-stamps/problem/write-off") {
        val before = data.read<List<RequestMarkResponse>>(REQUEST_MARKS)
        val kept = data.update<List<RequestMarkResponse>>(REQUEST_MARKS) { list -> list.filterNot { it.color == "BAD" } }
        json(RequestMarkWriteOffResponse(message = "Списано марок: ${before.size - kept.size}"))
    }

    // Goods as a scan finds them: by article or by one of their barcodes.
    get("api/item") {
        item(query("itemId").orEmpty())?.let { json(it) } ?: empty(404)
    }

    // Print label with auto discount: the categories (all, or those of a scanned code's goods) and the prints the app asks for.
    get("api/markdowns/auto/categories-discounts") {
        json(data.read<DiscountsMarkableGroupsResponse>(AUTO_DISCOUNTS))
    }
    // the filter by a scanned code: the group of the goods that the code (EAN, PLU or data matrix) finds, none for an unknown code
    post("api/markdowns/auto/categories-discounts") {
        val request = body<CategoriesDiscountsFilterRequest>()
        val groups = data.read<DiscountsMarkableGroupsResponse>(AUTO_DISCOUNTS)
        val code = request.ean ?: request.plu ?: request.cis ?: return@post json(groups)
        val group = item(code)?.text("merchandiseGroupName")
        json(DiscountsMarkableGroupsResponse(groups.discountsMarkableGroups.filter { it.markableGroupName == group }))
    }
    post("api/markdowns/auto/categories-discounts/print") {
        val request = body<PrintDiscountsRequest>()
        keepPrint("auto-discount", request.printer, "${request.discountAmount}% x ${request.amount}")
        empty()
    }

    // Item storages: the goods waiting for a shelf, and binding an item to the shelf scanned for it.
    post("logistics-service/api/item-storages/distribution/search") {
        val ids = body<ItemStorageDistributionCriteria>().itemIds
        json(data.read<List<ItemStorageDistribution>>(DISTRIBUTIONS).filter { ids.isNullOrEmpty() || it.itemId in ids })
    }
    post("logistics-service/api/item-storages/bind") {
        val request = body<ItemStorageBindParametersRequest>()
        val place = request.itemStoragePlace
        val items = data.read<List<ItemInfoResponse>>(ITEM_STORAGES)
        val item = items.firstOrNull { it.itemId == request.article } ?: return@post empty(404)
        val kept = if (place == null) item else item.copy(
            itemPlaces = item.itemPlaces.filterNot { it.location == request.previousStoragePlace || it.location == place } +
                ItemStoragePlaceResponse(location = place, zone = null, section = null, shelf = null)
        )
        if (place != null) data.write(ITEM_STORAGES, items.map { if (it.itemId == kept.itemId) kept else it })
        // Without a shelf the binding is not done yet: the app is asked for the shelf to bind to.
        val asks = if (place == null) listOf(AffordanceWithDescriptionResponse("scan-qr-target", true, null)) else emptyList()
        json(ItemStorageInfoResponse(affordances = asks, itemInfo = kept))
    }

    // Main cash: the lookups the recalculation screens offer.
    get("api/main-cash/balance-recalculations/controller-roles") {
        json(data.read<MainCashLookups>(MAIN_CASH).balanceControllerRoles)
    }
    get("api/main-cash/cashier-recalculations/controller-roles") {
        json(data.read<MainCashLookups>(MAIN_CASH).cashierControllerRoles)
    }
    get("api/main-cash/cashier-recalculations/operation-types") {
        json(data.read<MainCashLookups>(MAIN_CASH).operationTypes)
    }
    get("api/administration/employees/active-cashiers") {
        json(data.read<MainCashLookups>(MAIN_CASH).cashiers)
    }
    // A recalculation of the safe starts from its expected amount; the counted notes are kept.
    post("api/main-cash/balance-recalculations") {
        val request = body<BalanceInspectionRequest>()
        val recalculation = BalanceInspectionResponse(
            id = "B-${data.nextId()}",
            expectedAmountCoin = data.read<MainCashLookups>(MAIN_CASH).balanceExpectedAmount,
            expectedDenominationAmount = null,
            cashDeviceAmount = null,
        )
        data.update<List<KeptRecalculation>>(RECALCULATIONS) {
            it + KeptRecalculation(recalculation.id, request.reason, request.controllerRoleCode)
        }
        json(recalculation)
    }
    patch("api/main-cash/balance-recalculations/{id}") {
        val counted = body<BalanceInspectionUpdateRequest>().denominationCount
        data.update<List<KeptRecalculation>>(RECALCULATIONS) { list ->
            list.map { if (it.id == param("id")) it.copy(counted = counted, status = "CLOSED") else it }
        }
        empty()
    }
    // A cashier's recalculation starts from the till of that cashier.
    post("api/main-cash/cashier-recalculations") {
        val request = body<CreateCashierRecalculationRequest>()
        val till = data.read<MainCashLookups>(MAIN_CASH).tills.firstOrNull { it.employeeId == request.employeeId }
            ?: return@post empty(404)
        val kept = KeptRecalculation(
            id = "C-${data.nextId()}", type = request.operationType, controllerRoleCode = request.controllerRoleCode,
            employeeId = request.employeeId, expectedAmount = till.expectedAmount, posNumber = till.posNumber,
            status = "OPEN",
        )
        data.update<List<KeptRecalculation>>(RECALCULATIONS) { it + kept }
        json(kept.answer())
    }
    get("api/main-cash/cashier-recalculations/{id}") {
        data.read<List<KeptRecalculation>>(RECALCULATIONS).firstOrNull { it.id == param("id") }
            ?.let { json(it.answer()) } ?: empty(404)
    }
    patch("api/main-cash/cashier-recalculations/{id}") {
        val request = body<SaveCashierRecalculationRequest>()
        val changed = data.update<List<KeptRecalculation>>(RECALCULATIONS) { list ->
            list.map {
                if (it.id != param("id")) it
                else it.copy(counted = request.denominationCounts, status = if (request.close) "CLOSED" else it.status)
            }
        }
        changed.firstOrNull { it.id == param("id") }?.let { json(it.answer()) } ?: empty(404)
    }

    // Goods return: the claims (released ones are the archive), one claim with its positions, its
    // release, the removal of a position or of the whole claim.
    get("api/shipments/requests") {
        val released = query("released")?.toBooleanStrictOrNull()
        json(claims().filter { released == null || (it.releaseDateTime != null) == released }.map { it.copy(expanded = null) })
    }
    get("api/shipments/requests/{id}") {
        claims().firstOrNull { it.documentId == param("id").toLongOrNull() }?.let { json(it) } ?: empty(404)
    }
    put("api/shipments/requests/{id}/release") {
        val id = param("id").toLongOrNull()
        val released = data.update<List<GoodsReturnClaimResponse>>(GOODS_RETURNS) { list ->
            list.map { if (it.documentId == id) it.copy(status = "RELEASED", releaseDateTime = LocalDateTime.now().format(GK_DATE_TIME)) else it }
        }
        released.firstOrNull { it.documentId == id }?.let { json(it.copy(expanded = null)) } ?: empty(404)
    }
    delete("api/shipments/requests/{id}/positions/{positionId}") {
        val id = param("id").toLongOrNull()
        val positionId = param("positionId").toLongOrNull()
        data.update<List<GoodsReturnClaimResponse>>(GOODS_RETURNS) { list ->
            list.map { claim ->
                val positions = claim.expanded?.positions ?: return@map claim
                if (claim.documentId != id) claim
                else claim.copy(
                    positionsCount = positions.count { it.positionId != positionId },
                    expanded = claim.expanded.copy(positions = positions.filterNot { it.positionId == positionId }),
                )
            }
        }
        empty()
    }
    delete("api/shipments/requests/{id}") {
        data.update<List<GoodsReturnClaimResponse>>(GOODS_RETURNS) { list -> list.filterNot { it.documentId == param("id").toLongOrNull() } }
        empty()
    }

    // Goods return shipments: the list (released ones are the archive), a new shipment for a
    // recipient, one shipment with its positions, the counted quantities, the transport data, the
    // release (with the driver's barcode or without it), the cancellation and the prints.
    get("api/shipments") {
        val released = query("released")?.toBooleanStrictOrNull()
        val book = shipments()
        json(
            ShipmentListResponse(
                message = null,
                documents = book.shipments.map { it.shipment }
                    .filter { released == null || (it.releaseDateTime != null) == released },
                affordances = book.listAffordances,
            )
        )
    }
    get("api/shipments/return-types") { json(shipments().returnTypes) }
    get("api/shipments/reasons") { json(shipments().cancelReasons) }
    post("api/shipments") {
        val request = body<CreateGoodsReturnShipmentRequest>()
        val id = data.nextId()
        val book = data.update<ShipmentBook>(SHIPMENTS) { book ->
            val recipientName = claims().firstOrNull { it.recipient?.id == request.recipientId }?.recipient?.name
            val shipment = ShipmentResponse(
                id = id, docNumber = "SH-$id", recipientName = recipientName, recipientId = request.recipientId,
                ttnNumber = null, typeCode = "RTE", creationDateTime = LocalDateTime.now().format(GK_DATE_TIME),
                positionsCount = 0, confirmedPositionsCount = 0, releaseDateTime = null, statusCode = "OPENED",
                confirmationDate = null, dueDate = null, drivers = null, vehicleNumber = null,
                affordances = book.newShipmentAffordances, documentTags = emptyList(), evsdStatus = null,
                evsdStatusDescription = null, markingCategoryRestrictionDescription = null,
                preReleaseMessageType = "ALLOW", gisStatus = null, shipmentRcSubType = request.code,
                factCargoQuantity = null, confirmedCargoQuantity = null, driverSignDeadlineDateTime = null,
                markableDocumentStatus = null, hasMarking = false, needToAcceptStoreToStore = false,
                viewFieldForTransportInformation = true, carNote = null, carBrand = null, linkToReceipt = false,
                viewCargoQuantity = true,
            )
            book.copy(shipments = book.shipments + KeptShipment(shipment))
        }
        json(book.shipments.first { it.shipment.id == id }.shipment)
    }
    get("api/shipments/{id}") {
        shipment(param("id"))?.let { json(it.shipment) } ?: empty(404)
    }
    patch("api/shipments/{id}") {
        val request = body<UpdateShipmentParameters>()
        changeShipment(param("id")) { kept ->
            kept.copy(
                shipment = kept.shipment.copy(
                    drivers = request.driverName ?: kept.shipment.drivers,
                    vehicleNumber = request.vehicleNumber ?: kept.shipment.vehicleNumber,
                    factCargoQuantity = request.factCargoQuantity ?: kept.shipment.factCargoQuantity,
                    carNote = request.transportCompany ?: kept.shipment.carNote,
                    carBrand = request.carBrand ?: kept.shipment.carBrand,
                ),
                orderNumber = request.orderNumber ?: kept.orderNumber,
            )
        }?.let { empty() } ?: empty(404)
    }
    get("api/shipments/{id}/positions") {
        shipment(param("id"))?.let { json(it.positions) } ?: empty(404)
    }
    get("api/shipments/{id}/positions/{positionId}") {
        shipment(param("id"))?.positions?.firstOrNull { it.id == param("positionId").toLongOrNull() }
            ?.let { json(it) } ?: empty(404)
    }
    patch("api/shipments/{id}/positions/{positionId}") {
        val request = body<UpdateShipmentPositionCountedRequest>()
        val positionId = param("positionId").toLongOrNull()
        changeShipment(param("id")) { kept ->
            val positions = kept.positions.map { if (it.id == positionId) it.copy(quantity = request.countedQuantity) else it }
            kept.copy(
                shipment = kept.shipment.copy(confirmedPositionsCount = positions.count { (it.quantity ?: 0.0) > 0.0 }),
                positions = positions,
            )
        }?.let { empty() } ?: empty(404)
    }
    put("api/shipments/{id}/release") {
        val driverBarcode = query("driverBarcode")
        val withoutDriver = query("noDriverBarcodeFlag")?.toBooleanStrictOrNull() == true
        changeShipment(param("id")) { kept ->
            val status = when {
                driverBarcode != null -> "CONFIRMED_BY_DRIVER"
                withoutDriver -> "NO_DRIVER_BARCODE"
                else -> "BOOKED"
            }
            kept.copy(
                shipment = kept.shipment.copy(statusCode = status, releaseDateTime = LocalDateTime.now().format(GK_DATE_TIME)),
                driverBarcode = driverBarcode,
            )
        }?.let { json(ShipmentWithMessagesResponse(it.shipment, emptyList())) } ?: empty(404)
    }
    put("api/shipments/{id}/cancel") {
        val reason = body<ShipmentCancelReasonResponse>()
        changeShipment(param("id")) { kept ->
            kept.copy(shipment = kept.shipment.copy(statusCode = "CANCELED"), cancelReason = reason.code)
        }?.let { empty() } ?: empty(404)
    }
    post("api/shipments/{id}/print") {
        val request = body<ShipmentPrintRequest>()
        if (shipment(param("id")) == null) return@post empty(404)
        repeat(request.copies) { keepPrint("shipment", request.printerName, param("id")) }
        empty()
    }

    // Main cash encashments: the safe's actual balance, the open encashments, a new one (locked to
    // the device that asked for it), the counted notes and bag number, and the closing, which
    // takes the encashed amount off the balance.
    get("api/main-cash/balance/actual") { json(encashments().balance) }
    get("api/main-cash/encashments") {
        val current = query("current")?.toBooleanStrictOrNull() == true
        json(encashments().encashments.filter { !current || it.status != "CLOSED" })
    }
    post("api/main-cash/encashments") {
        val request = body<CreateEncashmentRequest>()
        val encashment = EncashmentResponse(
            id = data.nextId().toString(), denominationAmounts = emptyList(), bagNumber = null,
            userName = data.signedInUser, createDateTime = LocalDateTime.now().format(GK_DATE_TIME),
            finishDateTime = null, lockTimeOutDateTime = null,
            lockDevice = request.deviceId.takeIf { request.locked },
            status = if (request.locked) "LOCKED" else "OPENED",
        )
        data.update<EncashmentBook>(ENCASHMENTS) { it.copy(encashments = it.encashments + encashment) }
        json(encashment)
    }
    get("api/main-cash/encashments/{id}") {
        encashments().encashments.firstOrNull { it.id == param("id") }?.let { json(it) } ?: empty(404)
    }
    put("api/main-cash/encashments/{id}") {
        val request = body<UpdateEncashmentRequest>()
        val book = data.update<EncashmentBook>(ENCASHMENTS) { book ->
            book.copy(encashments = book.encashments.map {
                if (it.id != param("id")) it
                else it.copy(
                    denominationAmounts = request.denominationAmounts,
                    bagNumber = request.bagNumber,
                    lockDevice = request.deviceId.takeIf { request.locked },
                    status = if (request.locked) "LOCKED" else "OPENED",
                )
            })
        }
        book.encashments.firstOrNull { it.id == param("id") }?.let { json(it) } ?: empty(404)
    }
    post("api/main-cash/encashments/{id}/close") {
        body<CloseEncashmentRequest>()
        if (encashments().encashments.none { it.id == param("id") && it.status != "CLOSED" }) return@post empty(404)
        val book = data.update<EncashmentBook>(ENCASHMENTS) { book ->
            val closed = book.encashments.first { it.id == param("id") }
            val amount = closed.denominationAmounts.orEmpty().sumOf { it.amount * it.quantity }
            book.copy(
                balance = book.balance - amount,
                encashments = book.encashments.map {
                    if (it.id != closed.id) it
                    else it.copy(status = "CLOSED", finishDateTime = LocalDateTime.now().format(GK_DATE_TIME), lockDevice = null)
                },
            )
        }
        json(listOf(EncashmentRkoBalanceResponse(book.balance, book.balanceName)))
    }

    // Incomings: the acceptance list with its filter lookups, one receipt, and its release.
    get("api/incomings") {
        val archive = query("archive")?.toBooleanStrictOrNull()
        val typeCode = query("typeCode")
        json(
            data.read<List<ReceiptResponse>>(INCOMINGS).filter { receipt ->
                (archive == null || (receipt.statusCode in ARCHIVE_STATUSES) == archive) &&
                    (typeCode == null || receipt.type.code == typeCode)
            }
        )
    }
    get("api/incomings/{id}") {
        data.read<List<ReceiptResponse>>(INCOMINGS).firstOrNull { it.id == param("id").toLongOrNull() }
            ?.let { json(it) } ?: empty(404)
    }
    get("api/incomings/filter-data/waybill-numbers") {
        json(receipts().mapNotNull { it.documents.waybill?.number }.distinct())
    }
    get("api/incomings/filter-data/packing-list-numbers") {
        json(receipts().mapNotNull { it.documents.packingList?.number }.distinct())
    }
    get("api/incomings/filter-data/order-numbers") {
        json(receipts().mapNotNull { it.orderNumber }.distinct())
    }
    put("api/incomings/{id}/release") {
        val id = param("id").toLongOrNull()
        // a password sent must be the signed-in employee's (`mrm-accounts`)
        val password = body<ReleaseWithPasswordRequest>().password
        if (password != null && data.objects("mrm-accounts").none { it.text("username") == user && it.text("password") == password }) {
            return@put json(JsonObject(mapOf("message" to JsonPrimitive("Неверный пароль"))), 400)
        }
        if (receipts().none { it.id == id }) return@put empty(404)
        data.update<List<ReceiptResponse>>(INCOMINGS) { list ->
            list.map { if (it.id == id) it.copy(statusCode = "BOOKED") else it }
        }
        json(JsonObject(emptyMap()))
    }
    // A DC receipt's pallets (`mgk_incomings_pallets.json`); the pallets sent back (confirmed, their violations) are kept.
    get("api/incomings/{id}/pallets") {
        val id = param("id").toLongOrNull()
        if (receipts().none { it.id == id }) return@get empty(404)
        json(data.read<List<ReceiptPositionResponse>>(PALLETS).filter { it.incomingId == id })
    }
    put("api/incomings/{id}/pallets") {
        val id = param("id").toLongOrNull()
        val sent = body<List<ReceiptPositionResponse>>()
        if (receipts().none { it.id == id }) return@put empty(404)
        data.update<List<ReceiptPositionResponse>>(PALLETS) { pallets ->
            pallets.map { pallet -> sent.firstOrNull { it.id == pallet.id && pallet.incomingId == id }?.copy(incomingId = id) ?: pallet }
        }
        json(JsonObject(emptyMap()))
    }
    // A quality reclamation's positions as their info screen sends them: each kept with the reclamation and pallet.
    patch("api/incomings/quality-reclamations/{id}/pallets/{palletId}/positions") {
        body<List<JsonObject>>().forEach { sent ->
            data.add(QUALITY_POSITIONS, JsonObject(sent + mapOf("reclamationId" to JsonPrimitive(param("id")), "palletId" to JsonPrimitive(param("palletId")))))
        }
        json(JsonObject(emptyMap()))
    }
    // A reclamation's attachments: the types a reclamation kind takes (`mgk_reclamation_attachment_types.json`), the
    // files uploaded for a reclamation kept with their content, deleted on request.
    get("api/incomings/reclamations/attachments/types") {
        val kind = query("reclamationType")
        json(JsonArray(data.objects(ATTACHMENT_TYPES).filter { it["reclamationType"]?.jsonPrimitive?.content == kind }
            .map { JsonObject(it - "reclamationType") }))
    }
    get("api/incomings/reclamations/{id}/attachments") {
        json(JsonArray(reclamationAttachments(param("id"))))
    }
    post("api/incomings/reclamations/{id}/attachments") {
        val part = parts().firstOrNull { it.name == "content" } ?: return@post empty(400)
        val type = query("attachmentTypeCode") ?: return@post empty(400)
        val id = data.nextId()
        data.keepFile(ATTACHMENTS, "${param("id")}-$id", part.bytes, part.contentType ?: "application/octet-stream")
        json(data.add(ATTACHMENTS, JsonObject(mapOf(
            "id" to JsonPrimitive(id), "reclamationId" to JsonPrimitive(param("id").toLong()),
            "attachmentTypeCode" to JsonPrimitive(type), "filename" to JsonPrimitive(part.fileName),
            "size" to JsonPrimitive(part.bytes.size),
        ))))
    }
    delete("api/incomings/reclamations/{id}/attachments/{attachmentId}") {
        val kept = reclamationAttachments(param("id"))
        if (kept.none { it["id"]?.jsonPrimitive?.content == param("attachmentId") }) return@delete empty(404)
        data.keepObjects(ATTACHMENTS, data.objects(ATTACHMENTS).filterNot {
            it["reclamationId"]?.jsonPrimitive?.content == param("id") && it["id"]?.jsonPrimitive?.content == param("attachmentId")
        })
        empty()
    }
    get("api/incomings/reclamations/{id}/attachments/{attachmentId}/content") {
        val (type, content) = data.file(ATTACHMENTS, "${param("id")}-${param("attachmentId")}") ?: return@get empty(404)
        bytes(content, type)
    }
    // A quantity reclamation's positions as their count sheet sends them: each kept with the reclamation and pallet.
    patch("api/incomings/quantity-reclamations/{id}/pallets/{palletId}/positions") {
        body<List<JsonObject>>().forEach { sent ->
            data.add(QUANTITY_POSITIONS, JsonObject(sent + mapOf("reclamationId" to JsonPrimitive(param("id")), "palletId" to JsonPrimitive(param("palletId")))))
        }
        json(JsonObject(emptyMap()))
    }
    // Counting: the quantities counted for a receipt's positions are kept (the last count of each
    // position), and the check that lets non-markable alcohol be counted on a known receipt that has a position of it.
    put("api/incomings/{id}/positions") {
        val id = param("id").toLongOrNull()
        val counted = body<List<CorrectedPalletPosition>>()
        if (receipts().none { it.id == id }) return@put empty(404)
        val kept = if (data.has(COUNTED)) data.read<List<CountedPosition>>(COUNTED) else emptyList()
        data.write(
            COUNTED,
            kept.filterNot { old -> old.receiptId == id && counted.any { it.posId == old.position.posId } } +
                counted.map { CountedPosition(id!!, it) },
        )
        json(JsonObject(emptyMap()))
    }
    // Markable alcohol: the EAN scanned for a position gives what GK still asks of it (the position's affordances), and a
    // data matrix scanned for it is kept with the position of its goods (`incoming-positions`).
    post("api/incomings/{id}/item-search") {
        val request = body<MarkableItemRequest>()
        val position = data.objects("incoming-positions")
            .find { it.text("incomingId") == param("id") && it.text("article") == request.article } ?: return@post empty(404)
        json(MarkableAlcoholPositionItemResponse(request.article, position["affordances"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }))
    }
    post("api/incomings/{id}/cises") {
        val request = body<IncomingCisRequest>()
        val article = item(request.cis.orEmpty())?.text("article")
        val position = data.objects("incoming-positions")
            .find { it.text("incomingId") == param("id") && it.text("article") == article } ?: return@post empty(404)
        data.change("incoming-positions", "id", position.text("id")!!) {
            JsonObject(it + ("cises" to JsonArray(it["cises"]?.jsonArray.orEmpty() + JsonPrimitive(request.cis))))
        }
        json(IncomingCisResponse(message = null, butchNumber = null))
    }
    patch("api/incomings/{id}/positions/non-markable-alcohol") {
        val id = param("id").toLongOrNull()
        if (query("article").isNullOrBlank() || receipts().none { it.id == id }) return@patch empty(404)
        // goods that the receipt has no position of are refused
        if (data.objects("incoming-positions").none { it.text("incomingId") == param("id") && it.text("article") == query("article") }) {
            return@patch json(JsonObject(mapOf("message" to JsonPrimitive("Товар не найден в поставке"))), 400)
        }
        json(JsonObject(emptyMap()))
    }
}

/** A receipt's position as last counted. */
@kotlinx.serialization.Serializable
private data class CountedPosition(val receiptId: Long, val position: CorrectedPalletPosition)

private const val COUNTED = "mgk_incomings_counted"
private const val PALLETS = "mgk_incomings_pallets"
private const val QUALITY_POSITIONS = "mgk_quality_reclamation_positions"
private const val QUANTITY_POSITIONS = "mgk_quantity_reclamation_positions"
private const val ATTACHMENT_TYPES = "mgk_reclamation_attachment_types"
private const val ATTACHMENTS = "mgk_reclamation_attachments"

/** The attachments kept for the reclamation [id] (none before the first upload). */
private fun Call.reclamationAttachments(id: String): List<JsonObject> =
    if (data.has(ATTACHMENTS)) data.objects(ATTACHMENTS).filter { it["reclamationId"]?.jsonPrimitive?.content == id } else emptyList()
private const val MARKDOWNS = "mgk_markdowns"
private const val INCOMINGS = "mgk_incomings"
private const val REQUEST_MARKS = "mgk_request_marks"
private const val REQUEST_MARK_FILTER = "mgk_request_mark_filter"
private const val REQUEST_MARK_KINDS = "mgk_request_mark_kinds"
private const val ITEM_STORAGES = "mgk_item_storages"
private const val DISTRIBUTIONS = "mgk_distributions"
private const val MAIN_CASH = "mgk_main_cash"
private const val ITEMS = "mgk_items"
private const val REQUEST_MARK_TYPES = "mgk_request_mark_types"
private const val AUTO_DISCOUNTS = "mgk_auto_discounts"
private const val MARKDOWN_CISES = "mgk_markdown_cises"
private const val RECALCULATIONS = "mgk_recalculations"
private const val PRINTS = "mgk_prints"
private const val GOODS_RETURNS = "mgk_goods_returns"

private fun Call.claims(): List<GoodsReturnClaimResponse> = data.read(GOODS_RETURNS)

/** GK's date and time as the MGK lists read it. */
private val GK_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

private fun cisKey(deviceId: String, article: String) = "$deviceId/$article"

/** The goods of the start data with [id] as article or as one of their barcodes, or whose GTIN a data matrix [id] holds. */
private fun Call.item(id: String): JsonObject? = data.objects(ITEMS).firstOrNull { item ->
    val gtin = id.takeIf { it.startsWith("01") && it.length > 16 }?.substring(3, 16)
    item.text("article") == id || (item["itemIds"] as? JsonArray)?.any { it.jsonPrimitive.content == id || it.jsonPrimitive.content == gtin } == true
}

/** A print the app asked for, kept with its printer and what was printed. */
private fun Call.keepPrint(kind: String, printer: String, what: String) {
    data.add(PRINTS, JsonObject(mapOf("kind" to JsonPrimitive(kind), "printer" to JsonPrimitive(printer), "what" to JsonPrimitive(what))))
}

/** A main cash recalculation as the app started it, and what it counted. */
@kotlinx.serialization.Serializable
private data class KeptRecalculation(
    val id: String,
    val type: String?,
    val controllerRoleCode: String?,
    val employeeId: String? = null,
    val expectedAmount: Long = 0,
    val posNumber: Long = 0,
    val status: String = "OPEN",
    val counted: DenominationCountResponse? = null,
) {
    fun answer() = CashierRecalculationResponse(id, status, expectedAmount, counted, posNumber)
}

/** A cashier's till: the POS it belongs to and the amount (in kopecks) it should hold. */
@kotlinx.serialization.Serializable
private data class CashierTill(val employeeId: String, val posNumber: Long, val expectedAmount: Long)

/** The start data of the main cash lookups, each list in GK's own shape. */
@kotlinx.serialization.Serializable
private data class MainCashLookups(
    val balanceControllerRoles: List<ControllerRoleResponse>,
    val cashierControllerRoles: List<ControllerRoleResponse>,
    val operationTypes: List<RecalculateOperationTypeResponse>,
    val cashiers: List<EmployeeResponse>,
    val balanceExpectedAmount: Long = 0,
    val tills: List<CashierTill> = emptyList(),
)

/** Receipts in these statuses are the archive (Receipt.isArchive). */
private val ARCHIVE_STATUSES = setOf("BOOKED", "ARCHIVED", "DELETED")

private fun Call.receipts(): List<ReceiptResponse> = data.read(INCOMINGS)

/** The ids of a comma-separated `ids` parameter. */
private fun ids(value: String?): Set<Long> =
    value.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()

private const val SHIPMENTS = "mgk_shipments"
private const val ENCASHMENTS = "mgk_encashments"

/** A goods return shipment as kept: GK's answer, its positions and what the app sent for it. */
@kotlinx.serialization.Serializable
private data class KeptShipment(
    val shipment: ShipmentResponse,
    val positions: List<ShipmentPositionResponse> = emptyList(),
    val orderNumber: String? = null,
    val driverBarcode: String? = null,
    val cancelReason: String? = null,
)

/**
 * The shipments document: the shipments, what the list allows, the affordances of a new shipment,
 * the return types a shipment is created with and the reasons it may be cancelled for.
 */
@kotlinx.serialization.Serializable
private data class ShipmentBook(
    val shipments: List<KeptShipment>,
    val listAffordances: List<String>,
    val newShipmentAffordances: List<String>,
    val returnTypes: GoodsReturnShipmentReturnTypesResponse,
    val cancelReasons: ShipmentCancelReasonsInfoResponse,
)

private fun Call.shipments(): ShipmentBook = data.read(SHIPMENTS)

private fun Call.shipment(id: String): KeptShipment? = shipments().shipments.firstOrNull { it.shipment.id == id.toLongOrNull() }

/** Keeps what [change] makes of the shipment [id] and gives it back; null when there is none. */
private fun Call.changeShipment(id: String, change: (KeptShipment) -> KeptShipment): KeptShipment? {
    val shipmentId = id.toLongOrNull()
    return data.update<ShipmentBook>(SHIPMENTS) { book ->
        book.copy(shipments = book.shipments.map { if (it.shipment.id == shipmentId) change(it) else it })
    }.shipments.firstOrNull { it.shipment.id == shipmentId }
}

/** The encashments document: the safe's actual balance (in kopecks), its name and the encashments. */
@kotlinx.serialization.Serializable
private data class EncashmentBook(
    val balance: Long,
    val balanceName: String,
    val encashments: List<EncashmentResponse> = emptyList(),
)

private fun Call.encashments(): EncashmentBook = data.read(ENCASHMENTS)
