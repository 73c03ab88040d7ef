/*
 * Button identifiers for the bakery position analytics events, where each object's name is the
 * value sent for that control.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class BakeryPositionButton : Button() {
    data object FactInput : BakeryPositionButton() {
        override val name: String = "FACT_INPUT"
    }
    data object FactIncrement : BakeryPositionButton() {
        override val name: String = "FACT_INCREMENT"
    }
    data object FactDecrement : BakeryPositionButton() {
        override val name: String = "FACT_DECREMENT"
    }
    /**
     * Stands for saving the add sheet, not for opening it.
     */
    data object AddToFact : BakeryPositionButton() {
        override val name: String = "ADD_TO_FACT"
    }
}
