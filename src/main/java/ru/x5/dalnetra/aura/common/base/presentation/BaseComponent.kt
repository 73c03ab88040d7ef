/*
 * Declares the app's MVI component contract, narrowing the platform MviComponent to the same
 * intent, state and effect types without adding members.
 */
package ru.x5.dalnetra.aura.common.base.presentation

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface BaseComponent<Intent : UiIntent, State : UiState, Effect : UiEffect> :
    MviComponent<Intent, State, Effect>
