/*
 * Keeps nine composable lambdas as fixed values in one object, so each access returns the same
 * lambda instance. Five of them draw a single 24-size icon: arrow-left, barcode scanner, QR-code
 * scanner, apple and search. Two BoxScope lambdas render TopAreaContent, and two RowScope lambdas
 * are empty.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.fruitApple
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerQrcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared composable lambdas used by the write-off scanner component content.
 */
internal object ComposableSingletonsWriteOffScannerComponentContent {
  /**
   * Only this icon sets a tint, the theme's onPrimary color; the other icons pass no tint.
   */
  val `lambda-1`: @Composable (() -> Unit) = @Composable {
    Icon(icon = HaloIcons.X24.arrowLeft, tint = HaloTheme.colors.onPrimary)
  }
  /**
   * lambda-2 and lambda-4 have identical bodies, each rendering TopAreaContent inside a BoxScope.
   */
  val `lambda-2`: @Composable (BoxScope.() -> Unit) = @Composable {
    TopAreaContent()
  }
  /**
   * Empty RowScope content, as is lambda-5, so a slot given either emits nothing.
   */
  val `lambda-3`: @Composable (RowScope.() -> Unit) = @Composable {
  }
  val `lambda-4`: @Composable (BoxScope.() -> Unit) = @Composable {
    TopAreaContent()
  }
  val `lambda-5`: @Composable (RowScope.() -> Unit) = @Composable {
  }
  val `lambda-6`: @Composable (() -> Unit) = @Composable {
    Icon(icon = HaloIcons.X24.scannerBarcode)
  }
  val `lambda-7`: @Composable (() -> Unit) = @Composable {
    Icon(icon = HaloIcons.X24.scannerQrcode)
  }
  val `lambda-8`: @Composable (() -> Unit) = @Composable {
    Icon(icon = HaloIcons.X24.fruitApple)
  }
  val `lambda-9`: @Composable (() -> Unit) = @Composable {
    Icon(icon = HaloIcons.X24.search)
  }
}
