package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus

// Bottom bar with the scan button and the actions available for the current status.
@Composable
private fun StatusBottomBar(
    status: UiStatus?,
    isBarcodeLinkEnabled: Boolean,
    onScan: () -> Unit,
    onObtain: () -> Unit,
    onReturn: () -> Unit,
    onPrint: () -> Unit,
    onChangeShelf: () -> Unit,
) {
    Surface(
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m5,
                    vertical = HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HaloIconButton(
                onClick = onScan,
                modifier = Modifier.testTag("StatusScreenContent_ScanButton"),
                icon = { HaloIcon(Icons.BarcodeScan) },
            )

            // With no status loaded, only the scan button is shown.
            if (status != null) {
                // weight(1f) gives the action buttons all the width left after the scan button.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top,
                ) {
                    when (status.type) {
                        Status.Type.REGULAR -> {
                            if (status.isShelfUpdatingPossible) {
                                ChangeShelfButton(onChangeShelf)
                            }
                            // The !isShelfUpdatingPossible check keeps Obtain and Change shelf
                            // from both appearing, so a REGULAR status shows at most one action.
                            if (status.isReceivingPossible && !status.isShelfUpdatingPossible) {
                                ObtainButton(onObtain)
                            }
                        }
                        Status.Type.SPECIAL -> {
                            if (status.needPrintBarcode) {
                                PrintButton(onPrint)
                            }
                            // Same exclusion as in REGULAR, and Obtain is also hidden whenever
                            // isBarcodeLinkEnabled is true. Print can still appear next to either
                            // button.
                            if (!isBarcodeLinkEnabled && status.isReceivingPossible &&
                                !status.isShelfUpdatingPossible) {
                                // Here the click goes to onReturn, while the label stays the
                                // obtain string from ObtainButton.
                                ObtainButton(onReturn)
                            }
                            if (status.isShelfUpdatingPossible) {
                                ChangeShelfButton(onChangeShelf)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun RowScope.ObtainButton(onClick: () -> Unit) {
    HaloPrimarySmallButton(
        onClick = onClick,
        modifier = Modifier
            .weight(1f)
            .testTag("StatusScreenContent_ObtainButton"),
        content = {
            Text(text = UiRes.strings(Res.string.status_button_get))
        },
    )
}
