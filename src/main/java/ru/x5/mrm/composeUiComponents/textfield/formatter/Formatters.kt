/*
 * Factory functions that build preconfigured formatters: whole piece counts up to 999, weights up
 * to 999.999 or a caller-chosen cap with three decimals, percentages up to 100 with two decimals,
 * and input masks.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

const val PIECE_QUANTITY_MAX = 999
fun pieceQuantityFormatter(): TextFieldValueFormatter {
    return PositiveIntTextFieldValueFormatter(PIECE_QUANTITY_MAX)
}

const val WEIGHT_QUANTITY_999_999 = 999.999f
const val WEIGHT_QUANTITY_9999_999 = 9999.999f
const val WEIGHT_QUANTITY_PRECISION = 3
/**
 * weightMask becomes the formatter's max, so passing WEIGHT_QUANTITY_9999_999 allows four integer
 * digits instead of three.
 */
fun weightQuantityFormatter(weightMask: Float = WEIGHT_QUANTITY_999_999): TextFieldValueFormatter {
    return PositiveFloatTextFieldValueFormatter(
        max = weightMask,
        precision = WEIGHT_QUANTITY_PRECISION,
    )
}

const val PERCENT_MAX = 100f
const val PERCENT_PRECISION = 2
fun percentFormatter(): TextFieldValueFormatter {
    return PositiveFloatTextFieldValueFormatter(
        max = PERCENT_MAX,
        precision = PERCENT_PRECISION,
    )
}

fun maskFormatter(mask: String): TextFieldValueFormatter = MaskFormatter(mask)
