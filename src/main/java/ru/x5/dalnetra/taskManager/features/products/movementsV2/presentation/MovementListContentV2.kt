/*
 * Shows a product's movement history in a full-height modal bottom sheet, driven by a component's
 * UI state. The public entry reads the component's uiState and hands it, with dismiss and intent
 * callbacks, to Content. Content picks one body in a fixed priority: a skeleton while loading,
 * then an error view with retry, then the product card with its movement rows or an empty message.
 * The previews render the same Content with built states and no-op callbacks, so no live component
 * is needed.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.products.movementsv2.presentation.generated.resources.Res
import evmebex.features.products.movementsv2.presentation.generated.resources.features_products_movements_v2__empty_list
import evmebex.features.products.movementsv2.presentation.generated.resources.features_products_movements_v2__title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementProductItem
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.components.MovementItem
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.components.MovementProductCard

/**
 * Entry point: Content receives the component's own onDismissed and postIntent as callbacks, so
 * dismissing the sheet and tapping retry both go back to the component.
 */
@Composable
fun MovementListContentV2(component: BottomSheetMovementListComponent, modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = component) {
        // Reading through the delegate subscribes this block to uiState, so each new state
        // recomposes Content.
        val state by uiState
        Content(
            state = state,
            onDismiss = component::onDismissed,
            postIntent = component::postIntent,
            modifier = modifier
        )
    }
}

@Composable
private fun Content(
    state: BottomSheetMovementListComponent.State,
    onDismiss: () -> Unit,
    postIntent: (BottomSheetMovementListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState = sheetState,
        true,
        onDismiss = onDismiss,
        modifier = modifier.padding(top = HaloTheme.spacings.m16),
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_products_movements_v2__title),
                style = HaloTheme.typography.titleExtraLarge,
            )
            // Copying into a local val lets the product != null branch below smart-cast it to
            // non-null; the remember is keyed on state, so a new state recomputes it.
            val product = remember(state) { state.product }
            when {
                // Branch order sets priority: a state that is both loading and failed shows the
                // skeleton, and an error hides any product. If none match (not loading, no error,
                // null product), only the title is drawn.
                state.isLoading -> {
                    LoadingContent(state)
                }

                state.errorMessage != null -> {
                    AnimatedVisibility(
                        visible = state.errorMessage != null,
                    ) {
                        // Retry only posts RetryClick; the component decides how to reload and
                        // publishes the next state.
                        HaloErrorState(
                            text = state.errorMessage,
                            onButtonClick = { postIntent(BottomSheetMovementListComponent.Intent.RetryClick) },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                product != null -> {
                    SuccessContent(product, state)
                }
            }
        }

    }
}

/**
 * As a ColumnScope extension, its AnimatedVisibility call resolves to the column variant, which
 * animates the empty message's height as it appears.
 */
@Composable
private fun ColumnScope.SuccessContent(
    product: UiMovementProductItem,
    state: BottomSheetMovementListComponent.State
) {
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    MovementProductCard(
        photoUrl = product.url,
        name = product.name,
        plu = product.plu,
        stock = product.stock,
        productUnit = product.unit,
        modifier = Modifier
    )
    val isMovementListEmpty = product.items.isEmpty()
    // A product with no movements gets the empty message instead of a list, while the product card
    // above still shows.
    if (isMovementListEmpty.not()) {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        // Each row receives the whole state along with its item.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            items(product.items) { item ->
                MovementItem(item = item, state = state)
            }
        }
    } else {
        // The message also requires that no error message is set, so it cannot appear alongside an
        // error.
        AnimatedVisibility(
            isMovementListEmpty && state.errorMessage == null,
        ) {
            movementListEmptyContent()
        }
    }
}

@Composable
private fun LoadingContent(state: BottomSheetMovementListComponent.State) {
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    // The card skeleton is covered by the placeholder modifier only while state.isLoading is true.
    ProductCardPlaceholder(
        modifier = Modifier
            .placeholder(
                visible = state.isLoading,
                padding = PaddingValues(HaloTheme.spacings.m6)
            ),
        paddingValues = PaddingValues(horizontal = HaloTheme.spacings.m8),
        color = HaloTheme.colors.surface,
    )
    // Unkeyed remember builds the fake rows once and reuses them for as long as the loading body
    // stays in composition.
    val itemsForPlaceholder = remember {
        generateItemsForPlaceholder()
    }
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
    LazyColumn(
        contentPadding = PaddingValues(HaloTheme.spacings.m6),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        items(itemsForPlaceholder) { item ->
            MovementItem(item = item, state = state)
        }
    }
}

/**
 * Builds the rows shown under the loading placeholder.
 */
private fun generateItemsForPlaceholder(): List<UiMovementItem> {
    val forPreview = UiMovementItem(
        id = "movement_1",
        dateTime = "2023-12-01T10:30:00",
        type = "Перемещение",
        comment = "Пример комментария",
        quantity = 5f,
        resultStock = 15f,

        unit = ProductUnit.ST,
        sellingPrice = null,
        expanded = false
    )
    // The range 0..10 is inclusive, so this gives 11 rows. Their ids append the index to the base
    // id, e.g. index 0 gives "movement_10" and index 10 gives "movement_110", so all 11 differ.
    return (0..10).map { index ->
        forPreview.copy(id = forPreview.id + index)
    }
}

@Preview
@Composable
private fun Preview() {
    val forPreview = UiMovementItem(
        id = "movement_1",
        dateTime = "2023-12-01T10:30:00",
        type = "Перемещение",
        comment = "Пример комментария",
        quantity = 5f,
        resultStock = 15f,

        unit = ProductUnit.ST,
        sellingPrice = null,
        expanded = false
    )

    // Используем расширение map для создания списка элементов
    val list = (0..10).map { index ->
        forPreview.copy(
            id = forPreview.id + index,
            quantity = when {
                // Cycles the sign of quantity by index: index 4 gives 4 % 3 = 1, so -11f; index 5
                // gives 0f.
                index % 3 == 0 -> 5f // Положительные значения
                index % 3 == 1 -> -11f  // Отрицательные значения
                else -> 0f      // Нулевое значение
            }
        )
    }

    // Sample product with stock 20 that holds the 11 mixed-sign movements built above.
    val forPreviewProduct = UiMovementProductItem(
        plu = "12345",
        url = "https://example.com/image.jpg",
        name = "Пример товара",
        stock = 20f,
        unit = ProductUnit.ST,
        items = list
    )
    HaloTheme {
        val state =
            BottomSheetMovementListComponent.State(product = forPreviewProduct, isLoading = false, errorMessage = null)
        // Not loading, no error and a non-null product, so Content takes the product branch.
        Content(state = state, onDismiss = {}, postIntent = {})
    }
}

@Preview
@Composable
private fun LoadingPreview() {
    HaloTheme {
        // Renders the loading branch through the same helper the sheet would use, so the skeleton
        // preview matches the real one.
        movementLoadingContent()
    }
}

/** The empty-list message with a box icon over the full available size. */
@Composable
private fun movementListEmptyContent() {
    // fillMaxSize centres the message in whatever height the column has left below the product
    // card.
    HaloEmptyState(
        text = stringResource(Res.string.features_products_movements_v2__empty_list),
        modifier = Modifier.fillMaxSize(),
        icon = HaloIcons.X24.Box,
    )
}

/** The sheet while loading, with no product yet and callbacks that do nothing. */
@Composable
private fun movementLoadingContent() {
    // errorMessage is left at its default, and isLoading = true puts this state in the first
    // branch of Content anyway. Wrapping the no-op lambdas in remember keeps the same instances
    // across recompositions.
    Content(
        state = BottomSheetMovementListComponent.State(product = null, isLoading = true),
        onDismiss = remember { {} },
        postIntent = remember { { _: BottomSheetMovementListComponent.Intent -> } },
    )
}
