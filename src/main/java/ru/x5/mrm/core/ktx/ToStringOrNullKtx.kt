package ru.x5.mrm.core.ktx

/**
 * The value's text, or null when there is no value.
 */
fun Any?.toStringOrNull(): String? = this?.toString()
