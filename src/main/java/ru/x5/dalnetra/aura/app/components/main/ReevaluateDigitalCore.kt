/*
 * Delegates to the digital core bootstrapper's reevaluate, suspending until it returns.
 */
package ru.x5.dalnetra.aura.app.components.main

internal suspend fun DefaultMainComponent.reevaluateDigitalCore() {
    digitalCoreBootstrapper.reevaluate()
}
