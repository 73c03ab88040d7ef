/*
 * Holds reusable composable lambdas as top-level values: several empty slots, a left-arrow icon, a
 * back button built on that icon, and a fixed subtitle text styled from the theme. Each value is
 * created once, so callers pass the same lambda instance every time instead of building a new one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Renders nothing and can fill any composable slot that must be given but should stay empty.
 */
internal val EmptyContent54: @Composable () -> Unit = {
}

internal val EmptyContent74: @Composable () -> Unit = {
}

internal val EmptyContent106: @Composable () -> Unit = {
}

internal val EmptyContent107: @Composable () -> Unit = {
}

internal val EmptyContent124: @Composable () -> Unit = {
}

/**
 * Serves as the content slot of BackButton below.
 */
internal val BackIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.ArrowLeft)
}

// Back button with a no-op click handler
internal val BackButton: @Composable () -> Unit = {
    IconButton(onClick = {}, content = BackIcon)
}

/**
 * Takes typography and color from HaloTheme, so the text follows the theme active where it is
 * placed.
 */
internal val SubstatusTitle: @Composable () -> Unit = {
    Text(
        text = "Сабстатус просчет",
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.onSurface,
    )
}
