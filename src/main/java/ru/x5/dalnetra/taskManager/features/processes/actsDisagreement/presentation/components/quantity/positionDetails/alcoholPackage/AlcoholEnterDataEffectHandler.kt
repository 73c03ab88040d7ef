/*
 * Writes the position details carried by an OpenEnterQuantity effect into the MutableState handed
 * in at construction, so anything reading that state sees the details. Because the class is itself
 * a suspend function of Effect, an instance can be passed anywhere such a function is expected.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import androidx.compose.runtime.MutableState

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails

// Collects screen effects and stores the details to open the quantity entry with.
internal class AlcoholEnterDataEffectHandler(
    private val alcoholEnterData: MutableState<AlcoholPackagePositionDetails?>,
) : suspend (AlcoholPackagePositionDetailsComponent.Effect) -> Unit {

    override suspend fun invoke(effect: AlcoholPackagePositionDetailsComponent.Effect) {
        // Effect has one subtype, so this single branch covers every effect, and a new Effect
        // subtype needs its own branch here.
        when (effect) {
            is AlcoholPackagePositionDetailsComponent.Effect.OpenEnterQuantity -> alcoholEnterData.value = effect.data
        }
    }
}
