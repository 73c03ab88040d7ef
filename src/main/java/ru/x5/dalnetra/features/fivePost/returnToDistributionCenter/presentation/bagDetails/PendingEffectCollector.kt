/*
 * Collects bag-details effects into a Compose MutableState, so a composable reading that state
 * sees the newest effect and recomposes when it changes; instances over the same state compare
 * equal.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.runtime.MutableState

private data class PendingEffectCollector(
    private val pendingEffect: MutableState<UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect?>
) : suspend (UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect) -> Unit {
    // Keeps the last collected effect as the pending one
    override suspend fun invoke(effect: UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect) {
        pendingEffect.value = effect
    }
}
