/*
 * No-argument action that asks the main component to hide its snackbar.
 */
package ru.x5.dalnetra.aura.app.components.main

private class OnExceptionHideSnackbarAction(
    private val component: DefaultMainComponent,
) : () -> Unit {

    override fun invoke() {
        component.hideSnackbar()
    }

}
