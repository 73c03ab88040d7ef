/*
 * Turns a domain act position into the UiPosition subclass of the same kind, mapping its product
 * through UiProductMapper and copying quantities and the entrusted flag unchanged.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.model.mapper

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiPosition

object UiPositionMapper : (ActPosition) -> UiPosition {

    override fun invoke(position: ActPosition): UiPosition {
        // Mapped once before the branch because all three kinds share the product.
        val product = UiProductMapper(position.product)
        // Used as an expression with no else, so it compiles only while every ActPosition kind has
        // a branch; Marking flattens the expiration-date policy to its isWithTime flag.
        return when (position) {
            is ActPosition.Simple -> UiPosition.Simple(
                product,
                position.quantityInDoc,
                position.quantity,
                position.isEntrusted
            )

            is ActPosition.Tobacco -> UiPosition.Tobacco(
                product,
                position.quantityInDoc,
                position.quantity,
                position.isEntrusted,
                canBeAddedCis = position.canBeAddedCis,
                canBeDeletedCis = position.canBeDeletedCis
            )

            is ActPosition.Marking -> UiPosition.Marking(
                product,
                position.quantityInDoc,
                position.quantity,
                position.isEntrusted,
                position.expirationDate,
                position.expirationDateTimePolicy.isWithTime
            )
        }
    }
}
