/*
 * Shows a bottom sheet for clearing the scans of one shipment position. It draws a banner, the
 * position details, a start-scan button and, while loading, an overlay over the content.
 * Everything on screen comes from the component's current `State`. Dismissing the sheet posts
 * `Back` and pressing the button posts `StartScan`, so the component handles every action.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_scan_alcohol_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_scan_button
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_scan_cis_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ClearBottomSheet
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.PositionInfo
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ShipmentPositionClearScanComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(
        component = this,
    ) {
        // The dismiss lambda is remembered with the component as its key, so recompositions reuse
        // one lambda until the component itself changes.
        ClearBottomSheet(
            onDismiss = remember(this@Content) {
                { postIntent(ShipmentPositionClearScanComponent.Intent.Back) }
            },
        ) {
            // The state is read once here, and every widget below uses this one snapshot for the
            // current composition.
            val state: ShipmentPositionClearScanComponent.State = uiState.value

            // A Box is used so the loading overlay can stack above the column. The caller's
            // modifier applies only to this outer Box.
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Banner choice: with no message, an attention banner shows the scan-type
                    // title. An error message shows a negative banner with that title above the
                    // message. A non-error message shows an attention banner with the message
                    // alone.
                    if (state.message != null) {
                        if (state.isError) {
                            HaloNegativeBanner(
                                modifier = Modifier.fillMaxWidth(),
                                text = state.message,
                                title = title(state.scanType),
                            )
                        } else {
                            HaloAttentionBanner(
                                modifier = Modifier.fillMaxWidth(),
                                text = state.message,
                            )
                        }
                    } else {
                        HaloAttentionBanner(
                            modifier = Modifier.fillMaxWidth(),
                            text = title(state.scanType),
                        )
                    }

                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                    PositionInfo(state.position)

                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                    HaloFixedButtonBar(
                        containerColor = HaloTheme.colors.onPrimary,
                    ) {
                        // The weight makes the button fill the bar. It is disabled while loading,
                        // so `StartScan` cannot be posted during a pending load.
                        HaloPrimaryLargeButton(
                            modifier = Modifier.weight(1F),
                            enabled = !state.isLoading,
                            onClick = remember(this@Content) {
                                { postIntent(ShipmentPositionClearScanComponent.Intent.StartScan) }
                            },
                        ) {
                            Text(text = stringResource(Res.string.shipment_position_clear_scan_button))
                        }
                    }
                }

                // The overlay is declared after the Column inside the Box, so it draws on top of
                // the banner, position details and button.
                if (state.isLoading) LoadingOverlay()
            }
        }
    }
}

/**
 * Maps each scan type to its localized title. The `when` is exhaustive with no else branch, so any
 * new `ScanType` value needs a branch here before this compiles.
 */
@Composable
private fun title(scanType: ShipmentPositionClearScanComponent.ScanType): String {
    return when (scanType) {
        ShipmentPositionClearScanComponent.ScanType.ALCOHOL_STAMP -> stringResource(Res.string.shipment_position_clear_scan_alcohol_title)
        ShipmentPositionClearScanComponent.ScanType.CIS -> stringResource(Res.string.shipment_position_clear_scan_cis_title)
    }
}
