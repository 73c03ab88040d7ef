package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationExpirationDateTimePolicy

/**
 * @Description: Position details in the actPositionList view
 */

@Deprecated("Migrated from Una: ActWithPositionList.Position")
data class ActPositionListPosition(
    val id: String,
    val name: String,
    val plu: String,
    val expirationDateTimePolicy: UnaMigrationExpirationDateTimePolicy,
    val isEntrusted: Boolean,
    /*** Quantity from the incoming accompanying documents */
    val incomingQuantity: Float,
    /*** Quantity that was counted by employees while receiving the goods */
    val countedQuantity: Float,
    val discrepancyQuantity: Float,
    val unit: ProductUnit?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val expirationDate: LocalDateTime? = null,
)
