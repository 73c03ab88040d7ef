/*
 * Returns true only when the header block's outgoing event is its Initialized case; any other
 * event gives false.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.HeaderBlockComponent

private suspend fun isHeaderInitialized(
    event: HeaderBlockComponent.Events.OutcomingEvent,
): Boolean {
    return event is HeaderBlockComponent.Events.OutcomingEvent.Initialized
}
