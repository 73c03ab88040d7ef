/*
 * Signals that typed text was rejected by a legacy field formatter.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter

class InvalidTextValueException(override val message: String? = null) : Exception()
