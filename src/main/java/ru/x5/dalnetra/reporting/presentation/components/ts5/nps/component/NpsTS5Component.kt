/*
 * Declares the MVI contract for the NPS widget component: the UI states it can be in, the single
 * refresh intent it accepts, and one effect object. Only Content carries data, a month name and an
 * index value.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface NpsTS5Component :
    BaseComponent<NpsTS5Component.Intent, NpsTS5Component.State, NpsTS5Component.Effect> {

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * Both fields have defaults built with toUi(), so Content() can be created before any data
         * arrives; index starts with a null raw value.
         */
        data class Content(
            val monthName: String = "".toUi(),
            val index: RawInt = RawInt(value = null, formatted = "".toUi())
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    data object Effect : UiEffect
}
