/*
 * Holds the composable lambdas used by the products bottom sheet as properties of a single object,
 * so each lambda is created once and reused on every call. One draws the delete icon; the other
 * renders the sheet content with a fixed sample state for previews.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product

internal object ComposableSingletonsProductsBottomSheetKt {
    /**
     * Draws the 24 dp trash-bin icon, used as the delete control.
     */
    val trashBinIcon: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.trashBin)
    }
    /**
     * Shows the sheet with two sample products; because onIntent ignores every intent, tapping
     * delete or dismiss changes nothing here.
     */
    val previewContent: @Composable (() -> Unit) = {
        val state = ProductsComponent.State(
            products = listOf(
                Product(
                    plu = "PLU",
                    name = "Name",
                ),
                Product(
                    plu = "PLU 2",
                    name = "Name Two",
                )
            )
        )
        ProductsBottomSheetContent(
            uiState = state,
            onIntent = {}
        )
    }
}
