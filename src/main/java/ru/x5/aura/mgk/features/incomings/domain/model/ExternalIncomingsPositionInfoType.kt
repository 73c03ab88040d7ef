/*
 * Classifies an IncomingsPalletPosition as needing no stamp, an alcohol set stamp or an alcohol
 * box stamp, via an extension function in the companion object that reads its item type,
 * affordances and packing type.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ExternalIncomingsPositionInfoType {
    NO_STAMP,
    ALCOHOL_SET,
    ALCOHOL_BOX;

    companion object {
        fun IncomingsPalletPosition.getExternalIncomingsPositionInfoType(): ExternalIncomingsPositionInfoType {
            // Alcohol positions that cannot be updated need a stamp
            val isAlcohol = this.itemType == IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL &&
                    this.affordances?.none { it == IncomingsPalletPositionAffordances.UPDATE } ?: true
            // A null affordances list counts as lacking UPDATE, so such an alcohol position still
            // needs a stamp; SET packing is tested first, and any other packing falls through to
            // ALCOHOL_BOX.
            return when {
                isAlcohol && this.packingType == IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET -> ALCOHOL_SET
                isAlcohol -> ALCOHOL_BOX
                else -> NO_STAMP
            }
        }
    }
}
