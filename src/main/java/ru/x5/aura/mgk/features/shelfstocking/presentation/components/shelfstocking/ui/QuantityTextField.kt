/*
 * Shows a quantity input row: a text field plus an "Авто" button that fills in the item's pending
 * distribution quantity. The field keeps its own text state. That text is formatted from the
 * incoming value only when the item id changes, and each edit is reported upward as a parsed
 * Double or null. The row's layout coordinates are recorded on every placement and read when focus
 * arrives, to scroll the shared ScrollState. The unit code drives the formatting, input filtering,
 * keyboard type and placeholder.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Value is read only when the item id changes, so a new value from the caller does not rewrite the
 * text while the same item stays shown; only typing or the button changes it then.
 */
@Composable
fun QuantityTextField(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    value: Double?,
    itemInfo: ItemInfo?,
    onValueChange: (Double?) -> Unit,
    enabled: Boolean = true,
    offerButtonEnabled: Boolean = false,
) {
    // Set by onGloballyPositioned and null before the first placement, in which case the focus
    // scroll does nothing. positionInParent is relative to the row's direct parent, so the offset
    // fits the scroll only when that parent is the scrolled content.
    var coordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
    var isFocused by remember { mutableStateOf(false) }

    // Scroll the field into view when it gains focus
    LaunchedEffect(isFocused) {
        if (isFocused) {
            coordinates?.let {
                scrollState.animateScrollTo(value = it.positionInParent().y.toInt())
            }
        }
    }

    val focusManager = LocalFocusManager.current

    // Without itemInfo the unit falls back to UNKNOWN and the hint to an empty string.
    val uomCode = itemInfo?.uomCode ?: UomCode.UNKNOWN
    val unitName = itemInfo?.uomName.orEmpty()
    val format = uomCode.rememberUomCodeFormatter()
    var fieldValue by remember { mutableStateOf("") }
    // Reset the text only when another item is shown
    LaunchedEffect(itemInfo?.itemId) {
        fieldValue = value?.let { format.format(it).replaceCommaToPoint().removeSpace() } ?: ""
    }
    Row(
        modifier = modifier.onGloballyPositioned { coordinates = it },
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Bottom,
    ) {
        HaloTextField(
            value = fieldValue,
            onValueChange = {
                fieldValue = it
                onValueChange(it.toDoubleOrNull())
            },
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { isFocused = it.isFocused },
            state = if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
            label = {
                Text("Количество")
            },
            placeholder = {
                Text(format.format(0.0))
            },
            hint = {
                Text(unitName)
            },
            inputTransformation = uomCode.quantityInputTransformation(9999999.999),
            keyboardOptions = KeyboardOptions(
                keyboardType = uomCode.getKeyboardType(),
                imeAction = ImeAction.Done,
            ),
            onKeyboardAction = { focusManager.clearFocus() },
        )

        // Hidden by zero alpha rather than removed, so the row keeps its width. It is also
        // disabled whenever hidden, so an invisible button takes no clicks.
        HaloTertiaryLargeButton(
            modifier = Modifier
                .alpha(if (offerButtonEnabled) 1f else 0f),
            enabled = enabled && offerButtonEnabled,
            content = {
                Text("Авто")
            },
            onClick = {
                itemInfo?.distributionInfo?.pendingDistributionQuantity.let {
                    fieldValue = it?.let {
                        format.format(it).replaceCommaToPoint().removeSpace()
                    }.orEmpty()
                    onValueChange(it)
                }
            }
        )
    }
}

/**
 * Renders four fields: kg empty and 3000.0, and piece units empty and disabled with 1.0, each with
 * its own unscrolled ScrollState.
 */
@Composable
private fun PreviewShelfStockingContent() {
    HaloThemeFlowColumnPreview {
        Column {
            QuantityTextField(
                scrollState = ScrollState(0),
                value = null,
                itemInfo = simpleTestItemInfo(
                    uomCode = UomCode.KG,
                    uomName = "кг",
                ),
                onValueChange = {},
            )
            QuantityTextField(
                scrollState = ScrollState(0),
                value = 3000.0,
                itemInfo = simpleTestItemInfo(
                    uomCode = UomCode.KG,
                    uomName = "кг",
                ),
                onValueChange = {},
            )
            QuantityTextField(
                scrollState = ScrollState(0),
                value = null,
                itemInfo = simpleTestItemInfo(
                    uomCode = UomCode.ST,
                    uomName = "шт",
                ),
                onValueChange = {},
            )
            QuantityTextField(
                scrollState = ScrollState(0),
                value = 1.0,
                enabled = false,
                itemInfo = simpleTestItemInfo(
                    uomCode = UomCode.ST,
                    uomName = "шт",
                ),
                onValueChange = {},
            )
        }
    }
}
