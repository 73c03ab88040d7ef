/*
 * Renders one `ProductGroupCartItem` for each goods group in the component's state, with no
 * supplier label. Quantity edits are turned into `ChangeQuantity` intents. Tapping a product card
 * stores its title in local state, which opens a name bottom sheet until it is dismissed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductCardNameBottomSheet
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base.ProductGroupCartItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun CartProductListComponent.Content(
    lazyItemScope: LazyItemScope
) = MviComponentContent {
    // Collects state only while the lifecycle is at least started, so updates are not drawn in the
    // background.
    val state by this@Content.state.collectAsStateWithLifecycle()
    val cartItems = state.items

    // Title of the tapped product; null means no sheet is shown. `remember` keeps it across
    // recompositions only.
    var productTitle by remember { mutableStateOf<String?>(null) }

    if (cartItems.isNotEmpty()) {
        cartItems.forEach { item ->
            ProductGroupCartItem(
                items = item.goods,
                supplierLabel = null,
                onProductCardClick = { productTitle = it },
                onQuantityChange = { quantity, goods ->
                    postIntent(
                        CartProductListComponent.Intent.ChangeQuantity(
                            newQuantity = quantity,
                            goods = goods
                        )
                    )
                },
            )
        }
    }

    // Shows the sheet while a title is set; the dismiss callback clears it, which hides the sheet.
    productTitle?.let {
        ProductCardNameBottomSheet(
            title = it
        ) { productTitle = null }
    }
}
