/*
 * Declares the data contract for goods-return shipments: listing, creating, updating, confirming,
 * releasing, finishing, cancelling and printing them, and editing each position's counted amount,
 * CIS codes, alcohol stamps, bottling dates and veterinary data. Every member is a suspend
 * function. Apart from getShipments, createShipment, getShipmentReturnTypes and
 * getCancelReasonsInfo, each member takes a Long shipmentId, and the position members also take a
 * positionId. Among the shown files, only CreateGoodsReturnShipmentUseCase calls it.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnShipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnTypes
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnUpdate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentList
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

interface ShipmentRepository {
    suspend fun getShipments(isArchive: Boolean): ShipmentList

    suspend fun createShipment(data: CreateGoodsReturnShipment): Shipment

    suspend fun getShipmentById(shipmentId: Long): Shipment

    suspend fun updateShipment(shipmentId: Long, updateRequest: GoodsReturnUpdate.UpdateShipment)

    suspend fun confirmShipment(shipmentId: Long)

    /**
     * driverSign is nullable. Unlike the other state changes, release returns a
     * ShipmentWithMessages instead of Unit.
     */
    suspend fun releaseShipment(shipmentId: Long, releaseType: Shipment.ShipmentReleaseType, driverSign: String?): ShipmentWithMessages

    suspend fun finishShipment(shipmentId: Long)

    suspend fun cancelShipment(shipmentId: Long, reason: Shipment.ShipmentCancelReason)

    suspend fun getShipmentReturnTypes(): GoodsReturnShipmentReturnTypes

    suspend fun findPositionsByShipmentId(shipmentId: Long): List<ShipmentPosition>

    suspend fun getPositionById(shipmentId: Long, positionId: Long): ShipmentPosition

    suspend fun markCisPositionForShipment(shipmentId: Long, positionId: Long, cisInfo: CisInfo)

    /**
     * counted is a Double, while deletePositionQuantity takes an Int quantity.
     */
    suspend fun updatePositionCounted(shipmentId: Long, positionId: Long, counted: Double)

    suspend fun getPositionBottlingDates(shipmentId: Long, positionId: Long): List<PositionBottlingDate>

    /**
     * isForceQuantityUpdate has no default, so each caller must state whether the quantity update
     * is forced.
     */
    suspend fun addPositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean,
    )

    /**
     * The entry to change is picked by bottlingDateId, and the position is still given by
     * positionId.
     */
    suspend fun updatePositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        bottlingDateId: Long,
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean,
    )

    /**
     * Either date may be null, so one call can set the production date, the expiration date, both
     * or neither.
     */
    suspend fun updatePositionVeterinaryDates(
        shipmentId: Long,
        positionId: Long,
        productionDate: LocalDate?,
        expirationDate: LocalDate?,
    )

    /**
     * Several bottling dates of one position are removed in a single call by passing their ids as
     * a list.
     */
    suspend fun deletePositionBottlingDates(shipmentId: Long, positionId: Long, bottlingDateIds: List<Long>)

    suspend fun addPositionAlcoholStamp(shipmentId: Long, positionId: Long, value: String)

    /**
     * The plural clear members take only the position, while the singular forms name the stamp or
     * CIS to remove.
     */
    suspend fun clearPositionAlcoholStamps(shipmentId: Long, positionId: Long)

    suspend fun clearPositionAlcoholStamp(shipmentId: Long, positionId: Long, alcoholStamp: String)

    suspend fun clearPositionCises(shipmentId: Long, positionId: Long)

    /**
     * deletePackConfirmed is nullable, like deleteBlockConfirmed on the claim repository.
     */
    suspend fun clearPositionCis(shipmentId: Long, positionId: Long, cis: String, deletePackConfirmed: Boolean?)

    suspend fun deletePositionQuantity(shipmentId: Long, positionId: Long, quantity: Int)

    suspend fun removeVeterinaryCertificates(shipmentId: Long)

    /**
     * vehicleNumber is nullable, so a request can be made without it.
     */
    suspend fun requestVeterinaryCertificates(shipmentId: Long, vehicleNumber: String?)

    suspend fun getCancelReasonsInfo(): Shipment.ShipmentCancelReasonsInfo

    suspend fun resetShipmentErrors(shipmentId: Long): Shipment.ShipmentResetErrorsResult

    /**
     * Takes a Printer object, while claim printing identifies the printer by a name string.
     */
    suspend fun printShipment(shipmentId: Long, printer: Printer, numberOfCopies: Int)
}
