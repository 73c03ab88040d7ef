/*
 * Describes one delivery position as a deprecated flat data class holding its article, names,
 * nullable quantities, return details and CIS control counters. It also declares a Room view,
 * delivery_position, which selects every column of the position table and adds the id column again
 * under the alias item_id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import kotlinx.datetime.LocalDateTime

/**
 * The deprecation message is empty, so callers get a warning without a replacement hint. The
 * nullable Float quantities let an absent value stay distinct from zero.
 */
@Deprecated("")
data class ArrivalPositionEntity(
    val id: String,
    val arrivalId: Long,
    val article: String,
    val itemName: String,
    val itemDesc: String?,
    val unitOfMeasureCode: String,
    val targetQuantity: Float?,
    val packingListQuantity: Float?,
    val correctedQuantity: Float?,
    val veterinaryCertificateQuantity: Float?,
    val orderNumber: String,
    val expirationDateTime: LocalDateTime?,
    val lastChangeDateTime: LocalDateTime?,
    val returnQuantity: Float?,
    val returnReasonId: Int?,
    val returnReasonName: String?,
    val packingType: String?,
    val quantityAlcoSet: Int,
    val itemType: String,
    val netWeight: Float?,
    val affordances: List<String>,
    val controlCisRequiredQuantity: Int,
    val controlCisScannedQuantity: Int,
    val isControlCisScanRequired: Boolean,
    val isEditAfterSingleScan: Boolean,
)

/**
 * The delivery's positions, each under its id as item_id, as AlcoholPackageDao reads a position with
 * its packages.
 */
@DatabaseView(viewName = "delivery_position", value = "SELECT *, id AS item_id FROM position")
class DeliveryPositionView(val id: String, @ColumnInfo(name = "item_id") val itemId: String)
