/*
 * Stores two composable lambdas: one draws the 24-size add icon in the additional icon colour, and
 * the other stacks two PalletWithPlus rows in a Column with no-op click handlers.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val iconLambda: @Composable
() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.add,
        tint = AppTheme.colors.iconAdditional
    )
}
internal val columnLambda: @Composable
() -> Unit = {
    Column {
        PalletWithPlus(
            data = PalletWithPlusData(
                id = 1,
                number = "15125",
                count = 5,
                isChecked = true
            ),
            onItemClick = {}
        )
        // Same id, number and count as the row above, so only the checked state differs between
        // the two rows.
        PalletWithPlus(
            data = PalletWithPlusData(
                id = 1,
                number = "15125",
                count = 5,
                isChecked = false
            ),
            onItemClick = {}
        )
    }
}
