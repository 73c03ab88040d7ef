/*
 * Maps a pallet position to one of three info types from its item type, affordances and packing
 * type.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsPalletPositionPackingType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsPalletPositionType

@Serializable
enum class IncomingsPositionInfoType {
  NO_STAMP,
  ALCOHOL_SET,
  ALCOHOL_BOX,
  ;

  companion object {
    fun IncomingsPalletPosition.getExternalIncomingsPositionInfoType(): IncomingsPositionInfoType {
      val isAlcohol = itemType == IncomingsPalletPositionType.ALCOHOL
      // Alcohol counts as without affordance when affordances is null or lacks UPDATE, so an
      // alcohol position holding UPDATE falls to NO_STAMP.
      val isAlcoholWithoutAffordance = isAlcohol && (affordances == null || !affordances.any { it == IncomingsPalletPositionAffordances.UPDATE })

      return when {
        // SET packing is checked first, so an alcohol SET never becomes ALCOHOL_BOX.
        isAlcoholWithoutAffordance && packingType == IncomingsPalletPositionPackingType.SET -> ALCOHOL_SET
        isAlcoholWithoutAffordance -> ALCOHOL_BOX
        else -> NO_STAMP
      }
    }
  }
}
