/*
 * Contract of the equipment detail screen: one Dismissed intent, a state holding an optional
 * EquipmentDetail, and Nothing as the third type argument, so no value of that type can ever be
 * produced.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.EquipmentDetail

public interface EquipmentDetailComponent : MviComponent<EquipmentDetailComponent.Intent, EquipmentDetailComponent.State, Nothing> {

    /**
     * EquipmentDetailComponent input.
     */
    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
    }

    /**
     * EquipmentDetailComponent model.
     */
    data class State(
        val detail: EquipmentDetail? = null,
    ) : UiState
}
