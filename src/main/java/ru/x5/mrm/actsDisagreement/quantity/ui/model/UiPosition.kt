/*
 * Models an act position for the UI as one of three kinds that share a product and quantities,
 * with each subclass adding only its own fields.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.model

import java.time.LocalDateTime

/**
 * Sealed, so a when over Simple, Tobacco and Marking is exhaustive; quantities and isEntrusted may
 * be null and come through from the domain position as is.
 */
sealed class UiPosition(
    val product: UiProduct,
    val quantityInDoc: Float?,
    val quantity: Float?,
    val isEntrusted: Boolean?
) {

    class Simple(
        product: UiProduct,
        quantityInDoc: Float?,
        quantity: Float?,
        isEntrusted: Boolean?
    ) : UiPosition(product, quantityInDoc, quantity, isEntrusted)
    
    class Tobacco(
        product: UiProduct,
        quantityInDoc: Float?,
        quantity: Float?,
        isEntrusted: Boolean?,
        val canBeAddedCis: Boolean,
        val canBeDeletedCis: Boolean
    ) : UiPosition(product, quantityInDoc, quantity, isEntrusted)
    
    /**
     * date is the expiration date and may be null; isExpirationDateWithTime is copied from the
     * domain expiration-date policy.
     */
    class Marking(
        product: UiProduct,
        quantityInDoc: Float?,
        quantity: Float?,
        isEntrusted: Boolean?,
        val date: LocalDateTime?,
        val isExpirationDateWithTime: Boolean
    ) : UiPosition(product, quantityInDoc, quantity, isEntrusted)
    
}
