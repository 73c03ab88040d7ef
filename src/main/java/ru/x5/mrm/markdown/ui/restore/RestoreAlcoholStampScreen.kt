package ru.x5.mrm.markdown.ui.restore

/**
 * The series field takes 3 digits and the number field 8, 11 in total.
 */
internal const val SERIES_DIGITS_COUNT = 3
internal const val NUMBER_DIGITS_COUNT = 8
const val AM_NUMBER_FIELD_WEIGHT = 3f
const val RESTORE_AS_DI_KEY = "restoreAlcoholStamp"
