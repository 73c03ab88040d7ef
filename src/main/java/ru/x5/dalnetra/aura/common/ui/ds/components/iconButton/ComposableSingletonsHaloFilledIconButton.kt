package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus

/**
 * Runs only with a FlowColumnScope receiver; shows the filled button in its default isActive
 * state, then with enabled false.
 */
internal val HaloFilledIconButtonPreview: @Composable FlowColumnScope.() -> Unit = {
    HaloFilledIconButton(
        onClick = {},
        content = { HaloIcons.X24.plus.Icon() }
    )

    HaloFilledIconButton(
        onClick = {},
        enabled = false,
        content = { HaloIcons.X24.plus.Icon() }
    )
}
