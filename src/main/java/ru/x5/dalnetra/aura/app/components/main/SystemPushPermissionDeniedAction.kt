/*
 * No-argument action that makes the main component show its notification dialog.
 */
package ru.x5.dalnetra.aura.app.components.main

private class SystemPushPermissionDeniedAction(
    private val component: DefaultMainComponent,
) : () -> Unit {

    override fun invoke() {
        component.showNotificatonDialog()
    }

}
