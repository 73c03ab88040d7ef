/*
 * Contract for the sample screen's MVI component: its intent, state and effect types, plus
 * back-handler ownership.
 */
package ru.x5.aura.sandbox.features.sample.presentation.components

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface SampleComponent : MviComponent<SampleComponent.Intent, SampleComponent.State,
        SampleComponent.Effect>, BackHandlerOwner {

    sealed interface Intent : UiIntent {

    }

    /**
     * Starts as loading with no user info; the default component sets isLoading false and fills
     * userInfo with the stored record's toString text.
     */
    data class State(
        val isLoading: Boolean = true,
        val userInfo: String? = null
    ) : UiState

    sealed interface Effect : UiEffect
}
