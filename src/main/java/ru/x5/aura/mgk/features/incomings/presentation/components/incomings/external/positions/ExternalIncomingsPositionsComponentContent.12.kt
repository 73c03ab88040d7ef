/*
 * Builds the bottom-bar buttons for the external incoming positions screen from its state, and
 * provides an empty statistic widget plus previews for the top bar, main content and bottom bar.
 * getButtons reads selection, loading, archive and receipt permission flags and returns an ordered
 * list of ButtonItem values. Small icon buttons are inserted at the front, big buttons follow, and
 * AdditionalMenuButton entries are appended at the end. The previews wrap each piece in HaloTheme
 * with no-op callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_report
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_nullify
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_release
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_scan
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_menu_clean_marks
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_menu_request_cert
import brilerel.features.incomings.presentation.generated.resources.txt_cancel

import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows a HaloStatisticWidget whose three lambda arguments and content are all empty, stretched to
 * full width with m8 horizontal padding; MainContentPreview renders it.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    HaloStatisticWidget(
        {},
        {},
        {},
        modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {}
}

/**
 * Each callback is passed straight into the onClick of the button it belongs to. The returned
 * order matters: an optional kebab icon comes first, then the scan icon or scan button, then the
 * big action buttons, and menu entries come last.
 */
private fun ExternalIncomingsPositionsComponent.State.getButtons(
    onApply: () -> Unit,
    onScan: () -> Unit,
    onCancel: () -> Unit,
    onClear: () -> Unit,
    onReport: () -> Unit,
    onNullifyMarkable: () -> Unit,
    onRequestCert: () -> Unit,
    onShowAdditionalMenu: () -> Unit
): List<ButtonItem> {
    // Selection mode returns early, so scan, release, report and menu items never appear while
    // positions are being picked.
    if (isSelectionState) {
        // The nullify button is disabled until at least one position is checked, for example when
        // nothing has been ticked yet.
        val hasSelected = positions.any { it.isChecked }
        return listOf(
            ButtonItem.BigButton(
                txt = Res.string.txt_cancel,
                leftAlignedText = false,
                enabled = true,
                onClick = onCancel,
            ),
            ButtonItem.BigButton(
                txt = Res.string.receipt_positions_btn_nullify,
                leftAlignedText = true,
                enabled = hasSelected,
                onClick = onClear,
            ),
        )
    }

    // Big buttons are collected first so the code can tell whether any primary action exists
    // before it chooses how to show scanning.
    val buttons = mutableListOf<ButtonItem>()

    if (receipt.canApply) {
        buttons.add(
            ButtonItem.BigButton(
                txt = Res.string.receipt_positions_btn_release,
                leftAlignedText = true,
                enabled = !isLoading,
                onClick = onApply
            )
        )
    }

    if (isArchive) {
        buttons.add(
            ButtonItem.BigButton(
                txt = Res.string.incomings_pallets_report,
                leftAlignedText = true,
                enabled = !isLoading,
                onClick = onReport
            )
        )
    }

    // With no release or report action, scanning becomes the single big button; otherwise it
    // shrinks to an icon at index 0. For example, canApply alone gives [scan icon, release].
    if (buttons.isEmpty()) {
        buttons.add(
            ButtonItem.BigButton(
                txt = Res.string.receipt_positions_btn_scan,
                leftAlignedText = true,
                enabled = !isLoading,
                onClick = onScan
            )
        )
    } else {
        buttons.add(
            0,
            ButtonItem.SmallButton(
                icon = HaloIcons.X24.ScannerBarcode,
                clickable = !isLoading,
                onClick = onScan
            )
        )
    }

    var additionalMenuAsButton = false
    if (buttons.isEmpty() && receipt.canRequestCertificates) {
        additionalMenuAsButton = true
        buttons.add(
            ButtonItem.BigButton(
                txt = Res.string.receipt_positions_menu_request_cert,
                leftAlignedText = true,
                enabled = !isLoading,
                onClick = onRequestCert
            )
        )
    }

    // The kebab icon is clickable even while loading, unlike the other buttons. Example: canApply
    // true and canMarkableNullifyAnyPosition true give [kebab, scan icon, release, clean marks].
    if (canMarkableNullifyAnyPosition || (receipt.canRequestCertificates && !additionalMenuAsButton)) {
        buttons.add(
            0,
            ButtonItem.SmallButton(
                icon = HaloIcons.X24.MenuKebab,
                clickable = true,
                onClick = onShowAdditionalMenu
            )
        )
        // Menu entries are appended only after the kebab is added, so they appear only when the
        // kebab that opens them exists.
        if (canMarkableNullifyAnyPosition) {
            buttons.add(
                ButtonItem.AdditionalMenuButton(
                    txt = Res.string.receipt_positions_menu_clean_marks,
                    onClick = onNullifyMarkable
                )
            )
        }
        if (receipt.canRequestCertificates && !additionalMenuAsButton) {
            buttons.add(
                ButtonItem.AdditionalMenuButton(
                    txt = Res.string.receipt_positions_menu_request_cert,
                    onClick = onRequestCert
                )
            )
        }
    }

    return buttons
}

/**
 * Previews a non-archive top bar with empty click handlers.
 */
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(
            isArchive = false,
            onBackClick = {},
            onMultichoiceClick = {},
            onSortClick = {}
        )
    }
}

@Composable
private fun MainContentPreview() {
    HaloTheme {
        Placeholder()
    }
}

/**
 * Reproduces the list getButtons returns when only canApply is true, with a small scan icon
 * followed by an enabled release button.
 */
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(
            buttons = listOf(
                ButtonItem.SmallButton(
                    icon = HaloIcons.X24.ScannerBarcode,
                    clickable = true,
                    onClick = {}
                ),
                ButtonItem.BigButton(
                    txt = Res.string.receipt_positions_btn_release,
                    leftAlignedText = true,
                    enabled = true,
                    onClick = {}
                )
            )
        )
    }
}
