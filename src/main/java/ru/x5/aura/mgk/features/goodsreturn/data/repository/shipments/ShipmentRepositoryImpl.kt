/*
 * Adapts the goods-return shipment server API to the ShipmentRepository domain interface. Each
 * overriding method switches to Dispatchers.IO with withContext and builds a request object from
 * its domain arguments. It then makes one GoodsReturnApi call and, where there is a result, turns
 * the response into domain models with one of the injected mappers. The class keeps no state of
 * its own besides these collaborators and enforces no call order. Nothing is caught here, so any
 * exception thrown by the API call or a mapper reaches the caller unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository.shipments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.aura.mgk.features.goodsreturn.data.api.GoodsReturnApi
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnShipmentRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.AddShipmentPositionStampRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.DeleteShipmentPositionQuantityRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionBottlingDateRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionCountedRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentParameters
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.GoodsReturnShipmentReturnTypesResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.PositionBottlingDateMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentCancelReasonsInfoMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentCisRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentPositionDatesRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments.ShipmentPositionMapper
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnShipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnTypes
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnUpdate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentList
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.utils.coroutines.IO

/**
 * Stateless repository that combines the API client with one mapper per response or request type,
 * so mapping rules live outside this class. goodsReturnApi is internal rather than private, so
 * other code in the same module can reach the client directly.
 */
class ShipmentRepositoryImpl(
    internal val goodsReturnApi: GoodsReturnApi,
    private val shipmentMapper: ShipmentMapper,
    private val shipmentReturnTypesMapper: GoodsReturnShipmentReturnTypesResponseMapper,
    private val shipmentPositionMapper: ShipmentPositionMapper,
    private val positionBottlingDateMapper: PositionBottlingDateMapper,
    private val shipmentCancelReasonsInfoMapper: ShipmentCancelReasonsInfoMapper,
    private val shipmentCisRequestMapper: ShipmentCisRequestMapper,
    private val shipmentPositionDatesRequestMapper: ShipmentPositionDatesRequestMapper
) : ShipmentRepository {

    /**
     * Builds the list screen model from one API response. A null documents list becomes an empty
     * shipment list. Each affordance string is matched against the ShipmentListAffordances enum,
     * and strings with no match are silently dropped. If the response has no affordances, or none
     * of them match, affordances becomes null rather than an empty list, so callers only need a
     * null check.
     */
    override suspend fun getShipments(isArchive: Boolean): ShipmentList {
        return withContext(Dispatchers.IO) {
            val response = goodsReturnApi.getShipments(isArchive)
            val shipments = response.documents?.map { shipmentMapper.map(it) } ?: emptyList()
            return@withContext ShipmentList(
                message = response.message,
                shipments = shipments,
                affordances = response.affordances?.mapNotNull { affordance ->
                    ShipmentList.ShipmentListAffordances.values().find {
                        // The comparison ignores case, so an affordance that differs from an enum
                        // value only in letter case still maps to that value.
                        it.value.equals(affordance, ignoreCase = true)
                    }
                }?.takeIf { it.isNotEmpty() }
            )
        }
    }

    /**
     * The whole return-types response is handed to one mapper, and nothing is filtered or
     * reordered here.
     */
    override suspend fun getShipmentReturnTypes(): GoodsReturnShipmentReturnTypes {
        return withContext(Dispatchers.IO) {
            shipmentReturnTypesMapper.map(goodsReturnApi.getShipmentReturnTypes())
        }
    }

    /**
     * Only recipientId and returnTypeCode from the domain model reach the server. The created
     * shipment is read back from the response and mapped like any other shipment, so
     * server-assigned fields such as the id come from there.
     */
    override suspend fun createShipment(data: CreateGoodsReturnShipment): Shipment {
        return withContext(Dispatchers.IO) {
            shipmentMapper.map(
                goodsReturnApi.createShipment(
                    CreateGoodsReturnShipmentRequest(
                        recipientId = data.recipientId,
                        code = data.returnTypeCode
                    )
                )
            )
        }
    }

    /**
     * Returns Unit, so a caller that needs the updated state must fetch it again, for example with
     * getShipmentById.
     */
    override suspend fun updateShipment(
        shipmentId: Long,
        updateRequest: GoodsReturnUpdate.UpdateShipment
    ) {
        withContext(Dispatchers.IO) {
            // Every field of the update request is sent as it is.
            goodsReturnApi.updateShipment(
                shipmentId = shipmentId,
                UpdateShipmentParameters(
                    orderNumber = updateRequest.orderNumber,
                    driverName = updateRequest.driverName,
                    vehicleNumber = updateRequest.vehicleNumber,
                    factCargoQuantity = updateRequest.factCargoQuantity,
                    transportCompany = updateRequest.transportCompany,
                    carBrand = updateRequest.carBrand,
                )
            )
        }
    }

    /**
     * Uses the same ShipmentMapper as the list and create calls, so a single shipment and a list
     * entry map to the same domain type.
     */
    override suspend fun getShipmentById(shipmentId: Long): Shipment {
        return withContext(Dispatchers.IO) {
            shipmentMapper.map(
                goodsReturnApi.getShipmentById(shipmentId = shipmentId)
            )
        }
    }

    /**
     * Positions are mapped one by one and keep the order the API returned them in.
     */
    override suspend fun findPositionsByShipmentId(shipmentId: Long): List<ShipmentPosition> {
        return withContext(Dispatchers.IO) {
            goodsReturnApi.getShipmentPositions(shipmentId)
                .map { shipmentPositionMapper.map(it) }
        }
    }

    /**
     * The release type picks which of two exclusive flags is sent. WITHOUT_DRIVER_SIGN sends
     * noDriverSign = true and driverSign = null, even when a signature string was passed.
     * WITH_DRIVER_SIGN sends noDriverSign = null and forwards driverSign, which may itself be
     * null. Any other release type sends null for both. Null messages in the response become an
     * empty list.
     */
    override suspend fun releaseShipment(
        shipmentId: Long,
        releaseType: Shipment.ShipmentReleaseType,
        driverSign: String?
    ): ShipmentWithMessages {
        return withContext(Dispatchers.IO) {
            goodsReturnApi.releaseShipment(
                shipmentId = shipmentId,
                noDriverSign = if (releaseType == Shipment.ShipmentReleaseType.WITHOUT_DRIVER_SIGN) true else null,
                driverSign = if (releaseType == Shipment.ShipmentReleaseType.WITH_DRIVER_SIGN) driverSign else null
            ).let { response ->
                ShipmentWithMessages(
                    shipment = shipmentMapper.map(response.shipment),
                    messages = response.messages ?: emptyList()
                )
            }
        }
    }

    /**
     * Returns nothing. Success is shown only by the absence of an exception from the API call.
     */
    override suspend fun finishShipment(shipmentId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.finishShipment(shipmentId)
        }
    }

    /**
     * Like finishShipment, this is a pure state-change call with no mapped result.
     */
    override suspend fun confirmShipment(shipmentId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.confirmShipment(shipmentId)
        }
    }

    /**
     * Fetches a single position by the shipment and position pair and maps it with the same mapper
     * as findPositionsByShipmentId.
     */
    override suspend fun getPositionById(shipmentId: Long, positionId: Long): ShipmentPosition {
        return withContext(Dispatchers.IO) {
            shipmentPositionMapper.map(
                goodsReturnApi.getShipmentPosition(
                    shipmentId = shipmentId,
                    positionId = positionId
                )
            )
        }
    }

    /**
     * The counted value is sent as countedQuantity without any check on sign or range in this
     * method.
     */
    override suspend fun updatePositionCounted(shipmentId: Long, positionId: Long, counted: Double) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.updatePosition(
                shipmentId = shipmentId,
                positionId = positionId,
                body = UpdateShipmentPositionCountedRequest(
                    countedQuantity = counted
                )
            )
        }
    }

    /**
     * The raw stamp string is wrapped in AddShipmentPositionStampRequest without trimming or
     * validation.
     */
    override suspend fun addPositionAlcoholStamp(
        shipmentId: Long,
        positionId: Long,
        value: String
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.addPositionAlcoholStamp(
                shipmentId,
                positionId,
                AddShipmentPositionStampRequest(value)
            )
        }
    }

    /**
     * Either date may be null. The request mapper alone decides how a missing date is encoded, so
     * this method stays unchanged if that rule moves.
     */
    override suspend fun updatePositionVeterinaryDates(
        shipmentId: Long,
        positionId: Long,
        productionDate: LocalDate?,
        expirationDate: LocalDate?
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.updatePositionVeterinaryDates(
                shipmentId = shipmentId,
                positionId = positionId,
                body = shipmentPositionDatesRequestMapper.map(productionDate, expirationDate)
            )
        }
    }

    /**
     * A null message in the response is turned into an empty string, so the result always carries
     * a non-null String. For example, a response with message = null yields
     * ShipmentResetErrorsResult("").
     */
    override suspend fun resetShipmentErrors(shipmentId: Long): Shipment.ShipmentResetErrorsResult =
        withContext(Dispatchers.IO) {
            goodsReturnApi
                .resetShipmentErrors(shipmentId)
                .message
                .orEmpty()
                .let { Shipment.ShipmentResetErrorsResult(it) }
        }

    /**
     * A null vehicleNumber is passed to the API unchanged rather than being replaced here.
     */
    override suspend fun requestVeterinaryCertificates(shipmentId: Long, vehicleNumber: String?) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.requestVeterinaryCertificates(shipmentId, vehicleNumber)
        }
    }

    override suspend fun removeVeterinaryCertificates(shipmentId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.removeVeterinaryCertificates(shipmentId)
        }
    }

    /**
     * The raw cancel-reasons response is mapped as a whole into the domain info object.
     */
    override suspend fun getCancelReasonsInfo(): Shipment.ShipmentCancelReasonsInfo {
        return withContext(Dispatchers.IO) {
            shipmentCancelReasonsInfoMapper.map(goodsReturnApi.getShipmentCancelReasons())
        }
    }

    /**
     * Only the reason's code and description are copied into ShipmentCancelReasonResponse, which
     * is sent as the request body.
     */
    override suspend fun cancelShipment(shipmentId: Long, reason: Shipment.ShipmentCancelReason) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.cancelShipment(
                shipmentId = shipmentId,
                ShipmentCancelReasonResponse(
                    code = reason.code,
                    description = reason.description
                )
            )
        }
    }

    /**
     * CisInfo is turned into the wire request by mapForRepository on the CIS mapper, so any change
     * to the CIS body format belongs there.
     */
    override suspend fun markCisPositionForShipment(
        shipmentId: Long,
        positionId: Long,
        cisInfo: CisInfo
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.markCisPosition(
                shipmentId = shipmentId,
                positionId = positionId,
                request = shipmentCisRequestMapper.mapForRepository(cisInfo)
            )
        }
    }

    /**
     * Each bottling-date entry is mapped through a method reference, and the API order is kept.
     */
    override suspend fun getPositionBottlingDates(
        shipmentId: Long,
        positionId: Long
    ): List<PositionBottlingDate> {
        return withContext(Dispatchers.IO) {
            goodsReturnApi
                .getShipmentPositionBottlingDates(
                    shipmentId = shipmentId,
                    positionId = positionId
                )
                .map(positionBottlingDateMapper::map)
        }
    }

    /**
     * Adding and updating share bottlingDateRequest, so both send the date in the same text
     * format. isForceQuantityUpdate is forwarded as is for the server to act on.
     */
    override suspend fun addPositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.addShipmentPositionBottlingDate(
                shipmentId = shipmentId,
                positionId = positionId,
                body = bottlingDateRequest(date, quantity, isForceQuantityUpdate)
            )
        }
    }

    /**
     * Differs from addPositionBottlingDate only in targeting an existing entry by bottlingDateId.
     * The request body is built the same way.
     */
    override suspend fun updatePositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        bottlingDateId: Long,
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.updateShipmentPositionBottlingDate(
                shipmentId = shipmentId,
                positionId = positionId,
                bottlingDateId = bottlingDateId,
                body = bottlingDateRequest(date, quantity, isForceQuantityUpdate)
            )
        }
    }

    /**
     * The id list is forwarded unchanged. An empty or duplicated list is not filtered here.
     */
    override suspend fun deletePositionBottlingDates(
        shipmentId: Long,
        positionId: Long,
        bottlingDateIds: List<Long>
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.deleteShipmentPositionBottlingDates(
                shipmentId = shipmentId,
                positionId = positionId,
                bottlingDateIds = bottlingDateIds
            )
        }
    }

    /**
     * Builds the shared body for bottling-date add and update. The LocalDate is formatted into a
     * string with the shared dd_MM_yyyy pattern, so the body carries text rather than a date
     * object.
     */
    private fun bottlingDateRequest(
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean
    ) = UpdateShipmentPositionBottlingDateRequest(
        date = date.format(LocalDateTimeFormat.dd_MM_yyyy),
        quantity = quantity,
        isForceQuantityUpdate = isForceQuantityUpdate
    )

    /**
     * Only the printer's name is sent, with the number of copies. numberOfCopies is not checked here.
     */
    override suspend fun printShipment(shipmentId: Long, printer: Printer, numberOfCopies: Int) {
        // A printer whose name is null is sent with an empty printerName rather than failing here.
        withContext(Dispatchers.IO) {
            goodsReturnApi
                .printShipment(
                    shipmentId = shipmentId,
                    request = ShipmentPrintRequest(copies = numberOfCopies, printerName = printer.name.orEmpty())
                )
        }
    }

    /**
     * Clears every alcohol stamp of the position in one call, while clearPositionAlcoholStamp
     * removes a single stamp.
     */
    override suspend fun clearPositionAlcoholStamps(shipmentId: Long, positionId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.clearShipmentPositionAlcoholStamps(
                shipmentId = shipmentId,
                positionId = positionId
            )
        }
    }

    /**
     * The stamp to remove is identified by its string value and passed straight through.
     */
    override suspend fun clearPositionAlcoholStamp(
        shipmentId: Long,
        positionId: Long,
        alcoholStamp: String
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.clearShipmentPositionAlcoholStamp(
                shipmentId = shipmentId,
                positionId = positionId,
                alcoholStamp = alcoholStamp
            )
        }
    }

    /**
     * Clears all CIS codes of the position at once. clearPositionCis is the single-code variant.
     */
    override suspend fun clearPositionCises(shipmentId: Long, positionId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.clearShipmentPositionCises(
                shipmentId = shipmentId,
                positionId = positionId
            )
        }
    }

    /**
     * deletePackConfirmed is nullable and forwarded unchanged, so null, true and false reach the
     * API as three distinct inputs.
     */
    override suspend fun clearPositionCis(
        shipmentId: Long,
        positionId: Long,
        cis: String,
        deletePackConfirmed: Boolean?
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.clearShipmentPositionCis(
                shipmentId = shipmentId,
                positionId = positionId,
                cis = cis,
                deletePackConfirmed = deletePackConfirmed
            )
        }
    }

    /**
     * The quantity here is an Int wrapped in DeleteShipmentPositionQuantityRequest, while counted
     * and bottling quantities elsewhere in this class are Doubles.
     */
    override suspend fun deletePositionQuantity(
        shipmentId: Long,
        positionId: Long,
        quantity: Int
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.deleteShipmentPositionQuantity(
                shipmentId = shipmentId,
                positionId = positionId,
                DeleteShipmentPositionQuantityRequest(quantity = quantity)
            )
        }
    }
}
