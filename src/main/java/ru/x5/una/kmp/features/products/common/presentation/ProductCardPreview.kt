/*
 * Renders product-card variants as Compose previews using fixed sample data. The first preview
 * stacks `ProductCard` and `ProductCardPhotoRight` in a padded column and fills their optional
 * slots with the private `BoxScope` lambdas declared below. The second preview wraps everything in
 * `UnaTheme` and lays out in-stock and out-of-stock cards side by side, two rows in a vertically
 * scrolling white column. No state is held here, and every click callback is an empty lambda.
 */
package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.components.button.UnaBasicTinyButton
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * Kotlin identifiers are case-sensitive, so this function and `ProductCardsPreview` further down
 * are two separate previews even though their names differ only in the first letter.
 */
@Preview
@Composable
private fun productCardsPreview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
        horizontalAlignment = Alignment.Start,
    ) {
        // This baseline card passes only a name and a code, with null for the positional first
        // argument and no description. The cards that follow each add one or more slots or flags
        // on top of this, so their differences can be compared directly.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = null,
            productCode = "1860",
        )

        // Same data as the baseline card, plus `dateLambda` in the adaptive panel slot.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = null,
            productCode = "1860",
            adaptivePanel = dateLambda,
        )

        // This is the fullest variant: a description plus three slots. The close icon goes in the
        // excise slot, the count text in the quantity slot and the write-off button in the button
        // slot.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = "Соки, воды, пиво",
            productCode = "1860",
            exciseLambda = closeLambda,
            quantityLambda = countLambda,
            buttonLambda = writeOffLambda,
        )

        // Turns the divider off and fills only the excise slot, so the card can be previewed
        // without a separator line.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = null,
            productCode = "1860",
            showDivider = false,
            exciseLambda = closeIconLambda
        )

        // Passes an empty string as the first positional argument and a transparent background.
        // The packed-text slot gets the attention color while the remainder text keeps its own
        // `contentSecondary` color.
        ProductCardPhotoRight(
            "",
            productName = "МЯСН.РЯД Буженина запеч.из свин.250г",
            productDescription = null,
            productCode = "0000",
            backgroundColor = UnaTheme.colors.transparent,
            showDivider = false,
            packedTextColor = UnaTheme.colors.attention,
            packedTextLambda = remainderLambda
        )
    }
}

/**
 * Each slot is a composable extension on `BoxScope`, so the card that invokes it supplies the
 * `Box` scope. Declaring them as top-level vals means every preview reuses one instance.
 */
private val countLambda: @Composable (BoxScope.() -> Unit) = {
    Text(
        text = "12 шт",
        style = UnaTheme.typography.labelSmall,
        color = UnaTheme.colors.contentSecondary,
    )
}

/**
 * Icon-only slot used as the excise content of the third card.
 */
private val closeLambda: @Composable (BoxScope.() -> Unit) = {
    Icon(
        icon = UnaIcons.x24.Close,
        tint = UnaTheme.colors.contentSecondary,
    )
}

/**
 * `onClick` does nothing, so tapping in interactive preview changes nothing. `fillMaxWidth` makes
 * the button span the width of the `Box` the card provides.
 */
private val writeOffLambda: @Composable (BoxScope.() -> Unit) = {
    UnaBasicTinyButton(
        text = AnnotatedString("Списать товар"),
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Date and time text shown in the adaptive panel of the second card.
 */
private val dateLambda: @Composable (BoxScope.() -> Unit) = {
    Text(
        text = "29.10.2024 10:12",
        style = UnaTheme.typography.bodyMedium,
        color = UnaTheme.colors.contentSecondary,
    )
}

/**
 * Same body as `closeLambda`, held as its own value for the divider-less card.
 */
private val closeIconLambda: @Composable (BoxScope.() -> Unit) = {
    Icon(
        icon = UnaIcons.x24.Close,
        tint = UnaTheme.colors.contentSecondary,
    )
}

/**
 * Remainder text for the photo-right card's packed-text slot.
 */
private val remainderLambda: @Composable (BoxScope.() -> Unit) = {
    Text(
        text = "ост 100 шт",
        style = UnaTheme.typography.textLineMedium,
        color = UnaTheme.colors.contentSecondary,
    )
}

/**
 * Named and grouped so it appears under "Product Card" in the preview pane, rendered with the
 * Pixel 7a device spec and the `ru` locale.
 */
@Preview(
    name = "InStock/OutOfStock Product Card",
    group = "Product Card",
    device = "id:pixel_7a",
    locale = "ru",
)
@Composable
private fun ProductCardsPreview() {
    // Wrapping in `UnaTheme` lets the cards resolve theme colors, typography and dimensions.
    UnaTheme {
        // Modifier order matters here: `verticalScroll` comes before `background` and `padding`,
        // so the white fill and the 10 dp inset belong to the scrolled content rather than to the
        // fixed viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Color.White)
                .padding(10.dp),
        ) {
            Row(modifier = Modifier.padding(10.dp)) {
                // `weight(1f)` on both cards in a row splits the remaining width equally after the
                // 10 dp spacer. With `quickAddPopup` null and a discount of 30, this card shows
                // the ordinary sale-versus-regular price case.
                InStockProductCard(
                    modifier = Modifier.weight(1f),
                    imageUrl = "https://images.example/product.png",
                    label = "Bosch",
                    fullName = "Перфоратор аккумуляторный",
                    salePrice = 25.89.toFloat(),
                    regularPrice = 35.89.toFloat(),
                    unit = ProductUnit.ST,
                    expirationDate = LocalDate(yearsFromNow = 10),
                    discountPercent = 30.toFloat(),
                    currentStock = 300.0f,
                    quickAddPopup = null,
                    favorite = false,
                    inFavoriteLoading = false,
                    onFavoriteClick = {},
                    onProductClick = {},
                    onMoreClick = {},
                    onAddToCartClick = {},
                    onQuantityChanged = {},
                )
                Spacer(Modifier.width(10.dp))
                // Covers an out-of-stock card whose regular price and expiration date are both
                // null.
                OutOfStockProductCard(
                    modifier = Modifier.weight(1f),
                    imageUrl = "https://images.example/product.png",
                    label = "Bosch",
                    fullName = "Перфоратор аккумуляторный GBH 18V-28 DC Professional",
                    salePrice = 25.89.toFloat(),
                    regularPrice = null,
                    unit = ProductUnit.ST,
                    expirationDate = null,
                    currentStock = 40.0f,
                    inFavoriteLoading = false,
                    favorite = false,
                    onFavoriteClick = {},
                )
            }
            Row(modifier = Modifier.padding(10.dp)) {
                // The regular price equals the sale price, so this out-of-stock card has no price
                // difference to show.
                OutOfStockProductCard(
                    modifier = Modifier.weight(1f),
                    imageUrl = "https://images.example/product.png",
                    label = "Bosch",
                    fullName = "Перфоратор аккумуляторный GBH 18V-28 DC Professional",
                    salePrice = 25.89.toFloat(),
                    regularPrice = 25.89.toFloat(),
                    unit = ProductUnit.ST,
                    expirationDate = LocalDate(yearsFromNow = 10),
                    currentStock = 40.0f,
                    inFavoriteLoading = false,
                    favorite = false,
                    onFavoriteClick = {},
                )

                Spacer(Modifier.width(10.dp))

                // Uses the KG unit with a fractional stock of 10.2323, a discount of 300 and a
                // `quickAddPopup` of 0.1. These values exercise how the card handles weighted
                // goods and a discount above 100.
                InStockProductCard(
                    modifier = Modifier.weight(1f),
                    imageUrl = "https://images.example/product.png",
                    label = "Bosch",
                    fullName = "Кг Куриное бедро",
                    salePrice = 25.89.toFloat(),
                    regularPrice = null,
                    unit = ProductUnit.KG,
                    expirationDate = null,
                    discountPercent = 300.toFloat(),
                    currentStock = 10.232300f,
                    quickAddPopup = 0.1.toFloat(),
                    favorite = false,
                    inFavoriteLoading = false,
                    onFavoriteClick = {},
                    onProductClick = {},
                    onMoreClick = {},
                    onAddToCartClick = {},
                    onQuantityChanged = {},
                )
            }
        }
    }
}
