/*
 * Converts network responses for inventories, unscanned parcels, point settings, shelves and
 * operation results into database entities and domain models. Inventory and unscanned-parcel
 * responses reach the domain only by going through their entity form, so the status/type fallbacks
 * and the id choice in the entity mappers also govern direct response conversion. Point info has
 * two parallel paths, response to entity and response to domain, which apply the same false
 * defaults to missing flags. The other mappers copy fields one to one.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryManualReasonResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryStatusResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.StatusResult

/**
 * Copies every field unchanged, status and type included; nothing is checked here, so an unknown
 * status or type is resolved only later, when the entity is turned into a domain model.
 */
fun InventoryResponse.toEntity(): FivePostInventoryEntity {
    return FivePostInventoryEntity(
        id = id,
        address = address,
        allCargoes = allCargoes,
        factCargoes = factCargoes,
        initiator = initiator,
        closedAt = closedAt,
        expireAt = expireAt,
        serialNo = serialNo,
        startedAt = startedAt,
        status = status,
        type = type,
        lostCargoes = lostCargoes,
        pickedUpCargoes = pickedUpCargoes,
        resortCargoes = resortCargoes,
        storeId = storeId,
        tobaccoId = tobaccoId,
        unscannedCargoCount = unscannedCargoCount
    )
}

/**
 * Status and type are matched against the enum constant names exactly and case-sensitively. A
 * value with no matching name falls back to IN_PROGRESS or LOCAL. For example, a stored "local" in
 * lower case matches no constant name and becomes LOCAL only through the fallback, while a stored
 * "IN_PROGRESS" matches by name.
 */
fun FivePostInventoryEntity.toDomain(): Inventory {
    return Inventory(
        id = id,
        address = address,
        allCargoes = allCargoes,
        factCargoes = factCargoes,
        initiator = initiator,
        closedAt = closedAt,
        expireAt = expireAt,
        serialNo = serialNo,
        startedAt = startedAt,
        status = Inventory.Status.entries.firstOrNull { it.name == status } ?: Inventory.Status.IN_PROGRESS,
        type = Inventory.Type.entries.firstOrNull { it.name == type } ?: Inventory.Type.LOCAL,
        lostCargoes = lostCargoes,
        pickedUpCargoes = pickedUpCargoes,
        resortCargoes = resortCargoes,
        storeId = storeId,
        tobaccoId = tobaccoId,
        unscannedCargoCount = unscannedCargoCount
    )
}

/**
 * The id comes from cargoId when present, otherwise storeCargoId, and is an empty string when both
 * are null, so two such parcels would share the same id. The position comes from the caller, not
 * from the response.
 */
fun UnscannedInventoryParcelResponse.toEntity(position: Int): FivePostInventoryUnscannedParcelEntity {
    return FivePostInventoryUnscannedParcelEntity(
        id = this.cargoId ?: this.storeCargoId.orEmpty(),
        position = position,
        clientOrderId = clientOrderId,
        omniBarcode = omniBarcode,
        partnerBarcode = partnerBarcode,
        partnerName = partnerName
    )
}

/**
 * The position is dropped, so domain parcels carry no ordering field of their own.
 */
fun FivePostInventoryUnscannedParcelEntity.toDomain(): InventoryUnscannedParcel {
    return InventoryUnscannedParcel(
        id = id,
        clientOrderId = clientOrderId,
        omniBarcode = omniBarcode,
        partnerBarcode = partnerBarcode,
        partnerName = partnerName
    )
}

/**
 * Each nullable flag missing from the response is stored as false, so the entity always holds
 * definite booleans. The three incident flags are renamed from the create...Enabled form to the
 * canCreate... form on the way in.
 */
fun PointInfoResponse.toPointInfoEntity(): FivePostPointInfoEntity {
    return FivePostPointInfoEntity(
        locationId = locationId,
        pointEnabled = pointEnabled ?: false,
        bufferEnabled = bufferEnabled ?: false,
        storeId = storeId,
        canCreateReceiveBagsIncident = createBagIncidentEnabled ?: false,
        canCreateCargoObtainIncident = createObtainIncidentEnabled ?: false,
        canCreateReturnIncident = createReturnIncidentEnabled ?: false,
        dynamicCapacityEnabled = dynamicCapacityEnabled ?: false,
        linkBarcodeEnabled = linkBarcodeEnabled ?: false
    )
}

/**
 * A straight copy; the false defaults were already applied when the entity was built from the
 * response.
 */
fun FivePostPointInfoEntity.toDomain(): PointInfo {
    return PointInfo(
        locationId = locationId,
        pointEnabled = pointEnabled,
        bufferEnabled = bufferEnabled,
        storeId = storeId,
        canCreateReceiveBagsIncident = canCreateReceiveBagsIncident,
        canCreateCargoObtainIncident = canCreateCargoObtainIncident,
        canCreateReturnIncident = canCreateReturnIncident,
        dynamicCapacityEnabled = dynamicCapacityEnabled,
        linkBarcodeEnabled = linkBarcodeEnabled
    )
}

/**
 * Routing through the entity applies the status and type fallbacks; the intermediate entity is
 * only built here, not stored.
 */
fun InventoryResponse.toDomain(): Inventory {
    return toEntity().toDomain()
}

/**
 * Position 0 is passed only because the domain model discards it. The id rules of toEntity still
 * apply, so a parcel with neither id gets an empty id.
 */
fun UnscannedInventoryParcelResponse.toDomain(): InventoryUnscannedParcel {
    return toEntity(position = 0).toDomain()
}

/**
 * manualReason becomes the id and localizedManualReason the display text.
 */
fun InventoryManualReasonResponse.toDomain(): InventoryManualReason {
    return InventoryManualReason(
        id = manualReason,
        localized = localizedManualReason
    )
}

fun InventoryStatusResponse.toDomain(): StatusResult {
    return StatusResult(scanId = scanId)
}

fun RedirectResponse.toDomain(): RedirectCheckResult {
    return RedirectCheckResult(
        needRedirect = needRedirect,
        message = message
    )
}

fun CargoesAcceptanceResponse.toDomain(): ObtainResult {
    return ObtainResult(message = message)
}

fun DeliveryObtainCheckResponse.toDomain(): ObtainCheckResult {
    return ObtainCheckResult(
        canBePlaced = canBePlaced,
        message = message
    )
}

fun DeliveryObtainRejectResponse.toDomain(): ObtainRejectResult {
    return ObtainRejectResult(message = message)
}

fun ShelfResponse.toDomain(): Shelf {
    return Shelf(
        id = id,
        tobaccoId = tobaccoId,
        shelfNo = shelfNo
    )
}

/**
 * Repeats the defaulting of toPointInfoEntity directly instead of going through the entity. The
 * two must stay in step for the same response to yield the same PointInfo on both paths.
 */
fun PointInfoResponse.toDomain(): PointInfo {
    return PointInfo(
        locationId = locationId,
        pointEnabled = pointEnabled ?: false,
        bufferEnabled = bufferEnabled ?: false,
        storeId = storeId,
        canCreateReceiveBagsIncident = createBagIncidentEnabled ?: false,
        canCreateCargoObtainIncident = createObtainIncidentEnabled ?: false,
        canCreateReturnIncident = createReturnIncidentEnabled ?: false,
        dynamicCapacityEnabled = dynamicCapacityEnabled ?: false,
        linkBarcodeEnabled = linkBarcodeEnabled ?: false
    )
}

/**
 * A null message becomes an empty string, so callers cannot tell a missing message from an empty
 * one.
 */
fun ShipmentMessageResponse.toMessage(): String {
    return message.orEmpty()
}
