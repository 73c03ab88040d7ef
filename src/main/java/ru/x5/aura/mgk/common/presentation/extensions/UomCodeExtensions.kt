/*
 * Maps a unit of measure code to how its quantities are shown and typed. Weight units (KG and
 * UNKNOWN) get the weight formatter, a decimal keyboard and fractional input. Every other code
 * gets the quantity formatter, a number keyboard and whole-number input. The display helpers are
 * composables because they read string resources and remember the formatter per unit, and
 * getFormattedString joins formatValue and getName.
 */
package ru.x5.aura.mgk.common.presentation.extensions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.then
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import brilerel.common.presentation.generated.resources.Res
import brilerel.common.presentation.generated.resources.empty_value_dash
import brilerel.common.presentation.generated.resources.uom_code_kg
import brilerel.common.presentation.generated.resources.uom_code_st
import brilerel.common.presentation.generated.resources.uom_code_up
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

private const val UOM_KG_MAX_FRACTION = 3
/**
 * UNKNOWN counts as weight too, so an unrecognised unit still gets the weight formatter and
 * accepts fractional input.
 */
fun UomCode.isWeight() = this == UomCode.KG || this == UomCode.UNKNOWN

@Composable
fun rememberUomCodeFormatter(unit: UomCode?): DecimalFormat {
    // Keyed on unit, so the formatter is rebuilt only when the unit changes; for a null unit the
    // safe call yields null, which is not true, so it gets the quantity formatter.
    return remember(unit) {
        if (unit?.isWeight() == true) {
            weightFormatter()
        } else {
            quantityFormatter()
        }
    }
}

/**
 * For KG, value 2.5 and the default arguments, the result is the weight-formatted 2.5, one space,
 * then the kg name string.
 */
@Composable
fun UomCode.getFormattedString(v: Double, prefix: String = "", delimiter: String = " ") =
    "$prefix${formatValue(v)}$delimiter${getName()}"

@Composable
fun UomCode.formatValue(value: Double?): String {
    val formatter = rememberUomCodeFormatter(unit = this)
    // A null value shows the dash resource instead of a number.
    return if (value == null) stringResource(resource = Res.string.empty_value_dash)
    else formatter.format(value)
}

@Composable
fun UomCode.getName(): String {
    // Only ST, KG and UP have their own names; UNKNOWN and any other code get the dash string.
    val res = when (this) {
        UomCode.ST -> Res.string.uom_code_st
        UomCode.KG -> Res.string.uom_code_kg
        UomCode.UP -> Res.string.uom_code_up
        else -> Res.string.empty_value_dash
    }
    return stringResource(resource = res)
}

@Composable
fun UomCode.getCapitalizedName(): String = getName().replaceFirstChar {
    if (it.isLowerCase()) {
        it.titlecase()
    } else {
        it.toString()
    }
}

fun UomCode.quantityInputTransformation(maxQuantity: Double): InputTransformation =
    if (this.isWeight()) {
        // Limits input to 0..maxQuantity with at most three fraction digits, then passes the
        // result through the comma step below.
        InputTransformation.floatingNumber(
            minNumber = 0.0,
            maxNumber = maxQuantity,
            maxFractionDigits = UOM_KG_MAX_FRACTION,
        ).then(
            InputTransformation.byValue { currentValue, proposedValue ->
                val proposedValueString = proposedValue.toString().replaceCommaToPoint()
                // Text without a comma is kept as proposed; if swapping commas for points gives
                // the current text, the current value stays; otherwise the point version is used,
                // so 1,5 becomes 1.5.
                when {
                    proposedValueString == proposedValue.toString() -> proposedValue
                    proposedValueString == currentValue.toString() -> currentValue
                    else -> proposedValueString
                }
            }
        )
    } else {
        // maxQuantity is truncated to a whole number, so 5.9 allows at most 5.
        InputTransformation.nonFloatingNumber(
            minNumber = 0L,
            maxNumber = maxQuantity.toLong(),
        )
    }

fun String.replaceCommaToPoint() = replace(",", ".")

fun String.removeSpace() = replace(" ", "")

fun UomCode.getKeyboardType() = if (isWeight()) KeyboardType.Decimal else KeyboardType.Number

/** The same formatter for the unit it is called on (`uomCode.rememberUomCodeFormatter()`). */
@Composable
@JvmName("rememberUomCodeFormatterOf")
fun UomCode?.rememberUomCodeFormatter(): DecimalFormat = rememberUomCodeFormatter(unit = this)
