/*
 * Top-level tag strings, not wrapped in an object, for the decrement button, increment button and
 * text field of a text-field counter.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

const val TEXT_FIELD_COUNTER_DEC_BUTTON: String = "TextFieldCounterDecrementButton"

const val TEXT_FIELD_COUNTER_INC_BUTTON: String = "TextFieldCounterIncrementButton"

const val TEXT_FIELD_COUNTER_TEXT_FIELD: String = "TextFieldCounterTextField"
