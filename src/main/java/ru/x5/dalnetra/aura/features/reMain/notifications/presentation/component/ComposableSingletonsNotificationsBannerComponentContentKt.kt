/*
 * Stores the banner's composable lambdas as properties of one object. Each lambda is created once,
 * when the object initializes, and every caller then shares that same instance. The preview lambda
 * renders NotificationsBannerComponentContent directly and needs no component behind it.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import aura.features.remain.notifications.presentation.generated.resources.Res
import aura.features.remain.notifications.presentation.generated.resources.banner_grant_permission

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

/**
 * State(true) sets isVisible for the preview. Both callbacks are wrapped in remember, so every
 * recomposition passes the same empty lambda rather than a new one.
 */
object ComposableSingletonsNotificationsBannerComponentContentKt {
    // Label of the grant button
    internal val grantButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.banner_grant_permission))
    }

    // Close icon of the banner
    internal val closeIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close)
    }

    // Visible banner with no-op callbacks
    internal val preview: @Composable () -> Unit = {
        NotificationsBannerComponentContent(
            NotificationsBannerComponent.State(true),
            remember { {} },
            remember { {} },
        )
    }
}
