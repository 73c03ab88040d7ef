/*
 * Declares the MVI contract for the force-update check component: a single stateless State object
 * plus open Intent and Effect interfaces, so this contract itself defines no concrete intents or
 * effects.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ForceUpdateCheckComponent :
    MviComponent<ForceUpdateCheckComponent.Intent, ForceUpdateCheckComponent.State, ForceUpdateCheckComponent.Effect> {

    data object State : UiState

    interface Intent : UiIntent

    interface Effect : UiEffect
}
