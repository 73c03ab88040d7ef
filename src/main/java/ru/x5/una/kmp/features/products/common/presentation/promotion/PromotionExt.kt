/*
 * Builds the localized title text for a promotion badge from a UiPromotion inside a composable. It
 * picks a Compose string resource by the promotion type and fills format arguments from its
 * fields.
 */
package ru.x5.una.kmp.features.products.common.presentation.promotion

import androidx.compose.runtime.Composable

import taltavel.una_kmp.features.products.common.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__card_price
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__m_plus_n_promo
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__progressive_discount
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__promo
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__quantity_discount_with_args

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.features.products.common.presentation.promotion.model.UiPromotion

@Composable
fun PromotionTitleString(uiPromotion: UiPromotion?): String? {
    // A null promotion yields a null title, so callers can pass an absent promotion straight
    // through.
    if (uiPromotion == null) return null
    // There is no else branch, so adding a Type value forces a new branch here before the code
    // compiles.
    return when(uiPromotion.type) {
        UiPromotion.Type.PROMO -> stringResource(Res.string.features_products_common__promo)
        UiPromotion.Type.CARD -> stringResource(Res.string.features_products_common__card_price)
        UiPromotion.Type.BFPS -> stringResource(Res.string.features_products_common__progressive_discount)
        // Gives null unless both m and n are set. For example, m=2 and n=1 pass 2 and then 1 as
        // the format arguments.
        UiPromotion.Type.MN -> uiPromotion.m?.let { m -> uiPromotion.n?.let { n -> stringResource(Res.string.features_products_common__m_plus_n_promo, m, n) } }
        // Needs both n and discountPercent, passed in that order. For example, n=3 and percent=10
        // give the arguments 3 and 10.
        UiPromotion.Type.IR -> uiPromotion.n?.let { n -> uiPromotion.discountPercent?.let { percent -> stringResource(Res.string.features_products_common__quantity_discount_with_args,  n, percent)} }
    }
}
