/*
 * Models one position: three Float quantities, nullable unit and photo URLs, and an expiration
 * policy.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class UiPosition(
    val id: String,
    val name: String,
    val plu: String,
    val expirationDatePolicy: ExpirationDateTimePolicy,
    val isEntrusted: Boolean,
    val incomingQuantity: Float,
    val countedQuantity: Float,
    val discrepancyQuantity: Float,
    val unit: ProductUnit?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
) {
    /**
     * Sealed, so a when over all four cases needs no else branch.
     */
    sealed class ExpirationDateTimePolicy {
        object NoneData : ExpirationDateTimePolicy()
        object DateTimeRequired : ExpirationDateTimePolicy()
        object DateTimeNotAvailable : ExpirationDateTimePolicy()
        /**
         * Only case carrying data; as a plain class, two instances with equal dateTime are unequal
         * under ==.
         */
        class DateTimeAvailable(val dateTime: LocalDateTime) : ExpirationDateTimePolicy()
    }
}
