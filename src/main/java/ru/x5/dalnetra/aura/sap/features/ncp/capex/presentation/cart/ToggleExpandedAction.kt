/*
 * A no-argument callback that flips the shared expanded flag each time it is invoked.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
