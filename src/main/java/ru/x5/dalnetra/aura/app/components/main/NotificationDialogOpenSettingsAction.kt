/*
 * No-argument action that forwards an open-settings click on the explanation push dialog to the
 * main component.
 */
package ru.x5.dalnetra.aura.app.components.main

private class NotificationDialogOpenSettingsAction(
    private val component: DefaultMainComponent,
) : () -> Unit {

    override fun invoke() {
        component.handleExplanationPushDialogPermissionOpenSettingsClicked()
    }
}
