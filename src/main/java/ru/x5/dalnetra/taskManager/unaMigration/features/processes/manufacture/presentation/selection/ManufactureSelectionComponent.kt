/*
 * Declares the MVI contract for a screen where the user picks a kind of manufacture. The UI sends
 * intents for back, picking an item by id and retrying a load. State holds only the status of the
 * list load. Routes lead back or to the scan screen with the chosen Manufacture.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture

/**
 * Компонент выбора вида производства
 */
@Deprecated("")
interface ManufactureSelectionComponent : ScreenMviComponent<ManufactureSelectionComponent.Intent, ManufactureSelectionComponent.State, ManufactureSelectionComponent.Effect, ManufactureSelectionComponent.Route> {

    sealed interface Intent : UiIntent {
        /** Нажатие "назад" */
        data object BackClick : Intent

        /** Нажатие на вид производства */
        data class ItemClick(val id: Int) : Intent

        /** "Повторить" */
        data object RetryLoad : Intent

    }

    /**
     * No effect subtypes are declared here.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /** Назад */
        data object Back : Route

        /** Открыть экран сканирования данных */
        data class OpenScan(val manufacture: Manufacture) : Route
    }

    /**
     * A fresh state starts at Init, before any loading has been reported.
     */
    data class State(
        val manufactureListData: ManufactureListData = ManufactureListData.Init
    ) : UiState

    /**
     * The four list-loading phases: Init, Loading, Success with items, and Error.
     */
    sealed interface ManufactureListData {
        data object Init : ManufactureListData
        data object Loading : ManufactureListData
        /**
         * The items default to an empty list, so an empty result is still a Success rather than an
         * Error.
         */
        data class Success(val items: List<Manufacture> = emptyList()) : ManufactureListData
        /**
         * Error carries no cause or message; RetryLoad is the intent for trying the load again.
         */
        data object Error : ManufactureListData
    }
}
