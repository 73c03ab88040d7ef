/*
 * Maps each unit a defect's expiration can be given in to its string resource, and turns a stored
 * unit name back into its enum entry.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.model

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__day
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__hour
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__month
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__year
import org.jetbrains.compose.resources.StringResource

enum class DefectExpirationUnitType(val strRsId: StringResource) {
    HOUR(Res.string.features_acts_disagreement__hour),
    DAY(Res.string.features_acts_disagreement__day),
    MONTH(Res.string.features_acts_disagreement__month),
    YEAR(Res.string.features_acts_disagreement__year);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name. For example, "DAY" gives DAY, while
         * "day", null or an unknown name gives null rather than throwing as valueOf would.
         */
        fun nameOf(name: String?) = entries.find { it.name == name }
    }
}
