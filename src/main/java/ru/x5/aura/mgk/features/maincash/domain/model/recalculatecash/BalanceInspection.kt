/*
 * Serializable balance inspection holding an expected coin amount, its denomination breakdown and
 * an optional cash device coin amount.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount

@Serializable
data class BalanceInspection(
    val id: String,
    val expectedAmountCoin: Long,
    val expectedDenominationCounts: List<DenominationCount>,
    val cashDeviceAmountCoin: Long?
) {
    // Derived from the denomination counts; not part of equals/hashCode/copy
    val isExpectedAmountCoinFromRegistry: Boolean = expectedDenominationCounts.isEmpty()
}
