/*
 * Provides the localized pay-attention text through both the invokable PayAttentionText class and
 * the payAttentionText function, which read the same resource key.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pay_attention
import org.jetbrains.compose.resources.getString

internal class PayAttentionText {
    suspend operator fun invoke(): String = getString(Res.string.features_processes_acts_disagreement__pay_attention)
}

/**
 * Returns the same string as calling a PayAttentionText instance.
 */
internal suspend fun payAttentionText(): String = getString(Res.string.features_processes_acts_disagreement__pay_attention)
