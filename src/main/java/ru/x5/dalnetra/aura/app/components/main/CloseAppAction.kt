/*
 * No-argument action that calls the platform closeApp utility when invoked.
 */
package ru.x5.dalnetra.aura.app.components.main

import ru.x5.dalnetra.platform.core.utils.closeApp

private object CloseAppAction : () -> Unit {

    override fun invoke() {
        closeApp()
    }
}
