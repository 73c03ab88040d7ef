/*
 * Converts a stored incoming and its pallet rows into IncomingDetails, deriving flags the entity
 * does not hold directly. The type string becomes isFrov, and the affordances are checked for the
 * finish and release markers to set canBeCompleted and canBeReleased.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain

import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.IncomingType
import ru.x5.mrm.database.entities.wrapper.IncomingWithPallets

private const val AFFORDANCE_FINISH = "finish"
private const val AFFORDANCE_RELEASE = "release"

/**
 * Declared as a function type so it can be called directly, as the interactor does inside
 * Flow.map.
 */
internal object IncomingDetailsMapper :
    @JvmSuppressWildcards (IncomingWithPallets) -> IncomingDetails {
    /**
     * IncomingType.valueOf throws IllegalArgumentException when the stored type string matches no
     * enum constant, so an unknown type fails the whole mapping.
     */
    override fun invoke(incomingWithPallets: IncomingWithPallets) = incomingWithPallets.run {
        IncomingDetails(
            id = incomingEntity.id,
            creationDate = incomingEntity.creationDate,
            supplier = incomingEntity.supplier,
            number = incomingEntity.number,
            ttnNumber = incomingEntity.ttnNumber,
            isFrov = IncomingType.valueOf(incomingEntity.type) == IncomingType.FROV,
            isEntrusted = incomingEntity.isEntrusted,
            canBeCompleted = incomingEntity.affordances.contains(AFFORDANCE_FINISH),
            canBeReleased = incomingEntity.affordances.contains(AFFORDANCE_RELEASE),
            pallets = palletWithCountPositionEntities.map {
                // Arguments are positional, so this must follow the constructor order id, count,
                // number, isEntrusted; pallets keep the order of the stored rows.
                PalletWithCountPosition(
                    it.id,
                    it.count,
                    it.number,
                    it.isEntrusted,
                )
            }
        )
    }
}
