/*
 * Renders a quantity input row: a text field followed by a decrement and an increment button, with
 * input filtering, keyboard type, placeholder and trailing unit label chosen by ProductUnit. The
 * composable does not own the quantity: each edit, button click and keyboard Done action is sent
 * to the caller as a CountTextFieldIntent, and the caller passes the resulting text back in
 * through value. UP and ST are whole numbers from 0 to 999999, and KG is a decimal with up to
 * three fraction digits from 0.0 to 999999.999. A preview wires these intents to local state to
 * show that round trip.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.pluralStringResource

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__quanta_unit

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Placeholder texts shown while the field is empty: the decimal form for KG and the integer form
 * for UP and ST.
 */
internal const val MIN_KG_COUNT_TEXT = "0.0"
internal const val MIN_LONG_COUNT_TEXT = "0"
/**
 * Value range for KG input, passed to floatingNumber and restrictMaxValue by default.
 */
internal const val TEXT_FIELD_MIN_COUNT_VALUE = 0.0
internal const val TEXT_FIELD_MAX_COUNT_VALUE = 999999.999
/**
 * Value range for UP and ST input, used as defaults in determineInputTransformation.
 */
internal const val TEXT_FIELD_MIN_LONG_COUNT_VALUE = 0L
internal const val TEXT_FIELD_MAX_LONG_COUNT_VALUE = 999999L

@Composable
internal fun CountTextField(
    value: String,
    productUnit: ProductUnit,
    decrementButtonEnabled: Boolean,
    postTextFieldIntent: (CountTextFieldIntent) -> Unit,
    modifier: Modifier = Modifier,
    testTags: CountTextFieldTestTags? = null,
    uiCountTextFieldStyle: UiCountTextFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS,
) {
    val focusManager = LocalFocusManager.current
    // Keyed on value, so it resets whenever the caller supplies new text. It is also updated on
    // each local edit, so the trailing plural label follows what was typed before the caller
    // round-trips it. The field itself still displays value.
    val currentValue = remember(value) { mutableStateOf(value) }
    val placeholder = productUnit.defaultAmountText()
    val trailing = trailingText(productUnit, currentValue.value)
    // Remembered per unit, so the transformation and keyboard options are rebuilt only when the
    // unit changes and not on every recomposition.
    val inputTransformation = remember(productUnit) { productUnit.determineInputTransformation() }
    val keyboardOptions = remember(productUnit) { productUnit.determineKeyboardOptions() }
    // A single container colour is shared by the field and both buttons, so the row reads as one
    // control in either style.
    val backgroundColor = when (uiCountTextFieldStyle) {
        UiCountTextFieldStyle.PRODUCT_DETAILS -> HaloTheme.colors.surfaceContainerLow
        UiCountTextFieldStyle.LIST_ITEM -> HaloTheme.colors.surfaceContainerLowest
    }
    // Min intrinsic height makes the row as tall as its tallest child. Combined with fillMaxHeight
    // and aspectRatio(1f) on the buttons, this makes them square and as tall as the text field.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The caller's modifier is chained after weight, so it styles only the text field and not
        // the whole row.
        HaloTextField(
            modifier = Modifier
                .weight(1f)
                .then(modifier)
                .testTagIfPresent(testTags?.inputTextField),
            text = value,
            onTextChange = {
                currentValue.value = it
                postTextFieldIntent(CountTextFieldIntent.TextChange(it))
            },
            placeholder = {
                Text(placeholder)
            },
            trailingText = {
                Text(trailing)
            },
            inputTransformation = inputTransformation,
            keyboardOptions = keyboardOptions,
            onKeyboardActionButtonClick = remember(postTextFieldIntent, focusManager) {
                // On the keyboard's Done action, the caller is told that input is finished, and
                // then focus is removed from the field.
                KeyboardActionHandler {
                    postTextFieldIntent(CountTextFieldIntent.InputFinished)
                    focusManager.clearFocus()
                }
            },
            colors = HaloTextFieldDefaults.colors(container = backgroundColor),
        )

        Spacer(Modifier.width(HaloTheme.spacings.m2))

        // The decrement button keeps the large corner radius on its start side and uses small
        // corners on the side facing the increment button. The increment button below mirrors
        // this.
        val decrementShape = HaloTheme.shapes.large.run {
            copy(topEnd = HaloTheme.shapes.xSmall.topEnd, bottomEnd = HaloTheme.shapes.xSmall.bottomEnd)
        }
        // Only this button takes an enabled flag from the caller. The increment button is given no
        // enabled argument.
        HaloCardIconButton(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTagIfPresent(testTags?.decrementButton),
            enabled = decrementButtonEnabled,
            onClick = { postTextFieldIntent(CountTextFieldIntent.DecrementClick) },
            colors = HaloIconButtonDefaults.colors(
                containerColor = backgroundColor,
                disabledContainerColor = backgroundColor,
            ),
            shape = decrementShape,
        ) {
            Icon(
                imageVector = HaloIcons.X16.Minus,
                contentDescription = null,
            )
        }

        Spacer(Modifier.width(HaloTheme.spacings.m1))

        val incrementShape = HaloTheme.shapes.large.run {
            copy(topStart = HaloTheme.shapes.xSmall.topStart, bottomStart = HaloTheme.shapes.xSmall.bottomStart)
        }
        HaloCardIconButton(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTagIfPresent(testTags?.incrementButton),
            onClick = { postTextFieldIntent(CountTextFieldIntent.IncrementClick) },
            colors = HaloIconButtonDefaults.colors(
                containerColor = backgroundColor,
                disabledContainerColor = backgroundColor,
            ),
            shape = incrementShape,
        ) {
            Icon(
                imageVector = HaloIcons.X16.Plus,
                contentDescription = null,
            )
        }
    }
}

/**
 * Applies a test tag only when one was provided, so callers without CountTextFieldTestTags leave
 * the modifier chain unchanged.
 */
private fun Modifier.testTagIfPresent(tag: String?): Modifier {
    return if (tag == null) this else testTag(tag)
}

@Composable
private fun trailingText(
    productUnit: ProductUnit,
    value: String,
): String {
    // For UP, the plural form is picked from the typed text parsed as an Int. For example, "12"
    // gives count 12, while text such as "1.5" or an empty field falls back to 0. Other units show
    // their fixed unit string.
    return when (productUnit) {
        ProductUnit.UP -> pluralStringResource(
            Res.plurals.local_inventory__quanta_unit,
            value.toIntOrNull() ?: 0,
        )

        else -> productUnit.string()
    }
}

// Reverts the edit when the resulting number exceeds maxValue.
private fun InputTransformation.restrictMaxValue(maxValue: Double): InputTransformation =
    InputTransformation {
        // The whole proposed text is parsed. Text that does not parse as a number passes through
        // unchanged, and a number above maxValue undoes the entire edit. For example, typing
        // another 9 into "999999.999" gives a value above 999999.999, so the text stays
        // "999999.999".
        val proposedDouble = toString().toDoubleOrNull()
        if (proposedDouble != null && proposedDouble > maxValue) {
            revertAllChanges()
        }
    }

// Reverts the edit when the resulting number exceeds maxValue.
private fun InputTransformation.restrictMaxValue(maxValue: Long): InputTransformation =
    InputTransformation {
        // Same check for the integer units. The Long maximum is compared as a Double, so "1000000"
        // against 999999 is reverted.
        val proposedDouble = toString().toDoubleOrNull()
        if (proposedDouble != null && proposedDouble > maxValue) {
            revertAllChanges()
        }
    }

fun ProductUnit.determineInputTransformation(
    maxKgValue: Double = TEXT_FIELD_MAX_COUNT_VALUE,
    maxStValue: Long = TEXT_FIELD_MAX_LONG_COUNT_VALUE,
): InputTransformation {
    // Each branch first applies the max-value revert check, then passes the result to
    // nonFloatingNumber or floatingNumber with the unit's 0..max range. Only KG allows fractional
    // digits, limited to three.
    return when (this) {
        ProductUnit.UP, ProductUnit.ST -> InputTransformation
            .restrictMaxValue(maxStValue)
            .nonFloatingNumber(TEXT_FIELD_MIN_LONG_COUNT_VALUE, maxStValue)

        ProductUnit.KG -> InputTransformation
            .restrictMaxValue(maxKgValue)
            .floatingNumber(TEXT_FIELD_MIN_COUNT_VALUE, maxKgValue, maxFractionDigits = 3)
    }
}

fun ProductUnit.determineKeyboardOptions(): KeyboardOptions {
    // Both variants use the Done action, which triggers the KeyboardActionHandler in
    // CountTextField. KG requests a decimal keyboard so that a fraction can be entered.
    return when (this) {
        ProductUnit.UP, ProductUnit.ST -> KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        )

        ProductUnit.KG -> KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        )
    }
}

/**
 * Chosen to match the unit's number format: "0" for the integer units and "0.0" for KG.
 */
private fun ProductUnit.defaultAmountText(): String {
    return when (this) {
        ProductUnit.UP, ProductUnit.ST -> MIN_LONG_COUNT_TEXT
        ProductUnit.KG -> MIN_KG_COUNT_TEXT
    }
}

@Composable
private fun Preview() {
    HaloTheme {
        // Previews the UP unit in the product-details style, starting from the text "12".
        InteractiveCountTextFieldPreview(
            productUnit = ProductUnit.UP,
            uiCountTextFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS,
        )
    }
}

@Composable
private fun InteractiveCountTextFieldPreview(
    productUnit: ProductUnit,
    uiCountTextFieldStyle: UiCountTextFieldStyle,
) {
    val value = remember { mutableStateOf("12") }
    // Simulates a caller: each intent is reduced to the next text value and stored back into local
    // state. InputFinished keeps the current text.
    val postTextFieldIntent = remember(productUnit) {
        { intent: CountTextFieldIntent ->
            value.value = when (intent) {
                is CountTextFieldIntent.TextChange -> intent.text
                CountTextFieldIntent.IncrementClick -> changePreviewValue(productUnit, value.value, 1)
                CountTextFieldIntent.DecrementClick -> changePreviewValue(productUnit, value.value, -1)
                CountTextFieldIntent.InputFinished -> value.value
            }
        }
    }
    // Decrement is enabled only while the text parses to a value above zero. For example, "0" or
    // unparseable text disables it.
    CountTextField(
        value = value.value,
        productUnit = productUnit,
        decrementButtonEnabled = (value.value.toDoubleOrNull() ?: 0.0) > 0.0,
        postTextFieldIntent = postTextFieldIntent,
        uiCountTextFieldStyle = uiCountTextFieldStyle,
    )
}

private fun changePreviewValue(
    productUnit: ProductUnit,
    value: String,
    delta: Int,
): String {
    // Unparseable text counts as 0, and the result is clamped at 0. For example, "0" with delta -1
    // gives -1.0, which is clamped to 0.0 and shown as "0".
    val current = value.toDoubleOrNull() ?: 0.0
    val nextValue = (current + delta).coerceAtLeast(0.0)
    // KG keeps the Double form, so "12" plus 1 becomes "13.0". Other units truncate to a Long, so
    // "2.7" plus 1 gives 3.7, shown as "3".
    return when (productUnit) {
        ProductUnit.KG -> nextValue.toString()
        else -> nextValue.toLong().toString()
    }
}
