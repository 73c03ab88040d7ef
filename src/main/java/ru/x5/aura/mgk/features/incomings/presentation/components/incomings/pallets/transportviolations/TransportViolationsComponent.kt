/*
 * Declares the MVI contract of the transport violations screen. State holds the incoming id, the
 * archive flag, a loading flag and the loaded parameters. Back click is the only intent, Back is
 * the only route, and no effects are declared.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations

import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface TransportViolationsComponent : BaseScreenComponent<
    TransportViolationsComponent.Intent,
    TransportViolationsComponent.State,
    TransportViolationsComponent.Effect,
    TransportViolationsComponent.Route
    > {

    data class State(
        val incomingId: Long,
        val isArchive: Boolean,
        val isLoading: Boolean = false,
        val transportViolationParameters: TransportViolationParameters? = null,
    ) : UiState

    // Declares no subtypes, so the screen has no one-off effects to emit.
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

    }

    sealed interface Route : UiRoute {

        data object Back : Route

    }

}
