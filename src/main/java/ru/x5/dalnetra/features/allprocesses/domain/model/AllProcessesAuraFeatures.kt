/*
 * Feature-flag definitions for the all-processes feature, each nested object wrapping one flag key
 * string for AuraFeature.
 */
package ru.x5.dalnetra.features.allprocesses.domain.model

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

object AllProcessesAuraFeatures {
    object ReturnAndRelocation : AuraFeature("return_and_relocation_process-3095684")
    object MarkingCheck : AuraFeature("process_checking_labeling-3222965")
    object MarkdownIndigo : AuraFeature("process_markdown")
}
