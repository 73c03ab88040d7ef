/*
 * Defines two composable lambdas: one draws the 24-size trash icon in the secondary icon colour,
 * the other builds a fixed UiStack and renders StackCard from it.
 */
package ru.x5.mrm.composeUiComponents.stack

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit

internal val stackCardTrashIconLambda = @Composable {
    Icon(
        AppTheme.icons.x24.trash,
        iconColor = AppTheme.colors.iconSecondary
    )
}

internal val stackCardLambda = @Composable {
    val uiStack = UiStack(
        "", "29.02.22", 17, 12, 999999f,
        ProductUnit.ST, ProductItemStackState.WRITE_OFF,
        false, false, false, true
    )
    // All four callbacks are empty lambdas, so any interaction with this card does nothing.
    StackCard(uiStack, {}, {}, {}, {})
}
