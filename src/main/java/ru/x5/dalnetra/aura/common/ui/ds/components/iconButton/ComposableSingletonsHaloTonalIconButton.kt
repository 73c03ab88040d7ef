package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus

/**
 * Runs only with a FlowColumnScope receiver; shows the tonal button in its default isActive state,
 * then with enabled false.
 */
internal val HaloTonalIconButtonPreview: @Composable FlowColumnScope.() -> Unit = {
    HaloTonalIconButton(
        onClick = {},
        content = { HaloIcons.X24.plus.Icon() }
    )

    HaloTonalIconButton(
        onClick = {},
        enabled = false,
        content = { HaloIcons.X24.plus.Icon() }
    )
}
