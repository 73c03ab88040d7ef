/*
 * Holds two ready-made composable icon slots, a left arrow and a trash bin, each drawn at the 24
 * size with no content description and tinted with the theme's onSurface color.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object MarkingPositionDetailsComponentContentIcons {
    /**
     * The tint is read inside the lambda, so it is resolved each time the icon is composed rather
     * than once when the object is created.
     */
    val arrowLeftIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.arrowLeft,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface
        )
    }
    /**
     * Uses the same pattern as the arrow, differing only in the glyph.
     */
    val trashBinIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.trashBin,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface
        )
    }
}
