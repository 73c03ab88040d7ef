/*
 * Holds one shared composable lambda, so a single instance that draws the left arrow icon is
 * reused.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview.content

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * Внутренние хранилища composable-lambda'; не применять вручную.
 */
internal object `ComposableSingletons$HealthWebViewComponentContentKt` {
    /**
     * Takes no parameters and keeps no state; it draws only the 24-size left arrow from HaloIcons.
     */
    internal val `lambda$-1723705625`: @Composable () -> Unit =
            { Icon(HaloIcons.X24.ArrowLeft) }
}
