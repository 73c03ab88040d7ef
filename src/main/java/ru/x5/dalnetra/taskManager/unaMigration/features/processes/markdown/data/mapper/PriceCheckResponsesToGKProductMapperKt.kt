/*
 * Parses the weight out of EAN-13 weight barcodes; the JvmName makes Java callers see these
 * top-level functions in a class of that name.
 */
@file:JvmName("PriceCheckResponsesToGKProductMapperKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

/**
 * Weight in kilograms encoded in an EAN-13 weight barcode, or null if the barcode carries no weight.
 */
internal fun String.weightFromBarcode(): Float? {
    return if (length == EAN_13_LENGTH && startsWithWeightBarcodePrefix()) {
        // The digits at indices 7 to 11 are grams. For a 13-character code starting with 23 and
        // holding 01250 there, 1250 / 1000 gives 1.25. Non-digits in that range make toIntOrNull
        // return null.
        substring(WEIGHT_START_INDEX, WEIGHT_END_INDEX).toIntOrNull()?.div(GRAMS_IN_KILOGRAM)
    } else {
        null
    }
}

/**
 * Matching any one prefix is enough; no other digits are checked.
 */
private fun String.startsWithWeightBarcodePrefix(): Boolean =
    startsWith(WEIGHT_BARCODE_PREFIX_23) ||
            startsWith(WEIGHT_BARCODE_PREFIX_25) ||
            startsWith(WEIGHT_BARCODE_PREFIX_244) ||
            startsWith(WEIGHT_BARCODE_PREFIX_245) ||
            startsWith(WEIGHT_BARCODE_PREFIX_246) ||
            startsWith(WEIGHT_BARCODE_PREFIX_247)

private const val EAN_13_LENGTH = 13
private const val WEIGHT_BARCODE_PREFIX_23 = "23"
private const val WEIGHT_BARCODE_PREFIX_25 = "25"
private const val WEIGHT_BARCODE_PREFIX_244 = "244"
private const val WEIGHT_BARCODE_PREFIX_245 = "245"
private const val WEIGHT_BARCODE_PREFIX_246 = "246"
private const val WEIGHT_BARCODE_PREFIX_247 = "247"
private const val WEIGHT_START_INDEX = 7
private const val WEIGHT_END_INDEX = 12
private const val GRAMS_IN_KILOGRAM = 1000f
