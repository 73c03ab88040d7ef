/*
 * Wraps the component's hideSnackbar as a plain no-argument callback.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

internal class HideSnackbarAction(
    private val component: DefaultObtainBagsBagDetailsComponent
) : () -> Unit {

    override fun invoke() {
        component.hideSnackbar()
    }
}
