/*
 * Supplies fixed composable lambdas for the control-CIS scan screen. One previews
 * MarkedProductScanControlCisesContent with constant demo state, a barcode state holding null,
 * isAccepted fixed at false and callbacks that do nothing. This lets the layout render without a
 * view model or a scanner. Another lambda draws a white 24-size cross icon. Two BoxScope lambdas
 * render nothing and serve as empty hardware and camera scanner content.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Each lambda is stored in an object val, so it is built once and every reference gets that same
 * instance rather than a new lambda.
 */
object ComposableSingletons {

  //region MarkedProductScanControlCisesScreen.kt
  object MarkedProductScanControlCisesScreenKt {
    //region preview content
    internal val `lambda$388307389`: @Composable () -> Unit = {
      val demoData = rememberUpdatedState(
        MarkedProductScanControlCisesUIState(
          "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
          "00000",
          1,
          3,
        )
      )

      val barcode = remember { mutableStateOf<UiBarcode?>(null) }

      val isAccepted = rememberUpdatedState(false)

      MarkedProductScanControlCisesContent(
        demoData = demoData,
        barcode = barcode,
        isAccepted = isAccepted,
        onBarcodeScan = {},
        onError = {},
        onConfirm = {},
        onDismiss = {},
      )
    }
    //endregion

    //region close icon
    internal val `lambda$2041045180`: @Composable () -> Unit = {
      Icon(
        icon = AppTheme.icons.x24.cross,
        color = AppTheme.colors.iconWhite,
      )
    }
    //endregion

    //region empty hardware scanner content
    internal val `lambda$1495737246`: @Composable BoxScope.() -> Unit = {}
    //endregion

    //region empty camera scanner content
    internal val `lambda$-1957872182`: @Composable BoxScope.() -> Unit = {}
    //endregion
  }
  //endregion
}
