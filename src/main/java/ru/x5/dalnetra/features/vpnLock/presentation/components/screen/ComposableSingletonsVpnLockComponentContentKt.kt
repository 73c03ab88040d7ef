/*
 * Holds two composable lambdas: one renders VpnLockComponentContent with a default State, and the
 * other wraps that first lambda in a material3 Surface.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVpnLockComponentContentKt {

    val lambda1826890054: @Composable () -> Unit = {
        VpnLockComponentContent(VpnLockComponent.State())
    }

    val lambda1137759263: @Composable () -> Unit = {
        Surface(content = lambda1826890054)
    }
}
