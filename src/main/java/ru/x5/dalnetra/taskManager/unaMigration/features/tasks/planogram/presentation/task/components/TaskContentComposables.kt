/*
 * Holds a private composable lambda that draws the X24 printer icon from HaloIcons, tinted with
 * the theme's onSurfaceVariant colour and given a null content description.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val taskContentPrinterIconLambda = @Composable {
    Icon(
        imageVector = HaloIcons.X24.printer,
        tint = HaloTheme.colors.onSurfaceVariant,
        contentDescription = null,
    )
}
