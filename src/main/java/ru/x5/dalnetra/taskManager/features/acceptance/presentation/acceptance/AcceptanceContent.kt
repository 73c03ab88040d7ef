package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A null contentDescription leaves the icon unlabelled for accessibility, so any label must come
 * from the enclosing control.
 */
internal val AcceptanceBackIcon: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.ArrowLeft,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface,
    )
}
