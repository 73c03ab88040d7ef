/*
 * Suspending callable that shows the stored initMessage in the component's info snackbar and
 * returns once that call completes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

internal class InitMessageSnackbar(private val component: DefaultReclamationQuantityPositionsComponent, private val initMessage: String) {
    suspend operator fun invoke() {
        component.showInfoSnackbar(initMessage)
    }
}
