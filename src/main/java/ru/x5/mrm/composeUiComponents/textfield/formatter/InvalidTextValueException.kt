/*
 * Thrown by the numeric formatters when input fails their pattern or exceeds their max.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

class InvalidTextValueException(override val message: String? = null) : Exception()
