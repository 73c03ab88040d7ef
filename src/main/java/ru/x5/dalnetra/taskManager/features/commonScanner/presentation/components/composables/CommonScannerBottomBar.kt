/*
 * Draws the scanner's bottom bar as one full-width row, with optional icon buttons first and a
 * primary button that takes the rest of the width. The isBottomBarExtraButtonsEnabled flag gates
 * both icon buttons, and the printer icon also needs mobilePrinterSettings to be null. Clicks go
 * straight to the caller's lambdas, and no state is kept here.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Settings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun CommonScannerBottomBar(
    mobilePrinterSettings: Printer?,
    isBottomBarExtraButtonsEnabled: Boolean,
    onLayoutSettingsClick: () -> Unit,
    onAddPrintQueueClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, with fill, background and padding chained after it.
    // spacedBy puts an m8 gap between neighbouring buttons.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the flag is false, only the save button is drawn, so the two icon lambdas can't be
        // triggered.
        if (isBottomBarExtraButtonsEnabled) {
            HaloIconButton(
                onClick = onLayoutSettingsClick,
            ) {
                // A null contentDescription leaves the icon without an accessibility label.
                Icon(
                    imageVector = HaloIcons.X24.Settings,
                    contentDescription = null,
                )
            }
            // The print queue button is only offered when no mobile printer is configured
            if (mobilePrinterSettings == null) {
                HaloIconButton(
                    onClick = onAddPrintQueueClick,
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.PrinterPlus,
                        contentDescription = null,
                    )
                }
            }
        }
        // weight(1f) makes this button fill whatever width the zero, one or two icon buttons leave
        // in the row.
        HaloPrimarySmallButton(
            onClick = onSaveClick,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = "СФОРМИРОВАТЬ")
        }
    }
}
