/*
 * Holds fixed composable lambdas: one renders a DialogsHistoryHeader with a placeholder title and
 * no-op click handlers, and two others each render a single close or left-arrow icon.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

internal object `ComposableSingletons$DialogsHistoryHeaderKt` {
    /**
     * Both click callbacks are empty, so tapping either header icon has no effect.
     */
    internal val `lambda$_442075489`: @Composable () -> Unit = {
        DialogsHistoryHeader(
            title = "Title",
            onLeadingIconClick = {},
            onTrailingIconClick = {}
        )
    }

    internal val `lambda$927537785`: @Composable () -> Unit = { Icon(icon = HaloIcons.X24.close) }

    internal val `lambda$_1475886650`: @Composable () -> Unit = { Icon(icon = HaloIcons.X24.arrowLeft) }
}
