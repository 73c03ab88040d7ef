/*
 * Holds a composable lambda that previews CategoryItem at a fixed width with sample category data.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model.UiCategory

object ComposableSingletonsCategoryItem {

    /**
     * The image is an empty string and the click does nothing, so the preview needs no image
     * loading or navigation.
     */
    internal val categoryItemPreview: @Composable () -> Unit = { 
        CategoryItem(
            modifier = Modifier.width(167.dp),
            category = UiCategory(
                id = "10",
                title = "Приборы проверки качества",
                image = "",
            ),
            onClick = {},
        )
    }


}
