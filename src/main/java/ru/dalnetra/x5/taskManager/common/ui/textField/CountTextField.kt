/*
 * Renders a quantity input made of a text field followed by minus and plus buttons, with input
 * rules chosen by product unit. CountTextField keeps no count of its own: it shows the given value
 * and reports each text edit, the Done key and both button clicks through postTextFieldIntent, so
 * the caller updates the value and decides whether decrement is enabled. Unit helpers supply the
 * input transformation, keyboard type, placeholder and trailing label. Piece and package units
 * take whole numbers, while kilograms take decimals with up to three fraction digits; the default
 * upper limit is one million.
 */
package ru.dalnetra.x5.taskManager.common.ui.textField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * value is the displayed text. textFieldMaxCountValue limits KG input, and
 * textFieldMaxLongCountValue limits UP and ST input.
 */
@Composable
internal fun CountTextField(
    modifier: Modifier = Modifier,
    textFieldMaxLongCountValue: Long = TEXT_FIELD_MAX_LONG_COUNT_VALUE,
    textFieldMaxCountValue: Double = TEXT_FIELD_MAX_COUNT_VALUE,
    value: String,
    productUnit: ProductUnit,
    decrementButtonEnabled: Boolean,
    postTextFieldIntent: (CountTextFieldIntent) -> Unit,
    uiCountTextFieldStyle: UiCountTextFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS,
) {
    val focusManager = LocalFocusManager.current
    val defaultAmountText = productUnit.defaultAmountText()
    val trailingText = productUnit.trailingText()
    // Keyed only on productUnit, so the max limits are read when the unit first appears or
    // changes, not on every recomposition.
    val inputTransformation = remember(productUnit) {
        productUnit.determineInputTransformation(
            maxKgValue = textFieldMaxCountValue,
            maxStValue = textFieldMaxLongCountValue,
        )
    }
    val keyboardOptions = remember(productUnit) {
        productUnit.determineKeyboardOptions()
    }
    // The chosen colour is shared by the field container and both buttons, including the disabled
    // decrement button, so the row reads as one surface.
    val backgroundColour = when (uiCountTextFieldStyle) {
        UiCountTextFieldStyle.PRODUCT_DETAILS -> HaloTheme.colors.surfaceContainerLow
        UiCountTextFieldStyle.LIST_ITEM -> HaloTheme.colors.surfaceContainerLowest
    }
    // IntrinsicSize.Min gives the row the field's height. The buttons' fillMaxHeight plus
    // aspectRatio(1) then makes them squares of that same height.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        HaloTextField(
            text = value,
            modifier = Modifier
                .weight(1F)
                .testTag("CountTextField_InputTextField"),
            inputTransformation = inputTransformation,
            onTextChange = { postTextFieldIntent(CountTextFieldIntent.TextChange(it)) },
            placeholder = { Text(defaultAmountText) },
            trailingIcon = { Text(trailingText) },
            keyboardOptions = keyboardOptions,
            onKeyboardActionButtonClick = KeyboardActionHandler {
                // InputFinished is posted before focus is cleared, so the caller sees the end of
                // input while the field still holds the last text.
                postTextFieldIntent(CountTextFieldIntent.InputFinished)
                focusManager.clearFocus()
            },
            colors = HaloTextFieldDefaults.colors(container = backgroundColour),
        )

        Spacer(Modifier.width(HaloTheme.spacings.m2))

        val allButtonsShape = HaloTheme.shapes.large
        val defaultButtonsShape = HaloTheme.shapes.xSmall
        val haloIconButtonColors = HaloIconButtonDefaults.colors(
            containerColor = backgroundColour,
            disabledContainerColor = backgroundColour,
        )
        // The decrement button keeps the large corners on its start side and the small corners on
        // the side facing the increment button, so the pair looks like one split control.
        val decButtonShape = allButtonsShape.copy(
            topEnd = defaultButtonsShape.topEnd,
            bottomEnd = defaultButtonsShape.bottomEnd,
        )
        // Only decrement can be disabled; the increment button has no enabled argument and takes
        // the component's default.
        HaloCardIconButton(
            onClick = { postTextFieldIntent(CountTextFieldIntent.DecrementClick) },
            enabled = decrementButtonEnabled,
            modifier = Modifier
                .aspectRatio(1F)
                .fillMaxHeight()
                .testTag("CountTextField_DecrementButton"),
            colors = haloIconButtonColors,
            shape = decButtonShape,
        ) {
            Icon(
                imageVector = HaloIcons.X24.minus,
                contentDescription = null,
            )
        }

        Spacer(Modifier.width(HaloTheme.spacings.m1))

        // This mirrors the decrement shape: small corners face the decrement button and large
        // corners sit on the outer end.
        val incButtonShape = allButtonsShape.copy(
            topStart = defaultButtonsShape.topStart,
            bottomStart = defaultButtonsShape.bottomStart,
        )
        HaloCardIconButton(
            onClick = { postTextFieldIntent(CountTextFieldIntent.IncrementClick) },
            modifier = Modifier
                .aspectRatio(1F)
                .fillMaxHeight()
                .testTag("CountTextField_IncrementButton"),
            colors = haloIconButtonColors,
            shape = incButtonShape,
        ) {
            Icon(
                imageVector = HaloIcons.X24.plus,
                contentDescription = null,
            )
        }
    }
}

/**
 * UP gets a fixed package abbreviation; every other unit uses its string() label.
 */
@Composable
private fun ProductUnit.trailingText() = when (this) {
    ProductUnit.UP -> "упак."
    else -> string()
}

// Reverts the edit when the entered number is greater than maxValue.
private fun InputTransformation.restrictMaxValue(maxValue: Double) = InputTransformation {
    // Text that does not parse, such as an empty field, passes through unchanged. For example,
    // "1000001" against 1000000.0 parses above the limit, so the whole edit is undone.
    val proposedDouble = toString().toDoubleOrNull()
    if (proposedDouble != null && proposedDouble > maxValue) {
        revertAllChanges()
    }
}

// Reverts the edit when the entered number is greater than maxValue.
private fun InputTransformation.restrictMaxValue(maxValue: Long) = InputTransformation {
    // The Long limit is compared with the parsed Double, so with limit 1000000, typing "1000001"
    // is reverted and "1000000" is kept.
    val proposedDouble = toString().toDoubleOrNull()
    if (proposedDouble != null && proposedDouble > maxValue) {
        revertAllChanges()
    }
}

/**
 * UP and ST share the whole-number rules, and KG uses the decimal rules. In each case the max
 * check is chained with the design-system number filter, using min 0 and the same max.
 */
fun ProductUnit.determineInputTransformation(
    maxKgValue: Double,
    maxStValue: Long,
): InputTransformation = when (this) {
    ProductUnit.UP,
    ProductUnit.ST -> InputTransformation.restrictMaxValue(maxStValue).nonFloatingNumber(
        TEXT_FIELD_MIN_LONG_COUNT_VALUE,
        maxNumber = maxStValue,
    )

    // maxFractionDigits uses COUNT_ROUND_DECIMAL_PLACES, so KG text allows at most three digits
    // after the separator.
    ProductUnit.KG -> InputTransformation.restrictMaxValue(maxKgValue).floatingNumber(
        TEXT_FIELD_MIN_COUNT_VALUE,
        maxNumber = maxKgValue,
        maxFractionDigits = COUNT_ROUND_DECIMAL_PLACES,
    )
}

/**
 * Whole-number units get the numeric keyboard and KG the decimal one. Both set Done, which
 * triggers the field's action handler.
 */
fun ProductUnit.determineKeyboardOptions() = when (this) {
    ProductUnit.UP,
    ProductUnit.ST -> KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    )

    ProductUnit.KG -> KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done,
    )
}

/**
 * The placeholder shows the unit's zero in its own format, "0" for whole units and "0.0" for
 * kilograms.
 */
private fun ProductUnit.defaultAmountText() = when (this) {
    ProductUnit.UP,
    ProductUnit.ST -> MIN_LONG_COUNT_TEXT

    ProductUnit.KG -> MIN_KG_COUNT_TEXT
}

/**
 * Previews the empty KG state with decrement disabled and a no-op intent handler.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        CountTextField(
            value = "",
            productUnit = ProductUnit.KG,
            decrementButtonEnabled = false,
            postTextFieldIntent = {},
        )
    }
}

/**
 * These are the default upper limits, equal in magnitude for whole and decimal units.
 */
internal const val TEXT_FIELD_MAX_LONG_COUNT_VALUE = 1000000L
internal const val TEXT_FIELD_MAX_COUNT_VALUE = 1000000.0

internal const val TEXT_FIELD_MIN_LONG_COUNT_VALUE = 0L
internal const val MIN_LONG_COUNT_TEXT = "0"
internal const val TEXT_FIELD_MIN_COUNT_VALUE = 0.0
internal const val MIN_KG_COUNT_TEXT = "0.0"

/**
 * This is also the fraction-digit limit passed to floatingNumber for kilogram input.
 */
internal const val COUNT_ROUND_DECIMAL_PLACES = 3
