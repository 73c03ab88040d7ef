/*
 * Reloads dynamic content, and only after that finishes marks full display on the startup timer
 * and then calls onFullDisplay.
 */
package ru.x5.dalnetra.aura.app.components.main

import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer

internal suspend fun DefaultMainComponent.reloadAndMarkFullDisplay() {
    reloadDynamicContent()
    applicationStartupTimer.markFullDisplay()
    onFullDisplay()
}
