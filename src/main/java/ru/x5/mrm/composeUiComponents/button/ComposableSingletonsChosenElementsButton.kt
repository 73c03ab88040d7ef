/*
 * Holds fixed composable lambdas that render sample content. Two of them draw a
 * ChosenElementsButton with the same title and three elements, side padding, and do-nothing
 * callbacks. They differ only in the order of the named callback arguments. The third draws a
 * 24-size cross icon in the secondary icon colour.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsChosenElementsButton {
    /**
     * Each callback is wrapped in remember, so the same empty lambda is kept across
     * recompositions.
     */
    internal val lambda1064533879: @Composable () -> Unit = {
        ChosenElementsButton(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
            data = ChosenElementsButtonData(
                title = "Категория товаров",
                elements = listOf("Алкоголь", "Готовая кулинария", "Замороженные продукты")
            ),
            onIconButtonClick = remember { {} },
            onClick = remember { {} }
        )
    }

    /**
     * Takes no parameters and produces no clicks; it only draws the tinted icon.
     */
    internal val lambda1792321708: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconSecondary
        )
    }

    /**
     * The named arguments make the swapped callback order give the same call as the first lambda.
     */
    internal val lambda1931749351: @Composable () -> Unit = {
        ChosenElementsButton(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
            data = ChosenElementsButtonData(
                title = "Категория товаров",
                elements = listOf("Алкоголь", "Готовая кулинария", "Замороженные продукты")
            ),
            onClick = remember { {} },
            onIconButtonClick = remember { {} }
        )
    }
}
