/*
 * Defines the analytics button names for the product recount screen. Image and Scanner have fixed
 * names, while Plus and Minus add a prefix to a caller-supplied unit string, so Plus("ST_UNIT") is
 * named "PLUS_ST_UNIT".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ProductRecountButton : Button() {
    data object Image : ProductRecountButton() {
        override val name: String get() = "IMAGE"
    }
    data object Scanner : ProductRecountButton() {
        override val name: String get() = "SCANNER"
    }
    data class Plus(private val unit: String) : ProductRecountButton() {
        override val name: String get() = "PLUS_$unit"
    }
    data class Minus(private val unit: String) : ProductRecountButton() {
        override val name: String get() = "MINUS_$unit"
    }
}
