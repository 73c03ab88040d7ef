/*
 * Defines the MVI contract of a screen component. Its State holds a toolbar title, an info-center
 * availability flag and optional error text. It also has two click intents, a single Back route
 * and an InfoCenter effect that carries a URL string.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EditOrderUnavailableComponent : BaseScreenComponent<
    EditOrderUnavailableComponent.Intent,
    EditOrderUnavailableComponent.State,
    EditOrderUnavailableComponent.Effect,
    EditOrderUnavailableComponent.Route
> {

    // errorText defaults to null, so a state can be built with only the title and the flag.
    data class State(
        val toolbarTitle: String,
        val isInfocenterAvailable: Boolean,
        val errorText: String? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object InfoCenterClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface Effect : UiEffect {
        class InfoCenter(val url: String) : Effect
    }
}
