package ru.x5.mrm.writeOffGk.ui.position

private const val START_BARCODE_23 = "23"
private const val START_BARCODE_24 = "24"
/**
 * "244" through "247" all start with "24", so a check for "24" alone also matches them.
 */
private const val START_BARCODE_244 = "244"
private const val START_BARCODE_245 = "245"
private const val START_BARCODE_246 = "246"
private const val START_BARCODE_247 = "247"
private const val START_BARCODE_25 = "25"
private const val START_BARCODE_27 = "27"
private const val BARCODE_TRIM_END_2_INDEX = 2
private const val BARCODE_TRIM_END_3_INDEX = 3
private const val BARCODE_23_25_TRIM_END_INDEX = 7
private const val BARCODE_27_TRIM_END_INDEX = 8
private const val EXPIRATION_REASON_CODE = "963"
private const val DECIMAL_SYMBOLS_COUNT = 3
