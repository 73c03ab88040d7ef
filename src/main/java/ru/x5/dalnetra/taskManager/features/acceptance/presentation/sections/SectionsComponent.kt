/*
 * Declares the MVI contract for a screen listing sections: State carries the sections to show,
 * Intent covers the back tap and taps on the direct and DC supplier options, and Route offers
 * navigation targets with matching names.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model.Section

interface SectionsComponent :
    ScreenMviComponent<SectionsComponent.Intent, SectionsComponent.State, SectionsComponent.Effect, SectionsComponent.Route> {

    /**
     * Defaults to an empty list, so State() with no argument renders no sections.
     */
    data class State(val sections: List<Section> = emptyList()) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object DirectSupplierClick : Intent
        data object DCSupplierClick : Intent
    }

    /**
     * A single object rather than a sealed type, so every effect is the same value with no
     * payload.
     */
    data object Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object DirectSupplier : Route
        data object DCSupplier : Route
    }
}
