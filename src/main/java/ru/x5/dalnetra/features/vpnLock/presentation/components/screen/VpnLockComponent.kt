/*
 * Defines the contract for a VPN lock screen as an MVI screen component, tying its intent, state,
 * effect and route types to the screen base and adding back-press handling.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.screen

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface VpnLockComponent :
    ScreenMviComponent<VpnLockComponent.Intent, VpnLockComponent.State, VpnLockComponent.Effect, VpnLockComponent.Route>,
    BackHandlerOwner {

    /**
     * The state holds no data; the Unit property exists only because a Kotlin data class needs at
     * least one constructor property.
     */
    data class State(
        val none: Unit = Unit,
    ) : UiState

    sealed interface Intent : UiIntent
    sealed interface Effect : UiEffect
    sealed interface Route : UiRoute
}
