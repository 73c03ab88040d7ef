/*
 * Serializable recalculation record holding an id, expected amount, nullable status, denomination
 * counts, a POS number and an optional message.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount

@Serializable
data class CashierRecalculation(
    val id: String,
    val expectedAmountCoin: Long,
    val status: Status?,
    val denominationCounts: List<DenominationCount>,
    val posNumber: Long,
    val message: String? = null,
) {
    enum class Status {
        OPENED,
        CANCELED,
        CLOSED;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name and returns null for a null or
             * unknown name, rather than throwing as valueOf would.
             */
            fun getByName(name: String?): Status? {
                return name?.let { entries.firstOrNull { it.name == name } }
            }
        }
    }
}
