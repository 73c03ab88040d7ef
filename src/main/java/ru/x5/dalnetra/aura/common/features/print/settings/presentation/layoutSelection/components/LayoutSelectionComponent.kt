/*
 * Defines the contract of an MVI screen for choosing a layout. The UI sends Intent values for
 * clicking a layout, opening print settings, retrying and going back. The component exposes a
 * State snapshot, can emit Effect values and leaves the screen through Route values.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
interface LayoutSelectionComponent :
    ScreenMviComponent<LayoutSelectionComponent.Intent, LayoutSelectionComponent.State, LayoutSelectionComponent.Effect, LayoutSelectionComponent.Route> {

    sealed interface Intent : UiIntent {
        /**
         * A plain class rather than a data class, so two clicks with the same name and type are
         * not equal to each other.
         */
        class LayoutClick(val name: String, val type: UiLayoutType) : Intent

        data object PrintSettingsClick : Intent

        data object RetryClick : Intent

        data object BackClick : Intent
    }

    /**
     * Only target is required. A fresh state has no layouts, nothing selected, print settings
     * unavailable, no loading and no error. The selection is kept as a layout type rather than a
     * UiLayout.
     */
    data class State(
        val target: UiLayoutTarget,
        val layouts: List<UiLayout> = emptyList(),
        val selectedLayoutType: UiLayoutType? = null,
        val isPrintSettingsAvailable: Boolean = false,
        val isLoading: Boolean = false,
        val error: UiError? = null,
    ) : UiState

    /**
     * The two exits are opening print settings and going back.
     */
    sealed interface Route : UiRoute {
        data object PrintSettings : Route

        data object Back : Route
    }

    sealed interface Effect : UiEffect
}
