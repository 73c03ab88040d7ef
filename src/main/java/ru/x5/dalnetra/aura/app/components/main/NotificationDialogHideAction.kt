/*
 * No-argument action that asks the main component to hide its dialog.
 */
package ru.x5.dalnetra.aura.app.components.main

private class NotificationDialogHideAction(
    private val component: DefaultMainComponent,
) : () -> Unit {

    override fun invoke() {
        component.hideDialog()
    }
}
