package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_cancel_certificates
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_cancel_shipment
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_confirm_in_gis
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_finish
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_report
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_request_certificates
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_reset_errors
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_scan
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_sign_driver
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_choose_action
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, so every
    // entry is reachable without dragging.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        state,
        true,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m10),
                text = stringResource(Res.string.shipment_position_overview_choose_action),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )

            // Entries appear in the order getButtons added them to the additional menu.
            buttons.forEach { item ->
                MenuItem(
                    text = stringResource(item.name),
                    onClick = remember(item, onDismiss) {
                        // The entry's action runs first, then the sheet is dismissed, for every
                        // entry.
                        return@remember {
                            item.onClick()
                            onDismiss()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Builds the action row for the shipment. The order is fixed: kebab (only when the menu is
 * non-empty), scan icon, big buttons, then the menu entries themselves. The list is empty when the
 * shipment is not editable, not releasable, and has neither driver sign nor report pending.
 */
private fun ShipmentPositionOverviewComponent.State.getButtons(
    onScan: () -> Unit,
    onApply: () -> Unit,
    onFinish: () -> Unit,
    onReport: () -> Unit,
    onConfirmInGis: () -> Unit,
    onSignDriver: () -> Unit,
    onRequestCertificates: () -> Unit,
    onResetErrors: () -> Unit,
    onCancelCertificates: () -> Unit,
    onCancelShipment: () -> Unit,
    onShowAdditionalMenu: () -> Unit,
): List<ButtonItem> {
    // Loading disables only the scan icon and big buttons; the kebab is always enabled and menu
    // entries carry no enabled flag.
    val isEnabled = !isLoading
    val isEditable = shipment.isShipmentEditable
    val additionalMenu = buildList<ButtonItem.AdditionalMenuButton> {
        // Apply is the only menu entry that does not require isEditable.
        if (shipment.isShipmentReleasable) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_apply,
                    onClick = onApply,
                ),
            )
        }
        if (isEditable && shipment.isNeedRequestCertificates) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_request_certificates,
                    onClick = onRequestCertificates,
                ),
            )
        }
        if (isEditable && shipment.hasToFinishShipment) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_finish,
                    onClick = onFinish,
                ),
            )
        }
        if (isEditable && shipment.isNeedConfirmInGis) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_confirm_in_gis,
                    onClick = onConfirmInGis,
                ),
            )
        }
        if (isEditable && shipment.canResetErrors) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_reset_errors,
                    onClick = onResetErrors,
                ),
            )
        }
        if (isEditable && shipment.canCancelCertificates) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_cancel_certificates,
                    onClick = onCancelCertificates,
                ),
            )
        }
        if (isEditable && shipment.isCancellableShipment) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_cancel_shipment,
                    onClick = onCancelShipment,
                ),
            )
        }
    }

    return buildList {
        // Enabled regardless of isLoading, so the menu can still be opened while loading.
        if (additionalMenu.isNotEmpty()) {
            add(
                element = ButtonItem.SmallButton(
                    icon = HaloIcons.X24.MenuKebab,
                    isEnabled = true,
                    onClick = onShowAdditionalMenu,
                ),
            )
        }

        // Scan becomes a small icon when driver sign or report take the big buttons
        val hasScanIcon = shipment.waitingDriverSign || shipment.isReportAvailable
        if (isEditable && hasScanIcon) {
            add(
                element = ButtonItem.SmallButton(
                    icon = HaloIcons.X24.ScannerBarcode,
                    isEnabled = isEnabled,
                    onClick = onScan,
                ),
            )
        }

        val mainButtons = buildList {
            // Scan is a big button only when it is not already an icon. For example, editable with
            // no driver sign or report gives one big primary Scan. With both driver sign and
            // report pending, Sign is primary, Report is secondary and Scan is an icon.
            if (isEditable && !hasScanIcon) {
                add(
                    element = Res.string.shipment_position_overview_action_scan to onScan,
                )
            }
            if (shipment.waitingDriverSign) {
                add(
                    element = Res.string.shipment_position_overview_action_sign_driver to onSignDriver,
                )
            }
            if (shipment.isReportAvailable) {
                add(
                    element = Res.string.shipment_position_overview_action_report to onReport,
                )
            }
        }

        mainButtons
            .forEachIndexed { index, (label, listener) ->
                add(
                    element = ButtonItem.BigButton(
                        text = label,
                        isPrimary = index == 0,
                        isEnabled = isEnabled,
                        onClick = listener,
                    ),
                )
            }

        // Menu entries go last, after the visible buttons, in the order they were added above.
        addAll(elements = additionalMenu)
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.shipment_position_overview_title),
        navigationAction = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(imageVector = HaloIcons.X24.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(
                onClick = onSortClick,
            ) {
                Icon(imageVector = HaloIcons.X24.Sort, contentDescription = null)
            }
        },
    )
}
