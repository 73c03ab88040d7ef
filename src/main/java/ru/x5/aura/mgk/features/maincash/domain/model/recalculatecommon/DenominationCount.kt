package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon

import kotlinx.serialization.Serializable

/**
 * amountInCoins is fixed at construction: D_100 with count 7 gives 70000.
 */
@Serializable
data class DenominationCount(
    val denomination: Denomination,
    val count: Long
) {
    // Not part of equals/hashCode/copy; serialized only when it differs from the computed value
    val amountInCoins: Long = denomination.countToAmountOfCoins(count)
}
