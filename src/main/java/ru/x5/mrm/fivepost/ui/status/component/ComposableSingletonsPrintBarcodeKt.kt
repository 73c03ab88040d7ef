/*
 * Stored composable lambdas for the print-barcode part of the status screen. Three of them are
 * small fragments: a section header, a list divider and a close icon. The other two feed
 * PrintBarcode with sample data. Both samples use a fixed parcel number and a remembered
 * selected-printer state that starts as null, so nothing is expanded at first. Their cancel action
 * does nothing, and their print action only writes to standard output.
 */
package ru.x5.mrm.fivepost.ui.status.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.ui.component.FivePostDivider
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState
import ru.x5.mrm.resources.R

object ComposableSingletonsPrintBarcodeKt {
  /**
   * The header is padded by the theme side offset and drawn in overline style with the secondary
   * text colour.
   */
  internal val `lambda$816133248`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.five_post_status_print_barcode_header), modifier =
              Modifier.padding(AppTheme.dimens.offset.side), style = AppTheme.typography.overline, color =
              AppTheme.colors.textSecondary)
  }


  /**
   * The LazyItemScope receiver lets this be used directly as an item body in a lazy list.
   */
  internal val `lambda$-677242106`: @Composable LazyItemScope.() -> Unit = {
        FivePostDivider()
  }

  /**
   * The cross icon uses the primary icon colour key.
   */
  internal val `lambda$56168148`: @Composable () -> Unit = {
        AppTheme.icons.x24.cross.Icon(colorKey = AppTheme.colors.iconPrimary)
  }

  /**
   * There is one printer of each type, and only the THERMO one has its flag set to true. The print
   * callback logs the menu status count along with the chosen printer.
   */
  internal val `lambda$-1337413846`: @Composable () -> Unit = {
        val stateList: List<FivePostPrinter> = listOf(FivePostPrinter("Live Printer",
              FivePostPrinter.Type.SYSTEM, false), FivePostPrinter("Mars Printer",
              FivePostPrinter.Type.MOBILE, false), FivePostPrinter("Upiter Printer",
              FivePostPrinter.Type.THERMO, true))
        val parcel = "123456789054321"
        val expanded = remember { mutableStateOf<FivePostPrinter?>(null) }
        val onCancel = { }
        val onPrint = { printer: FivePostPrinter ->
        println("Count ${FivePostMenuUIState.Group.SectionInfo.Status.count}, Printer $printer")
        }
        PrintBarcode(parcel, stateList, null, expanded, onCancel, false, onPrint)
  }

  /**
   * The range 0..19 gives twenty MOBILE printers, all with the flag false, so the long-list layout
   * gets exercised.
   */
  internal val `lambda$-909369056`: @Composable () -> Unit = {
        val stateList: List<FivePostPrinter> = (0 .. 19).map {
        // Each printer name carries its index, for example "Printer 7".
        FivePostPrinter("Printer $it", FivePostPrinter.Type.MOBILE, false)
        }
        val parcel = "123456789054321"
        val expanded = remember { mutableStateOf<FivePostPrinter?>(null) }
        val onCancel = { }
        val onPrint = { printer: FivePostPrinter ->
        println("Printer $printer")
        }
        PrintBarcode(parcel, stateList, null, expanded, onCancel, false, onPrint)
  }
}
