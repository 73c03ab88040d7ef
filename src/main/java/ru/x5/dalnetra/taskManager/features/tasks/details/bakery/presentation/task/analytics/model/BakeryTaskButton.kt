/*
 * Lists the bakery task screen controls that analytics can report, each as a singleton object
 * whose name getter returns a fixed upper-case label.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Being sealed, all subclasses live in this file, so a when over BakeryTaskButton can cover every
 * button without an else branch.
 */
sealed class BakeryTaskButton : Button() {

    data object PositionCard : BakeryTaskButton() {
        /**
         * The reported label is this literal, not the Kotlin object name that the data object's
         * toString would give.
         */
        override val name: String
            get() = "POSITION_CARD"
    }

    data object Scanner : BakeryTaskButton() {
        override val name: String
            get() = "SCANNER"
    }

    data object PluCode : BakeryTaskButton() {
        override val name: String
            get() = "PLU_CODE"
    }

    data object FactInput : BakeryTaskButton() {
        override val name: String
            get() = "FACT_INPUT"
    }

    data object FactDecrement : BakeryTaskButton() {
        override val name: String
            get() = "FACT_DECREMENT"
    }

    data object FactIncrement : BakeryTaskButton() {
        override val name: String
            get() = "FACT_INCREMENT"
    }

    data object Complete : BakeryTaskButton() {
        override val name: String
            get() = "COMPLETE"
    }

    data object AutoFillConfirmation : BakeryTaskButton() {
        override val name: String
            get() = "AUTO_FILL_CONFIRMATION"
    }

    data object ReturnToFilling : BakeryTaskButton() {
        override val name: String
            get() = "RETURN_TO_FILLING"
    }
}
