/*
 * Holds reusable composable lambdas that render the categories screen in its loading, content and
 * error states, plus a back-arrow icon and a shimmer grid cell. Each state lambda calls
 * CategoriesComponentContent with one state, an empty top-bar slot and a click handler that does
 * nothing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model.UiCategory
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.ui.CategoryShimmerItem

/**
 * Composable lambdas used by the categories screen content and its previews.
 */
internal object ComposableSingletonsCategoriesComponentContentKt {
    // Empty top bar buttons for the loading preview
    val lambdaNeg1342772497: @Composable () -> Unit = {
    }
    /**
     * The null content description leaves the arrow without a spoken label for accessibility
     * services.
     */
    val lambda1284259410: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.arrowLeft, contentDescription = null)
    }
    /**
     * Builds 13 mock categories with ids "0" to "12", titles ending in their index and empty image
     * URLs. The top-bar lambda declared below is read only when this lambda runs, after the object
     * has finished initializing.
     */
    val lambda874348494: @Composable () -> Unit = {
        val mockCategories = List(13) { index ->
            UiCategory(
                id = index.toString(),
                title = "Заголвоок $index",
                imageUrl = ""
            )
        }
        CategoriesComponentContent(
            state = CategoriesComponent.State.Content(mockCategories),
            topBarButtons = lambdaNeg1164523128,
            onCategoryClick = {},
        )
    }
    // Empty top bar buttons for the content preview
    val lambdaNeg1164523128: @Composable () -> Unit = {
    }
    /**
     * The error state carries no data, so only the state object differs from the loading lambda.
     */
    val lambda1333926121: @Composable () -> Unit = {
        CategoriesComponentContent(
            state = CategoriesComponent.State.Error,
            topBarButtons = lambdaNeg111769309,
            onCategoryClick = {},
        )
    }
    // Empty top bar buttons for the error preview
    val lambdaNeg111769309: @Composable () -> Unit = {
    }
    /**
     * Pairs the loading state with the first empty top-bar lambda declared in this object.
     */
    val lambda696099125: @Composable () -> Unit = {
        CategoriesComponentContent(
            state = CategoriesComponent.State.Loading,
            topBarButtons = lambdaNeg1342772497,
            onCategoryClick = {},
        )
    }
    /**
     * The Int index is ignored, so every grid cell shows the same shimmer placeholder.
     */
    val lambda1367942013: @Composable LazyGridItemScope.(Int) -> Unit = {
        CategoryShimmerItem()
    }
}
