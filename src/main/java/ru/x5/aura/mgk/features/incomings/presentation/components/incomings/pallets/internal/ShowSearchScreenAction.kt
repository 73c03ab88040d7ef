/*
 * A no-argument callback that asks the component to show the search screen, for use wherever a ()
 * -> Unit is expected.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

internal class ShowSearchScreenAction(
    private val component: DefaultInternalIncomingsPalletsComponent,
) : () -> Unit {
    override fun invoke() {
        component.showSearchScreen()
    }
}
