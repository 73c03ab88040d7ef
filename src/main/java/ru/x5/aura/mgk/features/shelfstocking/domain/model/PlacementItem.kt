/*
 * Holds one item awaiting shelf placement: identifiers, merchandise group, optional delivery
 * documents and posting time, pallet numbers, nullable quantities per area, unit of measure,
 * operation and storage places.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

/**
 * kotlinx.serialization generates its serializer, so UomCode, Operation and ItemStoragePlace must
 * also be serializable.
 */
@Serializable
data class PlacementItem(
    val id: String,
    val itemName: String,
    val plu: String,
    val merchGroupId: String,
    val merchGroupName: String,
    val ttn: String?,
    val tn: String?,
    val postingDateTime: LocalDateTime?,
    val palletNumbers: String,
    val pendingDistributionQuantity: Double?,
    val salesAreaRemainingCapacityQuantity: Double?,
    val uomName: String,
    val uomCode: UomCode,
    val operation: Operation,
    val itemPlaces: List<ItemStoragePlace>,
    val warehouseQuantity: Double?,
    val warehouseToSalesAreaCapacityQuantity: Double?
)
