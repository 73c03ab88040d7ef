/*
 * Formats a nullable Double with the given DecimalFormat; null stays null.
 */
package ru.x5.mrm.core.ktx

import java.text.DecimalFormat

fun Double?.toString(decimalFormat: DecimalFormat): String? = this?.let { decimalFormat.format(it) }
