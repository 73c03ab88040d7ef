/*
 * No-argument action that pops the top configuration off the filter navigation stack, keeping the
 * root entry, and finishes with a completion callback that does nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import com.arkivanov.decompose.router.stack.StackNavigation

internal class ScannerPopAction(
    private val navigation: StackNavigation<DefaultIncomingsFilterRootComponent.Config>,
) : () -> Unit {
    override fun invoke() {
        navigation.navigate(
            ScannerDefaultPop,
            ScannerDefaultCallback(),
        )
    }
}
