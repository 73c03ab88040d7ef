/*
 * Collects every quick-actions block event and handles each in turn, logging a handler failure
 * instead of letting it end collection.
 */
package ru.x5.dalnetra.aura.app.components.main

internal suspend fun DefaultMainComponent.collectQuickActionsOutcomingEvents() {
    quickActionsBlockComponent.outcomingEvents.collect { outcomingEvent ->
        runCatching { handleQuickActionsBlockComponentOutcomingEvent(outcomingEvent) }
            .onFailure { logger.e(it) { "outcoming event handling error" } }
    }
}
