/*
 * Holds shared composable lambdas for printer setting rows: two identical chevron icons usable as
 * row content, and a sample column of seven printer setting rows built from fixed data with no-op
 * callbacks.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinterSettings
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$PrinterSettingKt` {
  /**
   * Both chevron lambdas draw the same right-pointing icon, and each has a RowScope receiver so it
   * can fill a row slot.
   */
  internal val `lambda$682412849`: @Composable RowScope.() -> Unit =
      @Composable {
        Icon(HaloIcons.X24.chevron1Right)
      }

  internal val `lambda$54915516`: @Composable RowScope.() -> Unit =
      @Composable {
        Icon(HaloIcons.X24.chevron1Right)
      }

  // Preview: printer settings in every name/flag/layout combination
  internal val `lambda$_730013545`: @Composable () -> Unit =
      @Composable {
        // A themed background and horizontal spacing frame the rows, which sit top-aligned and
        // start-aligned.
        Column(modifier =
            Modifier.background(HaloTheme.colors.background)
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          PrinterSetting(
              UiPrinterSettings("Live Printer", true, true,
              UiLayoutGroupType.ALL_LAYOUT), {}, {})
          PrinterSetting(
              UiPrinterSettings("Live Printer", false, true,
              UiLayoutGroupType.SMALL_LAYOUT), {}, {})
          // Both flags are false here with the small layout group, the only row where neither flag
          // is set.
          PrinterSetting(
              UiPrinterSettings("Live Printer", false, false,
              UiLayoutGroupType.SMALL_LAYOUT), {}, {})
          // A null name with both flags true shows a row without a printer name, once for each
          // layout group here and in the last row.
          PrinterSetting(
              UiPrinterSettings(null, true, true,
              UiLayoutGroupType.ALL_LAYOUT), {}, {})
          PrinterSetting(
              UiPrinterSettings("Live Printer", true, true,
              UiLayoutGroupType.SMALL_LAYOUT), {}, {})
          PrinterSetting(
              UiPrinterSettings("Live Printer", true, false,
              UiLayoutGroupType.ALL_LAYOUT), {}, {})
          PrinterSetting(
              UiPrinterSettings(null, true, true,
              UiLayoutGroupType.SMALL_LAYOUT), {}, {})
        }
      }
}
