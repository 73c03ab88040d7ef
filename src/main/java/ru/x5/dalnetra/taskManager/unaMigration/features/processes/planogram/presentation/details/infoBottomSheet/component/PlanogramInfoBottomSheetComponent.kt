/*
 * Declares the MVI contract for the planogram info bottom sheet. Its state holds one nullable
 * parameters object, its only intent is Close and its only route is Back. The effect type declares
 * no members.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.model.UiPlanogramInfoBottomSheetParams

/**
 * Компонент bottom-sheet с информацией о процессе.
 */
@Deprecated("")
interface PlanogramInfoBottomSheetComponent : ScreenMviComponent<PlanogramInfoBottomSheetComponent.Intent, PlanogramInfoBottomSheetComponent.State, PlanogramInfoBottomSheetComponent.Effect, PlanogramInfoBottomSheetComponent.Route> {

    /**
     * data is null until the implementing component fills it, so UI code must handle an empty
     * sheet.
     */
    data class State(
        val data: UiPlanogramInfoBottomSheetParams? = null,
    ) : UiState

    /**
     * Sealed, so handlers that use when over intents have to cover every subtype.
     */
    sealed interface Intent : UiIntent {
        data object Close : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Declares no subtypes, so this component emits no concrete effects.
     */
    interface Effect : UiEffect
}
