/*
 * Shows a bottom sheet where the user edits a price and applies it only when it falls within the
 * given range. The field's text is the single piece of state: each recomposition parses it, asks
 * Markdown.isMarkdownPriceValid about it, and derives the error styling, the range hint and the
 * apply button's enabled flag from that result. Applying passes the parsed number to onApply;
 * dismissing the sheet calls onDismiss.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.pricedialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_price_dialog_apply
import brilerel.features.markdown.presentation.generated.resources.md_price_dialog_label
import brilerel.features.markdown.presentation.generated.resources.md_price_dialog_placeholder
import brilerel.features.markdown.presentation.generated.resources.md_price_dialog_range
import brilerel.features.markdown.presentation.generated.resources.md_price_dialog_subtitle
import brilerel.features.markdown.presentation.generated.resources.md_price_dialog_title

import kotlin.math.round

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Passed to the input transformation as the most fractional digits the field accepts.
 */
private const val PRICE_MAX_FRACTION = 2

@Composable
fun MarkdownPriceBottomSheet(
    currentPrice: Double,
    minPrice: Double,
    maxPrice: Double,
    onApply: (newPrice: Double) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    val priceFormat = priceFormatter()
    // Seeded from currentPrice. Commas become points and spaces are removed so the starting text
    // parses back to a number. With no remember keys it is set once, so a new currentPrice does
    // not reset text the user has already edited.
    var text by remember {
        mutableStateOf(
            priceFormat.format(currentPrice)
                .replaceCommaToPoint()
                .removeSpace(),
        )
    }
    // Commas are swapped again because the user may type a comma as the decimal separator. Text
    // that still does not parse gives null.
    val parsed = text.replaceCommaToPoint().toDoubleOrNull()
    val isValid = Markdown.isMarkdownPriceValid(parsed, minPrice, maxPrice)
    // Blank text never shows an error, so clearing the field only takes away the enabled state the
    // button gets from isValid.
    val showError = text.isNotBlank() && !isValid

    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
    ) {
        // removeKeyboardFocusOnTouch lets a tap on the sheet's content clear focus from the price
        // field.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .removeKeyboardFocusOnTouch()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                Text(
                    text = stringResource(Res.string.md_price_dialog_title),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                // The subtitle and the error hint both show minPrice and maxPrice through the same
                // formatter as the initial text, so the limits look alike in both places.
                Text(
                    text = stringResource(
                        Res.string.md_price_dialog_subtitle,
                        priceFormat.format(minPrice),
                        priceFormat.format(maxPrice),
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }

            // Each edit writes to text, which triggers recomposition and recomputes parsed,
            // isValid and showError.
            HaloTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth(),
                state = if (showError) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                hint = if (showError) {
                    {
                        // Built only while showError is true. Otherwise the hint is null.
                        Text(
                            text = stringResource(
                                Res.string.md_price_dialog_range,
                                priceFormat.format(minPrice),
                                priceFormat.format(maxPrice),
                            ),
                        )
                    }
                } else {
                    // A null hint leaves the field without a hint slot.
                    null
                },
                label = {
                    Text(text = stringResource(Res.string.md_price_dialog_label))
                },
                placeholder = {
                    Text(text = stringResource(Res.string.md_price_dialog_placeholder))
                },
                // Upper input bound sits just below maxPrice, rounded to two decimals
                inputTransformation = InputTransformation.floatingNumber(
                    minNumber = 0.0,
                    maxNumber = round((maxPrice - 0.01) * 100.0) / 100.0,
                    maxFractionDigits = PRICE_MAX_FRACTION,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
            )

            // Apply is enabled only when isValid is true. The safe call still ensures onApply
            // never receives a null price.
            HaloPrimaryLargeButton(
                onClick = { parsed?.let(onApply) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isValid,
            ) {
                Text(text = stringResource(Res.string.md_price_dialog_apply))
            }
        }
    }
}
