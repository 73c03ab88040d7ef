/*
 * Renders the catalog filters as one filter chip whose label is the text of the current ordering
 * value. Tapping the chip posts a FilterChipClick intent carrying that ordering to the component.
 * The public composable collects the component's state and passes it to a stateless Content, which
 * the preview also drives with a fixed PRICE_DESC state and a no-op intent handler.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.text

@Composable
internal fun CatalogFiltersComponentContent(
    component: CatalogFiltersComponent,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(HaloTheme.spacings.m8),
) {
    // Collecting the state flow makes the chip recompose, and its label change, whenever the
    // component replaces its state.
    val state by component.state.collectAsState()

    Content(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        onIntent = { intent -> component.postIntent(intent) },
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    state: CatalogFiltersComponent.State,
    contentPadding: PaddingValues,
    onIntent: (CatalogFiltersComponent.Intent) -> Unit,
) {
    // The ordering is read once per composition, so a click sends the ordering that the chip is
    // showing at that moment.
    val ordering = state.ordering
    // The chip is always drawn unselected, whatever ordering is active.
    HaloFilterChip(
        selected = false,
        onClick = { onIntent(CatalogFiltersComponent.Intent.FilterChipClick(ordering)) },
        modifier = modifier.padding(contentPadding),
    ) {
        Text(
            text = ordering.currentValue.text(),
            modifier = Modifier.testTag("CatalogFiltersComponentContent_FilterText"),
        )
    }
}

@Preview
@Composable
private fun CatalogFiltersComponentContentPreview() {
    Content(
        modifier = Modifier.fillMaxWidth(),
        state = CatalogFiltersComponent.State(
            ordering = UiCatalogFilter.Ordering(UiCatalogOrderingType.PRICE_DESC),
        ),
        contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
        onIntent = {},
    )
}
