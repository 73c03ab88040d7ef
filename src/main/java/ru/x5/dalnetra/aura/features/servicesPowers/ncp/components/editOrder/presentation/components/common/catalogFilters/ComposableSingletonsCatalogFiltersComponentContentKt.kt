/*
 * Defines composable lambdas that render option rows for the two filter selectors, plus a preview
 * of the whole filter panel.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiCatalogFilterChip
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder

/**
 * Ordering options show the localized string looked up from the option's text resource, so each
 * UiProductsOrder must carry a valid resource.
 */
val orderingOptionContent: @Composable ((UiProductsOrder) -> Unit) = @Composable {
    Text(
        text = stringResource(it.text)
    )
}

/**
 * Usage options are plain strings and are shown as they are, without any lookup.
 */
val usageOptionContent: @Composable ((String) -> Unit) = @Composable {
    Text(text = it)
}

// Preview content with sample filter values
val catalogFiltersPreviewContent: @Composable (() -> Unit) = @Composable {
    // Renders the panel from a preview component fixed at two sample usage values and PLU_ASC
    // ordering, with zero content padding.
    CatalogFiltersComponentContent(
        component = PreviewCatalogFiltersComponent(
            CatalogFiltersComponent.State(
                usages = UiCatalogFilterChip.Usages(
                    items = listOf(
                        "Первое значение",
                        "Второе значение"
                    )
                ),
                ordering = UiCatalogFilterChip.Ordering(UiProductsOrder.PLU_ASC)
            )
        ),
        contentPadding = PaddingValues()
    )
}
