/*
 * Renders one product row for local inventory editing: a product card with a delete button on top,
 * and below it a stock field that reports edits through onStockChange. The caller owns all state.
 * This composable only passes on the product's stock, current stock and unit, and sends photo,
 * delete, row-click and stock events back through the callbacks. Two previews show an enabled,
 * clickable row and a disabled, non-clickable one.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom

/**
 * The default focusRequester is remembered inside this call, so a caller that needs to move focus
 * into the stock field must pass its own. isEnabled reaches only the stock field, and the photo
 * and delete actions stay active either way.
 */
@Composable
internal fun InventoryLocalEditProductCard(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onClick: (() -> Unit)? = null,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onStockChange: (Float?) -> Unit,
    product: UiProduct,
) {
    // The column handles clicks only when onClick is non-null, so passing null leaves the whole
    // row without click handling.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
            .borderBottom(HaloTheme.colors.outlineVariant),
    ) {
        // A null photo path is passed on as an empty string, and the card background is set to
        // transparent.
        ProductCard(
            productPhoto = product.photoPath.orEmpty(),
            productName = product.name,
            productCategory = product.category,
            productPlu = product.plu,
            backgroundColor = HaloTheme.colors.transparent,
            onPhotoClick = { onPhotoClick() },
            actionContent = {
                HaloIconButton(
                    onClick = { onDeleteClick() },
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Delete,
                        contentDescription = null,
                    )
                }
            },
        )
        // Gets the recorded stock, the current stock and the unit together; for the test product
        // these are 14 and 13.
        StockWithDiffField(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m8),
            stock = product.stock,
            currentStock = product.currentStock,
            unit = product.unit,
            focusRequester = focusRequester,
            isEnabled = isEnabled,
            onStockChange = onStockChange,
        )
    }
}

@Preview
@Composable
private fun InventoryLocalEditProductCardsPreview() {
    HaloThemeFlowColumnPreview {
        InventoryLocalEditProductCard(
            onClick = {},
            product = testUiProduct,
            onPhotoClick = {},
            onDeleteClick = {},
            onStockChange = {},
        )
        // Adds an 8 dp gap between the two preview rows.
        Box(Modifier.height(8.dp))
        // Leaves out onClick, so this row does not handle clicks, and its stock field is disabled.
        InventoryLocalEditProductCard(
            isEnabled = false,
            product = testUiProduct,
            onPhotoClick = {},
            onDeleteClick = {},
            onStockChange = {},
        )
    }
}

/** A counted piece product one short of its recorded stock, for the previews above. */
private val testUiProduct = UiProduct(
    id = "434235235",
    plu = "32529",
    name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
    category = "Напитки",
    unit = ProductUnit.ST,
    stock = 14f,
    currentStock = 13f,
)
