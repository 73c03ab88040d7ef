/*
 * No-argument callback object that forwards to the component's hideSnackbar.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

private class HideSnackbarAction(private val component: DefaultObtainBagsComponent) :
    () -> Unit {

    override fun invoke() {
        component.hideSnackbar()
    }
}
