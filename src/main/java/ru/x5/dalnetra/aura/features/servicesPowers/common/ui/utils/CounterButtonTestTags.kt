/*
 * Tag strings for the minus and plus controls of a counter button.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CounterButtonTestTags {
    const val MINUS = "CounterButton_Minus"
    const val PLUS = "CounterButton_Plus"
}
