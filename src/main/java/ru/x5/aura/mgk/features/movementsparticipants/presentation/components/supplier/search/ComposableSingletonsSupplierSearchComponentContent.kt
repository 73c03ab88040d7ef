/*
 * Holds fixed composable lambdas for the supplier search UI: a search label, a search icon, a
 * back-arrow icon, a two-line loading skeleton, and four renderings of SupplierFilterScreen. Each
 * rendering builds a SupplierSearchComponent.State by hand, with 16 dp padding and empty
 * callbacks, so typing or tapping a supplier changes nothing. Together the four states cover
 * loading, an empty result, a full list and a list shown under a query.
 */
package ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import brilerel.features.movementsparticipants.presentation.generated.resources.Res
import brilerel.features.movementsparticipants.presentation.generated.resources.txt_search

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsSupplierSearchComponentContent {

    /**
     * Reads the label from the shared txt_search string resource, so the text follows the resource
     * rather than being hard-coded.
     */
    val lambda1166726070: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.txt_search))
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a row-scoped slot;
     * contentDescription is null, so accessibility services get no label for the icon.
     */
    val lambda1336956624: @Composable RowScope.() -> Unit = {
        MaterialIcon(imageVector = HaloIcons.X24.search, contentDescription = null)
    }

    /**
     * Uses the design-system Icon rather than the Material one aliased as MaterialIcon, which the
     * search icon above uses.
     */
    val lambda1738778707: @Composable () -> Unit = {
        Icon(imageVector = HaloIcons.X24.arrowLeft)
    }

    // Placeholder skeleton shown while the supplier list is loading
    val lambda214278973: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            // The literal texts only give the rows content to size against; the placeholder flag
            // is a constant true, so these rows never switch to showing real data.
            Text(
                text = "Some very very long text",
                modifier = Modifier.placeholder(true),
                style = HaloTheme.typography.bodyMedium,
            )
            // Shorter than the first line, so the two skeleton rows are not the same length.
            Text(
                text = "Some long text",
                modifier = Modifier.placeholder(true),
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * Loading state with an empty query, the case the skeleton above stands for.
     */
    val lambda498872038: @Composable () -> Unit = {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                supplierList = DataState.Loading(),
                query = "",
            ),
            values = PaddingValues(16.dp),
            onQueryChange = { },
            onSupplierClick = { }
        )
    }

    /**
     * A Success holding an empty list while the query is "test" gives the no-results case, as
     * opposed to the still-loading one.
     */
    val lambda1416753109: @Composable () -> Unit = {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                supplierList = DataState.Success(emptyList()),
                query = "test",
            ),
            values = PaddingValues(16.dp),
            onQueryChange = { },
            onSupplierClick = { }
        )
    }

    /**
     * Three suppliers, one for each of the types OR, DC and SH, with an empty query, so every type
     * appears in a single list.
     */
    val lambda1149645224: @Composable () -> Unit = {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                supplierList = DataState.Success(
                    listOf(
                        Supplier(
                            name = "ООО Поставщик 1",
                            id = "SUP-001",
                            type = Supplier.Type.OR,
                        ),
                        Supplier(
                            name = "ООО Поставщик 2",
                            id = "SUP-002",
                            type = Supplier.Type.DC,
                        ),
                        Supplier(
                            name = "Магазин Центральный",
                            id = "STORE-001",
                            type = Supplier.Type.SH,
                        )
                    )
                ),
                query = "",
            ),
            values = PaddingValues(16.dp),
            onQueryChange = { },
            onSupplierClick = { }
        )
    }

    /**
     * Both supplier names contain the query text, but nothing here filters the list by the query;
     * the screen receives these two items as given.
     */
    val lambda219879482: @Composable () -> Unit = {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                supplierList = DataState.Success(
                    listOf(
                        Supplier(
                            name = "ООО Поставщик Тестовый",
                            id = "SUP-TEST-001",
                            type = Supplier.Type.OR,
                        ),
                        Supplier(
                            name = "Тестовый Магазин",
                            id = "STORE-TEST-001",
                            type = Supplier.Type.SH,
                        )
                    )
                ),
                query = "Тест",
            ),
            values = PaddingValues(16.dp),
            onQueryChange = { },
            onSupplierClick = { }
        )
    }
}
