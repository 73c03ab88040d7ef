/*
 * Represents an act position as one of three closed variants. All three share an id, a product, a
 * counted quantity, a document quantity and an entrusted flag. The mappers choose a variant from
 * the position's affordances: Tobacco for tobacco CIS actions, Marking for other CIS actions, and
 * Simple otherwise.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ExpirationDateTimePolicy

/**
 * Because the class is sealed, a `when` over these three subclasses can be exhaustive without an
 * else branch.
 */
sealed class ActPosition(
    val id: String?,
    val product: Product,
    val quantity: Float?,
    val quantityInDoc: Float?,
    val isEntrusted: Boolean?,
) {

    class Simple(
        id: String?,
        product: Product,
        quantity: Float?,
        quantityInDoc: Float?,
        isEntrusted: Boolean?,
        val expirationDate: LocalDateTime?,
        val expirationDateTimePolicy: ExpirationDateTimePolicy,
    ) : ActPosition(id, product, quantity, quantityInDoc, isEntrusted)

    /**
     * Unlike in Simple, expirationDate is a var here, so holders can reassign it after mapping.
     */
    class Marking(
        id: String?,
        product: Product,
        quantity: Float?,
        quantityInDoc: Float?,
        isEntrusted: Boolean?,
        var expirationDate: LocalDateTime?,
        val expirationDateTimePolicy: ExpirationDateTimePolicy,
    ) : ActPosition(id, product, quantity, quantityInDoc, isEntrusted)

    /**
     * Carries no expiration data; the two flags record whether CIS codes may be added or removed.
     */
    class Tobacco(
        id: String?,
        product: Product,
        quantity: Float?,
        quantityInDoc: Float?,
        isEntrusted: Boolean?,
        val canBeAddedCis: Boolean,
        val canBeDeletedCis: Boolean,
    ) : ActPosition(id, product, quantity, quantityInDoc, isEntrusted)
}
