/*
 * Defines the contract of the print copy-count screen: a nullable count held in state, intents to
 * edit, confirm or go back, and routes that carry the confirmed count or leave the screen.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

public interface PrintCopyCountComponent : BaseScreenComponent<
        PrintCopyCountComponent.Intent,
        PrintCopyCountComponent.State,
        PrintCopyCountComponent.Effect,
        PrintCopyCountComponent.Route,
    > {
    public data class State(
        val count: Int? = DEFAULT_COPY_COUNT,
    ) : UiState {
        /**
         * True only for a non-null count from 1 to 10 inclusive, so null, 0 and 11 all give false.
         */
        val isValid: Boolean
            get() = count != null && count in MIN_COPY_COUNT..MAX_COPY_COUNT
    }

    public sealed interface Intent : UiIntent {
        public data class ChangeCount(
            val count: Int?,
        ) : Intent

        public data object Confirm : Intent

        public data object Back : Intent
    }

    public sealed interface Effect : UiEffect

    public sealed interface Route : UiRoute {
        /**
         * The count here is non-null, so a confirm route never carries an empty value.
         */
        public data class Confirm(
            val count: Int,
        ) : Route

        public data object Back : Route
    }

    /**
     * Private to the interface, so these limits are reachable only through the State default and
     * isValid.
     */
    private companion object {
        const val DEFAULT_COPY_COUNT = 1
        const val MIN_COPY_COUNT = 1
        const val MAX_COPY_COUNT = 10
    }
}
