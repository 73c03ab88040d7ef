/*
 * Declares the MVI contract for a daily widget. It has one Refresh intent that a view can post and
 * four states it can render. The Effect type has no cases, so the component emits no effects; a
 * view reads State and posts Intent through BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface RtoDailyWidgetComponent : BaseComponent<
    RtoDailyWidgetComponent.Intent,
    RtoDailyWidgetComponent.State,
    RtoDailyWidgetComponent.Effect,
    > {

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * Every text field and the completion flag have defaults, so a caller may set only some of
         * them, and updatedAt stays null unless given.
         */
        data class Content(
            val salesTodayMoney: String = "".toUi(),
            val planMoney: String = "".toUi(),
            val moneyLeft: String = "".toUi(),
            val percentLeft: String = "".toUi(),
            val planCompleted: Boolean = false,
            val updatedAt: LocalDateTime? = null,
        ) : State
    }

    sealed interface Effect : UiEffect
}
