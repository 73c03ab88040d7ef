package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__dprint_layout_auto_discount_action_print
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__dprint_layout_auto_discount_title
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_category
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.print__dprint_layout_auto_discount_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                HaloIcon(
                    icon = HaloIcons.Outlined.chevron_left,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Scan and print are enabled separately, so either button can be disabled while the other stays
 * active.
 */
@Composable
private fun BottomBar(
    printEnabled: Boolean,
    scanEnabled: Boolean,
    onPrintClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        // The Row's intrinsic minimum height equals its tallest child, here the print button.
        // Without it, fillMaxHeight on the scan button would take the bar's full height constraint
        // instead of matching the print button.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top
        ) {
            // The scan button is square: fillMaxHeight sets its side to the row height and
            // aspectRatio(1f) copies that height into its width.
            HaloCardIconButton(
                onClick = onScanClick,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = if (scanEnabled) HaloTheme.colors.onSurface else HaloTheme.colors.onSurfaceVariant
                ),
                enabled = scanEnabled,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
            ) {
                HaloIcon(
                    icon = HaloIcons.Outlined.qr_code,
                    contentDescription = null,
                )
            }

            // weight(1f) gives the print button all the width left after the square scan button
            // and the m2 gap.
            HaloPrimaryLargeButton(
                onClick = onPrintClick,
                enabled = printEnabled,
                modifier = Modifier.weight(1f)
            ) {
                HaloText(
                    text = stringResource(Res.string.print__dprint_layout_auto_discount_action_print)
                )
            }
        }
    }
}

// region Category Bottom Sheet

@Composable
private fun CategoryBottomSheetContent(
    items: List<String>,
    selectedItem: String?,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Each category string is shown as its own label. Tapping a row passes that same string to
    // onConfirm.
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_select_category),
        selectableItems = items,
        selectedItem = selectedItem,
        itemContent = { it },
        onItemClick = onConfirm,
        onDismiss = onDismiss
    )
}

// endregion
