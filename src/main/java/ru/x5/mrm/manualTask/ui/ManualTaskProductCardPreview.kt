/*
 * Renders a fixed vertical list of four manual-task product cards, separated by dividers, on a
 * background5-coloured full-width column. Every card gets the same product name, codes, category,
 * quantity and unit. They differ only in item state, price, promotion and child-card price. All
 * cards share one surface-coloured modifier, and both of their lambda arguments are empty, so
 * interacting with the cards does nothing.
 */
package ru.x5.mrm.manualTask.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.manualTask.domain.ManualTaskItemState
import ru.x5.mrm.manualTask.ui.model.UiManualTaskProduct

/**
 * Takes no parameters and reads no state; all data is hard-coded, so the output depends only on
 * AppTheme colours and ManualTaskProductCard.
 */
@Composable
fun ManualTaskProductCardPreview() {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Created once and passed to all four cards so each card paints the surface colour
            // over the column's background5.
            val modifier: Modifier = Modifier
                .background(AppTheme.colors.surface)

            // Baseline case: null item state, no promotion and no child-card price, leaving only
            // the 9999.99 price to display.
            ManualTaskProductCard(
                UiManualTaskProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    null,
                    price = 9999.99f,
                ),
                modifier, {}, {}
            )

            ContentDivider()

            // PROMO promotion at 49000 against a 50000 price, plus a 45000 child-card price, with
            // the item state still null.
            ManualTaskProductCard(
                UiManualTaskProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    null,
                    price = 50000f,
                    promotion = UiPromotion(UiPromotion.Type.PROMO, 49000f),
                    childCardPrice = 45000f,
                ),
                modifier, {}, {}
            )

            ContentDivider()

            // MN promotion carrying m = 2 and n = 1 alongside its 48000 price, combined with the
            // NO_PRODUCT_AND_PRICE_TAG state.
            ManualTaskProductCard(
                UiManualTaskProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG,
                    price = 50000f,
                    promotion = UiPromotion(
                        UiPromotion.Type.MN,
                        48000f,
                        m = 2,
                        n = 1,
                    ),
                    childCardPrice = 45000f,
                ),
                modifier, {}, {}
            )

            ContentDivider()

            // IR promotion with n = 10 and a 15 discount percent, in the CHECKED state and without
            // a child-card price.
            ManualTaskProductCard(
                UiManualTaskProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    ManualTaskItemState.CHECKED,
                    price = 50000f,
                    promotion = UiPromotion(
                        UiPromotion.Type.IR,
                        48000f,
                        n = 10,
                        discountPercent = 15,
                    ),
                ),
                modifier, {}, {}
            )
        }
    }
}
