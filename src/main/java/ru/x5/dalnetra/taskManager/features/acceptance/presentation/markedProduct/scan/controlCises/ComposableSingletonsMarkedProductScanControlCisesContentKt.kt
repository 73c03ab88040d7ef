/*
 * Keeps composable lambdas as values of a single object, so each one is created once and reused
 * wherever it is referenced.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by the control CIS scan screen content
internal object ComposableSingletonsMarkedProductScanControlCisesContentKt {
    /**
     * Renders the X24 close icon in the theme's onSurface color, with both remaining arguments
     * passed as null.
     */
    val lambda846556021: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close, null, HaloTheme.colors.onSurface, null)
    }

    /**
     * Empty row content that draws nothing where a RowScope slot must be filled.
     */
    val lambda1431599562: @Composable RowScope.() -> Unit = {}

    /**
     * A second empty RowScope slot, kept separate from the one above.
     */
    val lambda29157328: @Composable RowScope.() -> Unit = {}
}
