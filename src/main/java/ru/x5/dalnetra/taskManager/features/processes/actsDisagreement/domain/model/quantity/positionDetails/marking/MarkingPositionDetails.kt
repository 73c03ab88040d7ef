/*
 * Models a position in an act as a sealed hierarchy with two data-class cases that share one set
 * of abstract fields. Tobacco adds two flags saying whether CIS entries can be added or deleted.
 * Marking instead carries an optional expiration date-time and its policy. Because the class is
 * sealed, a when over both subclasses covers every case.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.ExpirationDateTimePolicy

@Deprecated("Migrated from Una: ActPosition")
sealed class MarkingPositionDetails {

    /**
     * Nullable, so a position can exist without an id, and code that looks up by id has to handle
     * null.
     */
    abstract val id: String?
    abstract val plu: String
    abstract val itemName: String
    abstract val unit: ProductUnit
    abstract val incomingQuantity: Float
    /**
     * Unlike incomingQuantity, this can be null, so it must be checked before the two quantities
     * are compared.
     */
    abstract val countedQuantity: Float?
    abstract val isEntrusted: Boolean?
    abstract val photoUrl: String?
    abstract val fullSizePhotoUrl: String?

    data class Tobacco(
        override val id: String?,
        override val plu: String,
        override val itemName: String,
        override val unit: ProductUnit,
        override val incomingQuantity: Float,
        override val countedQuantity: Float?,
        override val isEntrusted: Boolean?,
        override val photoUrl: String?,
        override val fullSizePhotoUrl: String?,
        val canBeAddedCis: Boolean,
        val canBeDeletedCis: Boolean
    ) : MarkingPositionDetails()

    /**
     * Its expirationDateTime can be null, but an expirationDateTimePolicy is always required.
     */
    data class Marking(
        override val id: String?,
        override val plu: String,
        override val itemName: String,
        override val unit: ProductUnit,
        override val incomingQuantity: Float,
        override val countedQuantity: Float?,
        override val isEntrusted: Boolean?,
        override val photoUrl: String?,
        override val fullSizePhotoUrl: String?,
        val expirationDateTime: LocalDateTime?,
        val expirationDateTimePolicy: ExpirationDateTimePolicy
    ) : MarkingPositionDetails()
}
