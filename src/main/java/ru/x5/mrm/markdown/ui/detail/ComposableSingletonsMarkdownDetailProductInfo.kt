/*
 * Holds one composable lambda that stacks four MarkdownDetailProductInfo cards in a themed column
 * with fixed Russian sample products, each covering a different mix of unit, quantity, minimum
 * price and markdown price. The card callbacks are empty, so edits or error changes inside the
 * cards go nowhere. Each product id comes from UUID.randomUUID() inside the lambda body, so a
 * fresh id is made every time that body runs, not once per card.
 */
package ru.x5.mrm.markdown.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.util.UUID

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.ui.detail.model.MarkdownPriceErrorType
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct

/**
 * Keeping the lambda in an object val means it is built once and the same instance is reused by
 * every caller.
 */
object `ComposableSingletons$MarkdownDetailProductInfoKt` {
    // Sample products shown in different markdown states, the last one with a price error
    internal val `lambda$_192744067`: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background5)
                    .padding(
                        vertical = AppTheme.dimens.offset.side,
                    ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                horizontalAlignment = Alignment.Start,
            ) {
                // Piece-sold item with no quantity or last tasked price; the passed currentPrice
                // (44.99) equals the product's minPrice and initialPrice rather than its own
                // currentPrice of 321, and the passed markdown 33.74 equals both markdown fields.
                MarkdownDetailProductInfo(
                    product = UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        articleNumber = "1863",
                        ean = null,
                        category = "Соки, воды, пиво",
                        quantity = null,
                        unit = ProductUnit.ST,
                        currentPrice = 321F,
                        minPrice = 44.99F,
                        initialPrice = 44.99F,
                        markdownPrice = 33.74F,
                        initialMarkdownPrice = 33.74F,
                        lastTaskedPrice = null,
                    ),
                    currentPrice = 44.99F,
                    markdownPrice = 33.74F,
                    onMarkdownPriceChanged = {},
                    onPriceErrorChange = {},
                )
                // Weighed item (KG, quantity 5) whose markdown of 50 is below both initialPrice
                // 79.99 and minPrice 100, yet no priceError is passed, so the card gets that
                // parameter's default.
                MarkdownDetailProductInfo(
                    product = UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОТ ФРОНТ Халва 1кг",
                        articleNumber = "141",
                        ean = null,
                        category = "Кондитерские изделия (Food)",
                        quantity = 5F,
                        unit = ProductUnit.KG,
                        currentPrice = 20F,
                        minPrice = 100F,
                        initialPrice = 79.99F,
                        markdownPrice = 50F,
                        initialMarkdownPrice = 50F,
                        lastTaskedPrice = null,
                    ),
                    currentPrice = 79.99F,
                    markdownPrice = 50F,
                    onMarkdownPriceChanged = {},
                    onPriceErrorChange = {},
                )
                // The only sample with lastTaskedPrice set; it equals markdownPrice 2099.99 while
                // initialMarkdownPrice is 2000.99, and minPrice 2600.99 sits above initialPrice
                // 2399.99.
                MarkdownDetailProductInfo(
                    product = UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Виски БЭЛЛС ОРИДЖИНАЛ 40% п/у 2х0.7л",
                        articleNumber = "4090226",
                        ean = null,
                        category = "Алкоголь",
                        quantity = 5F,
                        unit = ProductUnit.ST,
                        currentPrice = 10F,
                        minPrice = 2600.99F,
                        initialPrice = 2399.99F,
                        markdownPrice = 2099.99F,
                        initialMarkdownPrice = 2000.99F,
                        lastTaskedPrice = 2099.99F
                    ),
                    currentPrice = 2399.99F,
                    markdownPrice = 2099.99F,
                    onMarkdownPriceChanged = {},
                    onPriceErrorChange = {},
                )
                // The product's own markdownPrice is null, so the markdown of 330 reaches the card
                // only through the argument, copied from initialMarkdownPrice; 330 is below
                // minPrice 659.99, matching the LESS_MIN_PRICE error, which is passed only in this
                // call.
                MarkdownDetailProductInfo(
                    product = UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "ТЕНДЕР Сыр Российский 1кг",
                        articleNumber = "3218791",
                        ean = null,
                        category = "Молочная гастрономия",
                        quantity = null,
                        unit = ProductUnit.KG,
                        currentPrice = 40F,
                        minPrice = 659.99F,
                        initialPrice = 659.99F,
                        markdownPrice = null,
                        initialMarkdownPrice = 330F,
                        lastTaskedPrice = null,
                    ),
                    currentPrice = 659.99F,
                    markdownPrice = 330F,
                    priceError = MarkdownPriceErrorType.LESS_MIN_PRICE,
                    onMarkdownPriceChanged = {},
                    onPriceErrorChange = {},
                )
            }
    }
}
