/*
 * Turns a NotificationsBannerComponent into a callable composable slot that displays the
 * notifications banner's Content using the Modifier it receives.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.Content
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.NotificationsBannerComponent

internal class NotificationsBannerSlot(
    private val notificationsBannerComponent: NotificationsBannerComponent
) {
    /**
     * The Modifier is passed through unchanged, so sizing and placement are decided entirely by
     * the caller.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        notificationsBannerComponent.Content(modifier)
    }
}
