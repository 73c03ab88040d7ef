/*
 * Renders one BasketComponent state as a scaffold with a top bar and a product list. The state is
 * read from uiState inside ScreenMviComponentContent, and each click is forwarded through
 * postIntent with the product's plu where one applies, so the screen holds no logic of its own
 * beyond visibility rules. products being null, empty or filled chooses between an empty list, the
 * empty-basket message and the cards, while isLoading lays the full-screen loader over all of it.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_basket_products
import aura.features.basketproducts.presentation.generated.resources.feature_basket_nothing_in_basket
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketComponent.Intent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * The basket screen: the basket's products as position cards (a card opens the product's detail, its photo the
 * gallery, its quantity the quantity sheet, its cross removes it), with back, print list, delete all and, when the
 * state allows it, scan in the top bar. Everything the user does is posted to [component] as an intent.
 */
@Composable
fun BasketContent(component: BasketComponent, modifier: Modifier = Modifier) {
    // uiState and messageHostState used below come from this content scope.
    ScreenMviComponentContent(component = component) {
        // Reading through the delegate recomposes the screen whenever the component emits a new
        // state.
        val state by uiState
        // The caller's modifier is applied to the loader only; the inner layouts start from a
        // fresh Modifier.
        LegacyFullScreenLoader(visible = state.isLoading, modifier = modifier) {
            Scaffold(
                topBar = {
                    HaloTopBar(
                        title = stringResource(Res.string.feature_basket_basket_products),
                        navigationIcon = {
                            HaloIconButton(onClick = { component.postIntent(Intent.BackClick) }) {
                                // The icons carry no content description.
                                Icon(HaloIcons.X24.arrowLeft, contentDescription = null)
                            }
                        },
                        actions = {
                            if (state.isScanButtonVisible) {
                                HaloIconButton(onClick = { component.postIntent(Intent.ScanClick) }) {
                                    Icon(HaloIcons.X24.scannerBarcodeRay, contentDescription = null)
                                }
                            }
                            if (!state.products.isNullOrEmpty()) {
                                // Print and delete all are offered only when products is non-null
                                // and non-empty, so both stay hidden before the first load and for
                                // an empty basket.
                                HaloIconButton(onClick = { component.postIntent(Intent.AddPrintQueueClick) }) {
                                    Icon(Icons.Filled.Print, contentDescription = null)
                                }
                                HaloIconButton(onClick = { component.postIntent(Intent.DeleteBasketClick) }) {
                                    Icon(Icons.Filled.Delete, contentDescription = null)
                                }
                            }
                        },
                    )
                },
                snackbarHost = { AuraMessageHost(messageHostState) },
                containerColor = HaloTheme.colors.surface,
            ) { paddings ->
                val products = state.products
                // The message needs an empty, loaded list. Example: null (not yet loaded) goes to
                // the else branch and draws an empty list; [] shows the message; one or more items
                // draw cards.
                if (products != null && products.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize().padding(paddings), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(Res.string.feature_basket_nothing_in_basket),
                            style = HaloTheme.typography.bodyLarge,
                            color = HaloTheme.colors.onSurfaceVariant,
                        )
                    }
                } else {
                    // The scaffold's paddings keep the list clear of the top bar.
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(paddings)) {
                        // plu is the item key, so products in one list must have distinct plu
                        // values; Compose's lazy list rejects duplicate keys. The item's quantity
                        // and price are converted to the Float and Double the card expects.
                        items(products.orEmpty(), key = { it.plu }) { item ->
                            BasketProductsPositionCard(
                                data = UiBasketProductsPositionCardData(
                                    name = item.name,
                                    plu = item.plu,
                                    unit = item.unit,
                                    photoUrl = item.photo,
                                    count = item.quantity.toFloat(),
                                    price = item.price.toDouble(),
                                ),
                                onCardClick = { component.postIntent(Intent.PositionCardClick(item.plu)) },
                                onPhotoClick = { component.postIntent(Intent.PositionPhotoClick(item.plu)) },
                                onDeleteClick = { component.postIntent(Intent.DeleteProductClick(item.plu)) },
                                onEditQuantityClick = { component.postIntent(Intent.EditQuantityClick(item.plu)) },
                                onHighlightEnd = {},
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}
