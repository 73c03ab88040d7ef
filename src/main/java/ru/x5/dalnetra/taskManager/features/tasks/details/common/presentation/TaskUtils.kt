/*
 * Maps a task priority to an icon and a theme color, and picks the display text for a task type
 * wrapper. The icon and color extensions are composable; iconColor reads HaloTheme.colors, so it
 * must run inside composition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x16.tilde
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowUp
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.equal
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.flashOn
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

@Deprecated("")
@Composable
fun UiTaskPriority.icon(): ImageVector {
    // The when covers every enum value without an else, so a new priority will not compile until
    // it is mapped here.
    return when (this) {
        UiTaskPriority.CRITICAL -> HaloIcons.X16.flashOn
        UiTaskPriority.HIGH -> HaloIcons.X16.arrowUp
        UiTaskPriority.MEDIUM -> HaloIcons.X16.equal
        UiTaskPriority.LOW -> HaloIcons.X16.arrowDown
        // NONE is the only value drawn from the legacy icon set.
        UiTaskPriority.NONE -> LegacyIcons.X16.tilde
    }
}

@Deprecated("")
@Composable
fun UiTaskPriority.iconColor(): Color {
    return when(this) {
        // CRITICAL and HIGH share the error color, so only their icons tell them apart.
        UiTaskPriority.CRITICAL -> HaloTheme.colors.error
        UiTaskPriority.HIGH -> HaloTheme.colors.error
        UiTaskPriority.MEDIUM -> HaloTheme.colors.ext.color3
        // LOW and NONE share one color.
        UiTaskPriority.LOW -> HaloTheme.colors.fixed.onPrimaryFixedVariant
        UiTaskPriority.NONE -> HaloTheme.colors.fixed.onPrimaryFixedVariant
    }
}

@Deprecated("")
@Composable
fun UiTaskTypeWrapper.string(): String? {
    // The name wins over the description, and an empty string counts as missing. For example, name
    // "" with description "Audit" gives "Audit", and null or empty in both gives null.
    return when {
        name.isNullOrEmpty().not() -> name
        description.isNullOrEmpty().not() -> description
        else -> null
    }
}
