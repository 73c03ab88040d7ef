/*
 * Shows a modal bottom sheet for scanning a marked position of a reclamation pallet. It reads the
 * component's state and sends the user's actions back as intents. The Content extension opens the
 * sheet fully expanded and turns a dismiss into a Back intent. It then casts uiState to the
 * component's State and passes it to a private layout. That layout shows a hint banner, which is
 * replaced by a success message when one is present. Below it come the position name and article,
 * the counted quantity formatted by unit of measure, and a scan button that is disabled while
 * loading.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_marked_position_scan_bottom_sheet_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_marked_position_scan_bottom_sheet_plu
import brilerel.features.incomings.presentation.generated.resources.reclamation_marked_position_scan_bottom_sheet_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_marked_position_scan_bottom_sheet_scanned_count

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ReclamationMarkedPositionScanBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // With skipPartiallyExpanded set to true, the sheet opens straight to full height and has
        // no half-open resting point.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The lambda is keyed on the component instance, so it keeps the same identity across
        // recompositions and is only rebuilt when a different component is shown.
        val onClose = remember(this@Content) {
            {
                // A swipe-down or an outside tap does not close the sheet here. It only posts
                // Back, and the component decides what happens next.
                postIntent(ReclamationMarkedPositionScanBottomSheetComponent.Intent.Back)
            }
        }

        HaloModalBottomSheet(
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = sheetState,
            onDismissRequest = onClose,
        ) {
            // uiState is read inside the sheet content, so a state change recomposes only the
            // sheet body. The cast throws ClassCastException if uiState holds any other type.
            val updatedUiState = uiState.value as ReclamationMarkedPositionScanBottomSheetComponent.State
            // Keyed on the component like onClose, so the scan callback stays stable and the
            // layout below is not recomposed just because a new lambda was created.
            val onScan = remember(this@Content) { { postIntent(ReclamationMarkedPositionScanBottomSheetComponent.Intent.Scan) } }
            ReclamationMarkedPositionScanBottomSheetContent(updatedUiState, onScan)
        }
    }
}

@Composable
private fun ReclamationMarkedPositionScanBottomSheetContent(
    state: ReclamationMarkedPositionScanBottomSheetComponent.State,
    onScan: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.Start,
        ) {
            ScanHint(successMessage = state.successMessage)
            PositionInfo(
                goodsName = state.position.name.takeUnless { it.isNullOrBlank() } ?: state.position.article,
                plu = state.position.article,
            )
            // The formatter is built for this position's uomCode, so the counted quantity is
            // rendered in that unit's format.
            val uomFormatter = rememberUomCodeFormatter(unit = state.position.uomCode)
            HeaderItemRow(
                title = stringResource(Res.string.reclamation_marked_position_scan_bottom_sheet_scanned_count),
                value = uomFormatter.format(state.position.countedQuantity ?: 0.0),
            )
        }
        BottomBar(
            isLoading = state.isLoading,
            onScan = onScan
        )
    }
}

@Composable
@Suppress("SameParameterValue")
private fun ScanHint(
    successMessage: String? = null,
) {
    // The banner always uses the POSITIVE type, whether it shows the default hint or the success
    // message.
    HaloBanner(
        type = HaloBannerType.POSITIVE,
        title = successMessage ?: stringResource(Res.string.reclamation_marked_position_scan_bottom_sheet_hint),
        description = null,
        leadingContent = { Icon(imageVector = HaloIcons.X24.Barcode, contentDescription = null) }
    )
}

@Composable
private fun PositionInfo(
    goodsName: String,
    plu: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = goodsName,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = stringResource(Res.string.reclamation_marked_position_scan_bottom_sheet_plu, plu),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.outlineVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun BottomBar(
    isLoading: Boolean,
    onScan: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            enabled = !isLoading,
            onClick = onScan
        ) {
            Text(
                text = stringResource(Res.string.reclamation_marked_position_scan_bottom_sheet_scan)
            )
        }
    }
}

@Preview
@Composable
private fun ReclamationMarkedPositionScanBottomSheetContentPreview() {
    HaloTheme {
        ReclamationMarkedPositionScanBottomSheetContent(
            onScan = {},
            state = ReclamationMarkedPositionScanBottomSheetComponent.State(
                reclamationId = 1L,
                palletId = 1L,
                position = createMockPosition(sizeOfAlcoholSet = null).copy(countedQuantity = null),
                isLoading = false,
                successMessage = null
            )
        )
    }
}
