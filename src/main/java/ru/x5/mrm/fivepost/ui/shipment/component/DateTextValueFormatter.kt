/*
 * Turns typed text into the ##.##.#### date mask. Digits are placed in order, dots are inserted at
 * the mask's separator positions, and any other characters are dropped.
 */
package ru.x5.mrm.fivepost.ui.shipment.component

import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import kotlin.text.Regex

/**
 * Форматирует дату в формат ДД.ММ.ГГГГ
 */
internal class DateTextValueFormatter : TextFieldValueFormatter {

    private val pattern = "##.##.####"

    private val regex = Regex("\\d")

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {

        // Deletions pass through unchanged so separators can be erased; null becomes an empty
        // string.
        if (isDeletion || current.isNullOrEmpty()) return current ?: ""

        val newText = StringBuilder()

        var i = 0
        // Output stops at the mask length, 10 characters, and any extra input is ignored.
        while (i < current.length && newText.length != pattern.length) {
            val currentSymbol = current[i]
            val currentPatternSymbol = pattern[newText.length]
            // A separator is written without consuming input, so the same character is tried again
            // at the next mask slot.
            if (currentPatternSymbol != '#') {
                newText.append(currentPatternSymbol)
            } else {
                // Non-digits are skipped but still consume input. Example: "12.03" gives "12.03",
                // and "1203" also gives "12.03".
                if (regex.matches(currentSymbol.toString()))
                    newText.append(currentSymbol)
                i++
            }
        }
        return newText.toString()
    }
}
