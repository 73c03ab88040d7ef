/*
 * Back callback that forwards each invocation to onBackClicked on the root component captured at
 * construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

internal class SearchEvsdFilterBackHandler(
    private val root: DefaultIncomingsRootComponent,
) : () -> Unit {
    override fun invoke() {
        root.onBackClicked()
    }
}
