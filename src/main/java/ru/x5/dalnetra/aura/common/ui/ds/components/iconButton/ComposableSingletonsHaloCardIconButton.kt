package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus

/**
 * Needs a FlowColumnScope receiver to run; draws the card button with its default enabled, then
 * with enabled false.
 */
internal val HaloCardIconButtonPreview: @Composable FlowColumnScope.() -> Unit = {
    HaloCardIconButton(
        onClick = {},
        content = { HaloIcons.X24.plus.Icon() }
    )

    HaloCardIconButton(
        onClick = {},
        enabled = false,
        content = { HaloIcons.X24.plus.Icon() }
    )
}
