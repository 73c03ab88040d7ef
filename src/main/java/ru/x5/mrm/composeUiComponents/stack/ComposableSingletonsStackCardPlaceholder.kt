/*
 * Provides a composable lambda that lays out a StackCard, built from a fixed UiStack, and a
 * StackCardPlaceholder in a Column pinned to the top and start edges.
 */
package ru.x5.mrm.composeUiComponents.stack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit

internal val stackCardPlaceholderLambda = @Composable {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val uiStack = UiStack(
            "", "29.02.22", 17, 12, 999999f,
            ProductUnit.ST, ProductItemStackState.WRITE_OFF,
            false, false, false, true
        )
        StackCard(uiStack, {}, {}, {}, {})
        // Column places children in call order, so the placeholder sits directly below the card.
        StackCardPlaceholder()
    }
}
