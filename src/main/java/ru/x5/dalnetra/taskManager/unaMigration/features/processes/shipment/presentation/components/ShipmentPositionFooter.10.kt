package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.R
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// This part shows the auto-counting position block: the footer that lays out the
// counted quantity, the position quantity, the input field and the action buttons.

@Composable
internal fun AutoCountingPositionBlock(
    position: UiShipmentPosition,
    countedQuantity: Float?,
    onInheritQuantityClick: () -> Unit,
    onReadyClick: () -> Unit,
    onScanClick: () -> Unit
) {
    // The focus manager is used only by the Done action of the counted field, which clears focus
    // to close the keyboard.
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Both formatters are remembered, so each is built once and kept across recompositions instead
    // of being recreated on every pass.
    val weightFormatter = remember { weightFormatter() }
    val quantityFormatter = remember { quantityFormatter() }

    // Recomputed only when countedQuantity changes. A null count stays null, which leaves the
    // counted field blank and disables the Ready button below.
    val quantityString = remember(countedQuantity) {
        // Kilogram products use the weight formatter and every other unit uses the quantity
        // formatter. The planned field and the keyboard type follow the same split, so the three
        // must change together.
        if (position.product.unit == ProductUnit.KG) {
            countedQuantity?.let { weightFormatter.format(it) }
        } else {
            countedQuantity?.let { quantityFormatter.format(it) }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The planned quantity is shown in a non-modifiable field capped at 104 dp wide. The
            // counted field takes the rest of the row through weight(1F).
            HaloTextField(
                text = remember(position.quantity) {
                    // Fresh formatters here: the local formatter values shadow the factory functions
                    if (position.product.unit == ProductUnit.KG) {
                        ru.x5.dalnetra.platform.core.formatting.text.weightFormatter().format(position.quantity)
                    } else {
                        ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter().format(position.quantity)
                    }
                },
                onTextChange = { },
                modifier = Modifier
                    .widthIn(max = 104.dp)
                    .focusRequester(focusRequester),
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = {
                    Text(text = stringResource(R.string.shipment_position_planned_quantity))
                },
                trailingIcon = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
            )

            // The counted value is read-only and its onValueChange discards input. It changes only
            // when the caller passes a new countedQuantity, for example after the arrow button or
            // a scan.
            HaloTextField(
                value = quantityString.orEmpty(),
                onValueChange = { },
                state = HaloTextFieldState.NON_MODIFIABLE,
                modifier = Modifier.weight(1F),
                label = {
                    Text(text = stringResource(R.string.shipment_position_counted_quantity))
                },
                trailingIcon = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                endIcon = {
                    Box(
                        modifier = Modifier
                            .size(HaloTheme.spacings.m8)
                            .clip(HaloTheme.shapes.small)
                            .background(HaloTheme.colors.primary)
                            .clickable(onClick = onInheritQuantityClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // The arrow copies the planned quantity into the counted one through
                        // onInheritQuantityClick. The Box carries the click, and the icon itself
                        // has no content description.
                        Icon(
                            icon = HaloIcons.X16.arrowDown,
                            tint = HaloTheme.colors.onPrimary,
                            contentDescription = null
                        )
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG)
                        KeyboardType.Decimal
                    else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActionHandler { focusManager.clearFocus() }
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // The scan button keeps its intrinsic size, and Ready fills the remaining width after the
        // spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloIconButton(onClick = { onScanClick() }, modifier = Modifier) {
                Icon(icon = HaloIcons.X24.scan, contentDescription = null)
            }

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = quantityString.isNullOrEmpty().not(),
            ) {
                Text(text = stringResource(R.string.shipment_position_ready))
            }
        }
    }
}
