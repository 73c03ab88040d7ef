/*
 * Draws the row of action buttons for the markable alcohol position bottom sheet and builds a
 * sample position for previews. ActionButtons takes the sheet state and its callbacks and hands
 * them to getButtons to get the list of buttons. It then shows an optional square scan icon
 * followed by one wide button per list entry. Every click clears focus before it runs the
 * callback. previewPosition fills an IncomingsPalletPosition with fixed sample values.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun ActionButtons(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onScan: () -> Unit,
    onClose: () -> Unit,
    onSetActualQuantity: () -> Unit,
    onSetProductionDate: () -> Unit,
    onSetQuantityWithoutCis: () -> Unit,
    onTakeOverQuantityWithoutCis: () -> Unit,
) {
    // A blocked state returns before anything is composed, so the sheet shows no action row at
    // all.
    if (state.isBlocked) return
    val focusManager = LocalFocusManager.current
    val buttons = getButtons(
        state = state,
        onScan = onScan,
        onClose = onClose,
        onSetActualQuantity = onSetActualQuantity,
        onSetProductionDate = onSetProductionDate,
        onSetQuantityWithoutCis = onSetQuantityWithoutCis,
        onTakeOverQuantityWithoutCis = onTakeOverQuantityWithoutCis
    )
    // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the scan button's
    // fillMaxHeight a bounded height to fill. With aspectRatio(1f) the scan button becomes square:
    // for 56dp tall buttons it is 56 by 56.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // The scan icon is shown only when scanning is enabled, and it is disabled while the state
        // is loading.
        if (state.isScanEnable) {
            // Focus is cleared before every action so the keyboard closes
            val scanOnClick = remember(focusManager, onScan) {
                {
                    focusManager.clearFocus()
                    onScan()
                }
            }
            HaloCardIconButton(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxHeight(),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface
                ),
                enabled = !state.isLoading,
                onClick = scanOnClick,
                content = { Icon(GlyphsIcon.CisCode, contentDescription = null) }
            )
        }
        // Each button has weight 1, so the buttons split the width left after the scan icon and
        // the spacings equally.
        buttons.forEach { button ->
            val buttonOnClick = remember(focusManager, button) {
                {
                    focusManager.clearFocus()
                    button.onClick()
                }
            }
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                enabled = button.isEnabled,
                onClick = buttonOnClick,
                content = {
                    Text(
                        text = stringResource(button.name),
                        style = HaloTheme.typography.bodyLargeCompact
                    )
                }
            )
        }
    }
}

/**
 * Builds a MARKABLE_ALCOHOL position whose initialQuantity equals targetQuantity. Only name, plu,
 * targetQuantity and correctedQuantity can be overridden.
 */
@Composable
fun previewPosition(
    name: String = "Водка Беленькая 0.5л",
    plu: String = "1000001",
    targetQuantity: Double = 12.0,
    correctedQuantity: Double? = null,
) = IncomingsPalletPosition(
    id = "42",
    plu = plu,
    targetQuantity = targetQuantity,
    initialQuantity = targetQuantity,
    name = name,
    alcoholCode = "99999",
    correctedQuantity = correctedQuantity,
    correctedMarkableQuantity = null,
    targetMarkableBoxQuantity = null,
    packed = false,
    isBidPosition = false,
    correctedBoxQuantity = null,
    uomCode = UomCode.ST,
    expirationDate = null,
    towerPlacement = null,
    minLifetime = null,
    type = IncomingsPalletPosition.IncomingsPalletPositionType.MARKABLE_ALCOHOL,
    packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
    creationDate = LocalDateTime(2024, 1, 1, 0, 0),
    egaisState = EgaisState.Unblock,
    productionDate = null,
    isMarkable = true
)
