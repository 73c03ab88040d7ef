/*
 * Passes each temporary store block event to its handler without catching handler exceptions.
 */
package ru.x5.dalnetra.aura.app.components.main

internal suspend fun DefaultMainComponent.collectTemporaryStoreOutcomingEvents() {
    temporaryStoreBlockComponent.outcomingEvents.collect(::handleTemporaryStoreBlockOutcomingEvent)
}
