/*
 * Checks whether a notifications banner outgoing event is its Initialized case, answering false
 * for every other event type.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.NotificationsBannerComponent

private suspend fun isNotificationsInitialized(
    event: NotificationsBannerComponent.Events.OutcomingEvent,
): Boolean = event is NotificationsBannerComponent.Events.OutcomingEvent.Initialized
