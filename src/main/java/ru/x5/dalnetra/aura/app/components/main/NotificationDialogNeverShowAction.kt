/*
 * No-argument action that forwards a never-show click on the explanation push dialog to the main
 * component.
 */
package ru.x5.dalnetra.aura.app.components.main

private class NotificationDialogNeverShowAction(
    private val component: DefaultMainComponent,
) : () -> Unit {

    override fun invoke() {
        component.handleExplanationPushDialogPermissionNeverShowClicked()
    }
}
