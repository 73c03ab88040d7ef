/*
 * Maps each recalculation reason to its fixed string code.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason

internal object RecalculateReasonMapper {

    operator fun invoke(t: RecalculateReason): String {
        // The when is returned as a value, so it must cover every enum constant and a new
        // RecalculateReason fails to compile until it is mapped here.
        return when (t) {
            RecalculateReason.INSPECTION -> "inspection"
            RecalculateReason.HAND_OVER_SHIFT -> "shift-handover"
            RecalculateReason.TAKE_SHIFT -> "shift-acceptance"
        }
    }
}
