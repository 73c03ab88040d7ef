/*
 * Returns true only for the quick actions block's Initialized outgoing event; every other outgoing
 * event yields false.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.QuickActionsBlockComponent

private suspend fun isQuickActionsInitialized(
    event: QuickActionsBlockComponent.Events.OutcomingEvent,
): Boolean {
    return event is QuickActionsBlockComponent.Events.OutcomingEvent.Initialized
}
