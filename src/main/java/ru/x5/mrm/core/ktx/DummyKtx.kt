package ru.x5.mrm.core.ktx

/**
 * The value's text, or "-" when there is none (null or an empty text).
 */
fun Any?.toStringOrDummy(): String = this?.toString().getOrDummy()

/**
 * The text itself, or "-" when it is null or empty.
 */
fun String?.orDummy(): String = getOrDummy()
