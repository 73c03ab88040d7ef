/*
 * Contract for formatting any Number into a String; AndroidDecimalFormat implements it.
 */
package ru.x5.una.kmp.utils.text

interface DecimalFormat {
    fun format(number: Number): String
}
