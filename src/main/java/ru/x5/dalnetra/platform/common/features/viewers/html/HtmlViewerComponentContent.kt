package ru.x5.dalnetra.platform.common.features.viewers.html

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * contentDescription is null, so the icon gives screen readers no label; the clickable wrapper
 * must supply one.
 */
val closeIconLambda: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.Close,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface,
    )
}
