/*
 * Declares the MVI contract for the VPN checker: intents and effects declare no cases and the
 * state carries no data, so the component's work is its background check.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.checker

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface VpnCheckerComponent: MviComponent<VpnCheckerComponent.Intent, VpnCheckerComponent.State, VpnCheckerComponent.Effect>, BackHandlerOwner {
    
    interface Intent: UiIntent
    
    interface Effect: UiEffect
    
    data class State(val none: Unit = Unit): UiState
}
