/*
 * Shows a modal bottom sheet with two tappable rows, one for printer settings and one for the
 * layout, each with an icon, a localized title and the current name beneath it.
 * PrintSettingsBottomSheet builds both rows from the shared private SelectableItem and wraps each
 * caller callback so a tap first runs that action and then onDismiss. The names may be null and go
 * through getOrDummy before display. A preview renders the two rows without the sheet.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__printer_settings_title
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__template

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printerSettings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

///region PrintSettingsBottomSheet

@Composable
internal fun PrintSettingsBottomSheet(
    onDismiss: () -> Unit,
    onPrinterSettingsClick: () -> Unit,
    onLayoutsSelectClick: () -> Unit,
    printerName: String? = null,
    layoutName: String? = null,
    modifier: Modifier = Modifier
) {
    // The sheet state is remembered, so it survives recomposition while the sheet is shown.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(),
        withNavBarPadding = false,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        // withNavBarPadding is false on the sheet, and this column applies navigationBarsPadding
        // itself and then adds an m4 gap, so the rows sit above the system navigation bar.
        Column(
            Modifier
                .navigationBarsPadding()
                .padding(bottom = HaloTheme.spacings.m4),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Printer row: its value is printerName after getOrDummy. The click lambda is
            // remembered with both callbacks as keys, so SelectableItem gets the same instance
            // across recompositions until one of them changes.
            SelectableItem(
                HaloIcons.X24.printerSettings,
                stringResource(Res.string.features_task_top__printer_settings_title),
                printerName.getOrDummy(),
                remember(onPrinterSettingsClick, onDismiss) {
                    {
                        // The selected action runs before onDismiss, so it is called while the
                        // sheet is still shown; swapping the two calls would close the sheet
                        // first.
                        onPrinterSettingsClick()
                        onDismiss()
                    }
                }
            )

            // Layout row, built the same way as the printer row but with the price-tag icon, the
            // template title and layoutName.
            SelectableItem(
                HaloIcons.X24.priceTag,
                stringResource(Res.string.features_task_top__template),
                layoutName.getOrDummy(),
                remember(onLayoutsSelectClick, onDismiss) {
                    {
                        // Same order as above: start the layout selection first, then dismiss.
                        onLayoutsSelectClick()
                        onDismiss()
                    }
                }
            )
        }
    }
}

///endregion

///region Items

@Composable
private fun SelectableItem(
    icon: ImageVector,
    title: String,
    value: String,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole full-width row is the click target. Because clickable comes before padding, the m8
    // inset on each side can be tapped too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onSelect) { { onSelect() } })
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon has no content description and is tinted with onSurfaceVariant. An m16 end
        // padding separates it from the text.
        Icon(
            imageVector = icon,
            modifier = Modifier.padding(end = HaloTheme.spacings.m16),
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses onSurface and titleMedium, so it stands out above the value.
            Text(
                title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )
            // The value uses the muted onSurfaceVariant color with bodyMedium.
            Text(
                value,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

///endregion

///region Preview

@Preview
@Composable
private fun PrintSettingsBottomSheetPreview() {
    // The preview renders only the two rows inside HaloTheme, without the modal sheet. It uses
    // fixed strings, "-" as values and empty click handlers.
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m4)
        ) {
            SelectableItem(
                HaloIcons.X24.printerSettings,
                "Настройки принтера",
                "-",
                {}
            )

            SelectableItem(
                HaloIcons.X24.priceTag,
                "Шаблон",
                "-",
                {}
            )
        }
    }
}

///endregion
