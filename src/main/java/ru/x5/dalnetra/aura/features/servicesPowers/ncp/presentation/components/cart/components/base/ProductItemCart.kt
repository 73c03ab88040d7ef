/*
 * Renders cart goods as editable product cards, grouped by supplier. ProductGroupCartItem draws a
 * rounded, padded background column for a list of UiGoods. It passes each item, with its list
 * index, to ProductItemCart, which maps the goods' fields onto ProductCardOrderEditable and draws
 * a divider before every card except the first. Quantity is never changed here: minus, plus and
 * delete each compute a new quantity and hand it, with the goods, to onQuantityChange, so the
 * caller owns the cart state and must supply updated goods to recompose. Card taps report the
 * goods' title through onProductCardClick.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_quant_postfix

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.ui.ProductCardOrderEditable

/**
 * Компонент для отображения товара в корзине и его цены.
 *
 * @param goods Объект товара.
 * @param supplierLabel Название поставщика/категории товара.
 * @param index Индекс товара в списке (перед всеми товарами, кроме первого, выводится разделитель).
 * @param onProductCardClick Функция, вызываемая при клике на карточку товара. Принимает наименование товара.
 * @param onQuantityChange Функция, вызываемая при изменении количества товара. Принимает новое значение quantity и товар.
 * Предназначена для внешней обработки изменения количества.
 *
 */
@Composable
fun ProductItemCart(
    goods: UiGoods,
    supplierLabel: String?,
    index: Int,
    onProductCardClick: (productName: String) -> Unit,
    onQuantityChange: (newQuantity: Int, goods: UiGoods) -> Unit,
) {
    // Линия между товарами
    if (index != 0) HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = HaloTheme.strokes.thin.width,
        color = HaloTheme.colors.surfaceContainerHigh
    )

    // Quantity moves in steps of goods.quantum. Minus subtracts one quantum and clamps at zero:
    // quantity 1 with quantum 3 gives 1 − 3 = −2, so 0 is sent. Plus adds one quantum, and delete
    // sends 0 directly. Tapping the count does nothing. Price and cost are formatted as rubles
    // only when non-null; otherwise null reaches the card. Clickable comes before padding in the
    // chain, so taps on the padded margin also open the card.
    ProductCardOrderEditable(
        image = goods.photo,
        label = supplierLabel,
        title = goods.title,
        plu = "PLU ${goods.plu}",
        unitName = goods.unitName,
        quantum = stringResource(Res.string.features_services_powers_ncp__cart_quant_postfix, goods.quantum),
        quantumPrice = goods.price?.formatAsRubles(),
        price = goods.cost?.formatAsRubles(),
        count = goods.quantity,
        onMinusClick = {
            onQuantityChange(
                if ((goods.quantity - goods.quantum) < 0) 0 else goods.quantity - goods.quantum,
                goods
            )
        },
        onPlusClick = {
            onQuantityChange(goods.quantity + goods.quantum, goods)
        },
        onCountClick = {},
        onDeleteClick = {
            onQuantityChange(0, goods)
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onProductCardClick(goods.title) }
            .padding(HaloTheme.spacings.m6)
    )
}

/**
 * Every card in the group receives the same supplierLabel. An empty list still draws the styled,
 * padded background with no cards in it.
 */
@Composable
fun ProductGroupCartItem(
    items: List<UiGoods>,
    supplierLabel: String?,
    onProductCardClick: (productName: String) -> Unit,
    onQuantityChange: (newQuantity: Int, goods: UiGoods) -> Unit,
) {
    // The outer box only insets the group horizontally from the screen edges.
    Box(
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is applied before the inner padding, so the surface colour and rounded
        // shape extend under the padding around the cards.
        Column(
            modifier = Modifier
                .background(
                    HaloTheme.colors.surfaceContainerLow,
                    HaloTheme.shapes.xLarge
                )
                .padding(HaloTheme.spacings.m6),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.Start
        ) {
            // The index passed here decides the divider: index 0 gets none, and each later card
            // gets one above it, in addition to the column's spacing.
            items.forEachIndexed { index, item ->
                ProductItemCart(
                    item,
                    supplierLabel,
                    index,
                    onProductCardClick,
                    onQuantityChange
                )
            }
        }
    }
}

/**
 * Shows a single card at index 0, so no divider is drawn.
 */
@Preview
@Composable
private fun ProductItemCartPreview1() {
    HaloTheme {
        ProductItemCart(
            goods = mockUiGoods1,
            supplierLabel = "Поставщик",
            index = 0,
            onProductCardClick = {},
            onQuantityChange = { _, _ -> },
        )
    }
}

/**
 * Same goods at index 1, to show the divider above the card.
 */
@Preview
@Composable
private fun ProductItemCartPreview2() {
    HaloTheme {
        ProductItemCart(
            goods = mockUiGoods1,
            supplierLabel = "Поставщик",
            index = 1,
            onProductCardClick = {},
            onQuantityChange = { _, _ -> },
        )
    }
}

/**
 * Second sample at index 2, with quantity 2 and a cost that differs from the unit price.
 */
@Preview
@Composable
private fun ProductItemCartPreview3() {
    HaloTheme {
        ProductItemCart(
            goods = mockUiGoods2,
            supplierLabel = "Поставщик",
            index = 2,
            onProductCardClick = {},
            onQuantityChange = { _, _ -> },
        )
    }
}

/**
 * Renders a group of three samples: only the second and third cards get dividers.
 */
@Preview
@Composable
private fun ProductGroupCartItemPreview() {
    HaloTheme {
        ProductGroupCartItem(
            items = listOf(
                mockUiGoods1,
                mockUiGoods2,
                mockUiGoods3,
            ),
            supplierLabel = "Поставщик",
            onProductCardClick = {},
            onQuantityChange = { _, _ -> },
        )
    }
}

/**
 * In each sample the cost equals price times quantity, and quantum is 1, so plus and minus change
 * quantity by one.
 */
private val mockUiGoods1 = UiGoods(
    id = "1",
    plu = "100001",
    title = "Ноутбук Lenovo IdeaPad 5",
    photo = WebImage("https://example.com/laptop.jpg"),
    quantum = 1,
    unitName = "шт.",
    price = 74990.0,
    1,
    quantity = 1,
    cost = 74990.0,
    supplierLabel = "РЦ",
    supplierCode = SupplierCode.RC
)

/**
 * Here cost = 8990.0 × 2 = 17980.0.
 */
private val mockUiGoods2 = UiGoods(
    id = "2",
    plu = "100002",
    title = "Беспроводная мышь Logitech MX Master 3",
    photo = WebImage("https://example.com/mouse.jpg"),
    quantum = 1,
    unitName = "шт.",
    price = 8990.0,
    null,
    quantity = 2,
    cost = 17980.0,
    supplierLabel = "РЦ",
    supplierCode = SupplierCode.RC
)

/**
 * Uses emptyImage to preview a card without a photo; cost = 2490.0 × 3 = 7470.0.
 */
private val mockUiGoods3 = UiGoods(
    id = "3",
    plu = "200045",
    title = "Коврик для мыши SteelSeries QcK",
    photo = emptyImage,
    quantum = 1,
    unitName = "шт.",
    price = 2490.0,
    null,
    quantity = 3,
    cost = 7470.0,
    supplierLabel = "РЦ",
    supplierCode = SupplierCode.RC
)
