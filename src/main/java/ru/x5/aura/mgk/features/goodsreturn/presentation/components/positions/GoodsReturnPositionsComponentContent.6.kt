package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_recreate
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_report
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_action_scan
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dialog_choose_action

import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the additional menu bottom sheet: a title and one menu item per button.
@Suppress("LongMethod")
@Composable
private fun ColumnScope.AdditionalMenuBottomSheetContent(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.goods_return_positions_dialog_choose_action),
            Modifier.fillMaxWidth().padding(bottom = HaloTheme.spacings.m10),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        buttons.forEach { button ->
            MenuItem(
                title = stringResource(button.name),
            ) {
                // The button action runs before the sheet is dismissed.
                button.onClick()
                onDismiss()
            }
        }
    }
}

/**
 * Button order matters: small buttons are inserted at index 0, so icon buttons always precede the
 * big one. Example: non-archive, applicable, recreatable gives [kebab, scan icon, apply, recreate
 * menu entry].
 */
private fun GoodsReturnPositionsComponent.State.getButtons(
    onApply: () -> Unit,
    onScan: () -> Unit,
    onReport: () -> Unit,
    onRecreate: () -> Unit,
    onShowAdditionalMenu: () -> Unit,
): List<ButtonItem> {
    // Without a loaded document, no buttons are shown at all.
    val claim = document ?: return emptyList()
    val enabled = isLoading.not()
    val buttons = mutableListOf<ButtonItem>()
    // Apply needs at least one position; a release or split alone is not enough.
    if ((claim.canBeReleased || claim.canBeSplit) && claim.positionsCount > 0) {
        buttons += ButtonItem.BigButton(
            Res.string.goods_return_positions_action_apply,
            true,
            enabled = enabled,
            onClick = onApply,
        )
    }
    if (isArchive && claim.canBePrinted) {
        buttons += ButtonItem.BigButton(
            Res.string.goods_return_positions_action_report,
            true,
            enabled = enabled,
            onClick = onReport,
        )
    }
    if (isArchive.not()) {
        // Scan is the big button only when neither apply nor report was added; otherwise it
        // shrinks to an icon.
        if (buttons.isEmpty()) {
            buttons += ButtonItem.BigButton(
                Res.string.goods_return_positions_action_scan,
                true,
                enabled = enabled,
                onClick = onScan,
            )
        } else {
            buttons.add(
                0,
                ButtonItem.SmallButton(
                    icon = HaloIcons.X24.ScannerBarcode,
                    enabled = enabled,
                    onClick = onScan,
                )
            )
        }
    }
    // Outside the archive, the list is never empty here, so recreate can be big only for an
    // archived document with no report button.
    val isRecreateButtonBig = claim.canBeRecreated && buttons.isEmpty()
    if (isRecreateButtonBig) {
        buttons += ButtonItem.BigButton(
            Res.string.goods_return_positions_action_recreate,
            true,
            enabled = enabled,
            onClick = onRecreate,
        )
    }

    // When recreate cannot be the big button, it moves into the additional menu behind the kebab
    // icon.
    if (claim.canBeRecreated && isRecreateButtonBig.not()) {
        buttons.add(
            0,
            ButtonItem.SmallButton(
                icon = HaloIcons.X24.MenuKebab,
                enabled = true,
                onClick = onShowAdditionalMenu,
            )
        )

        buttons += ButtonItem.AdditionalMenuButton(
            name = Res.string.goods_return_positions_action_recreate,
            onClick = onRecreate,
        )
    }

    return buttons
}
