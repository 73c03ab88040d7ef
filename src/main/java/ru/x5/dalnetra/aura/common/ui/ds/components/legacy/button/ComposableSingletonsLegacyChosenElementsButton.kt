/*
 * Holds top-level composable lambdas for the chosen-elements button. One draws the close icon
 * tinted with onSurfaceVariant. Two others each build LegacyChosenElementsButton from one category
 * label and three item labels, inset horizontally by the theme's m8 spacing, with empty click
 * handlers.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

val closeIconLambda: @Composable () -> Unit = {
    Icon(HaloIcons.X24.close, null, tint = HaloTheme.colors.onSurfaceVariant)
}

val chosenElementsButtonLambda: @Composable () -> Unit = {
    LegacyChosenElementsButton(
         data = LegacyChosenElementsButtonData(
            category = "Категория товаров",
            items = listOf("Алкоголь", "Готовая кулинария", "Замороженные продукты")
        ),

        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        onItemClick = { },
        onCategoryClick = { }
    )
}

/**
 * Takes the same arguments as chosenElementsButtonLambda, so both lambdas render the same content.
 */
val chosenElementsButtonLambdaAlt: @Composable () -> Unit = {
    LegacyChosenElementsButton(
        data = LegacyChosenElementsButtonData(
            category = "Категория товаров",
            items = listOf("Алкоголь", "Готовая кулинария", "Замороженные продукты")
        ),

        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        onItemClick = { },
        onCategoryClick = { }
    )
}
