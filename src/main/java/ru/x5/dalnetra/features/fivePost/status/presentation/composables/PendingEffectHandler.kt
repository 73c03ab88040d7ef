/*
 * Turns a suspending effect callback into a write to a Compose MutableState, so whatever reads
 * that state sees the latest effect.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.runtime.MutableState
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

/**
 * The slot is overwritten, not queued: an effect that arrives before the previous one is read
 * replaces it, and passing null clears it.
 */
private fun setPendingEffect(target: MutableState<UnaMigrationStatusComponent.Effect?>, value: UnaMigrationStatusComponent.Effect?) { target.value = value }

// Stores each collected effect as the pending one.
private class PendingEffectHandler(
    private val pendingEffect: MutableState<UnaMigrationStatusComponent.Effect?>,
) : suspend (UnaMigrationStatusComponent.Effect) -> Unit {
    override suspend fun invoke(effect: UnaMigrationStatusComponent.Effect) {
        setPendingEffect(pendingEffect, effect)
    }
}
