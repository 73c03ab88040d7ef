/*
 * Screen-side model of a marked position's details, which the toUi mapper builds from the domain
 * type. The sealed base holds the fields that both variants share. Marking adds expiry settings
 * and Tobacco adds CIS add and delete permissions.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The common fields are abstract, so screen code can read them without first checking which
 * variant it holds.
 */
sealed class UiMarkingPositionDetails {
    abstract val plu: String
    abstract val name: String
    abstract val photoUrl: String?
    abstract val unit: ProductUnit
    /**
     * This quantity is nullable, unlike incomingQuantity, so null stays distinct from a count of
     * zero.
     */
    abstract val countedQuantity: Float?
    abstract val incomingQuantity: Float
    abstract val isEntrusted: Boolean?

    data class Marking(
        override val plu: String,
        override val name: String,
        override val photoUrl: String?,
        override val unit: ProductUnit,
        override val countedQuantity: Float?,
        override val incomingQuantity: Float,
        override val isEntrusted: Boolean?,
        val expirationDateTime: LocalDateTime?,
        val isExpirationDateWithTime: Boolean,
        val isExpirationDateRequired: Boolean,
    ) : UiMarkingPositionDetails()

    data class Tobacco(
        override val plu: String,
        override val name: String,
        override val photoUrl: String?,
        override val unit: ProductUnit,
        override val countedQuantity: Float?,
        override val incomingQuantity: Float,
        override val isEntrusted: Boolean?,
        val canBeAddedCis: Boolean,
        val canBeDeletedCis: Boolean,
    ) : UiMarkingPositionDetails()
}
