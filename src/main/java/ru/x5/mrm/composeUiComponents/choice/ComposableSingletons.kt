/*
 * Holds one composable lambda that stacks two ChoiceCell calls in a Column: both use the same
 * title, with "Mobile 3" and then null as the second argument, and each passes an empty callback.
 */
package ru.x5.mrm.composeUiComponents.choice

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal object ChoiceCellKt {
        internal val lambda1863599818: @Composable () -> Unit = { Column {
            ChoiceCell(
                "Принтер",
                "Mobile 3",
                {},
            )
            ChoiceCell(
                "Принтер",
                null,
                {},
            )
        } }
    }
}
