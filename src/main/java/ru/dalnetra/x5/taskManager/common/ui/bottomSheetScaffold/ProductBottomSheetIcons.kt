/*
 * Maps the product bottom sheet's three icon names onto 24-dp HaloIcons, each drawn with the given
 * tint. The HaloTheme.Icon extension makes these functions reachable from the theme.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentList
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The icons the product bottom sheet draws, reached as `HaloTheme.Icon.Name(tintColor)`.
 */
internal object ProductBottomSheetIcons {
    /**
     * Each function passes its modifier and tint straight to the icon's Icon call and draws
     * nothing else.
     */
    @Composable
    fun BarcodeScanner(tintColor: Color, modifier: Modifier = Modifier) =
        HaloIcons.X24.scannerBarcode.Icon(modifier = modifier, tint = tintColor)

    /**
     * History draws the clock icon.
     */
    @Composable
    fun History(tintColor: Color, modifier: Modifier = Modifier) =
        HaloIcons.X24.clock.Icon(modifier = modifier, tint = tintColor)

    /**
     * Gantt draws the documentList icon.
     */
    @Composable
    fun Gantt(tintColor: Color, modifier: Modifier = Modifier) =
        HaloIcons.X24.documentList.Icon(modifier = modifier, tint = tintColor)
}

/**
 * Every read returns the same object, so the icons hold no theme state.
 */
internal val HaloTheme.Icon: ProductBottomSheetIcons
    get() = ProductBottomSheetIcons
