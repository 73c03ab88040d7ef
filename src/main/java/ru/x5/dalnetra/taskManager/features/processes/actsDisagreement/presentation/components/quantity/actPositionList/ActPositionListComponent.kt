/*
 * Defines the MVI contract of the act position list screen: its state, the intents it accepts, an
 * effect type and the routes it can take. State holds a loading flag, the act with its positions
 * (null until set) and the current sort, which defaults to discrepancy order. Intents start the
 * screen with an incoming id, report GkAuthSuccess, ask to go back and deliver the sort type
 * picked in sort settings. Back is the only route.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActWithPositionList

interface ActPositionListComponent : ScreenMviComponent<
    ActPositionListComponent.Intent,
    ActPositionListComponent.State,
    ActPositionListComponent.Effect,
    ActPositionListComponent.Route
    > {
    data class State(
        val isLoading: Boolean = false,
        val actWithPositionList: ActWithPositionList? = null,
        val sortType: SortType = SortType.DISCREPANCY,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val incomingId: Long) : Intent
        data object GkAuthSuccess : Intent
        data object BackClick : Intent

        /**
         * Результат выбора сортировки
         */
        data class SortSettingsResult(val type: SortType) : Intent
    }

    // A marker with no members, so the screen declares no concrete effects here.
    interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Тип сортировки позиций заявки о расхождении
     */
    enum class SortType {
        /**
         * По расхождению
         */
        DISCREPANCY,

        /**
         * По товару
         */
        PRODUCT_UNIT
    }
}
