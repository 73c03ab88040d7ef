/*
 * Declares the contract of a debug menu screen component as MVI types: intents sent from the view,
 * one immutable state to render, one effect and a route type. The component receives intents such
 * as tab clicks, field edits, save, cancel and back, and exposes state. The state holds app
 * version details, the selected tab, the editable fields and two flags for button availability.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiTab
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface DebugMenuComponent : BaseScreenComponent<
    DebugMenuComponent.Intent,
    DebugMenuComponent.State,
    DebugMenuComponent.Effect,
    DebugMenuComponent.Route
> {

    sealed interface Intent: UiIntent {
        data object BackClicked: Intent
        data class TabClicked(val tab: UiTab) : Intent
        data object SaveButtonClicked : Intent
        data object CancelButtonClicked : Intent
        /**
         * Carries the whole edited field rather than only its new value.
         */
        data class FieldValueChanged(val field: UiDebugMenuField) : Intent

        data object OpenInspectorButtonClicked : Intent

        data object UnaFivePostClicked : Intent
    }

    sealed interface Effect : UiEffect {
        data object OpenUnaFivePost : Effect
    }

    // Version values stay null until set, and both button flags start disabled.
    data class State(
        val appVersionName: String? = null,
        val appVersionCode: Int? = null,
        val currentTab: UiTab = UiTab.ENVIRONMENT,
        val fields: List<UiDebugMenuField> = emptyList(),
        val debugInspectorButtonAvailable: Boolean = false,
        val operationButtonsEnabled: Boolean = false
    ) : UiState

    sealed interface Route: UiRoute
}
