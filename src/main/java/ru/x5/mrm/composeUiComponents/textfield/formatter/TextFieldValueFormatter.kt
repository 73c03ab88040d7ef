/*
 * The contract for turning raw field text into its formatted form; implementations reject input by
 * throwing InvalidTextValueException.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

interface TextFieldValueFormatter {
    fun format(current: String?, prev: String, isDeletion: Boolean = false): String
}
