/*
 * Holds one shared composable lambda that draws the 24-size close icon from HaloIcons, tinted with
 * the theme's onSurface color.
 */
package ru.x5.dalnetra.platform.common.features.viewers.pdf.component

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$PdfViewerComponentContentKt` {
    /**
     * Stored as a property, so every caller reuses one lambda instance; the tint is read from
     * HaloTheme each time it composes.
     */
    internal val `lambda$-1949779623`: @Composable (() -> Unit) = {
        HaloIcons.X24.close.Icon(
            tint = HaloTheme.colors.onSurface
        )
    }
}
