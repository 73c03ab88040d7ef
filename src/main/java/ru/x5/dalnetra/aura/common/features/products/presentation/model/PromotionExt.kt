/*
 * Builds a localized title for a promotion inside composition, choosing a string resource by
 * promotion type and filling in counts or a percent where the type needs them. It returns null for
 * a null promotion, or when the arguments a type needs are missing. Because stringResource is
 * composable, this must be called from a composable context.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation.model

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__card_price
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__m_plus_n_promo
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__progressive_discount
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__promo
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__quantity_discount_with_args

@Suppress("FunctionName")
@Composable
@Deprecated("")
fun PromotionTitleString(uiPromotion: UiPromotion?): String? {
    // The when has no else branch, so adding a Type value will not compile until it gets a branch
    // here.
    return uiPromotion?.let { promotion ->
        when (promotion.type) {
            UiPromotion.Type.PROMO -> stringResource(Res.string.features_products_common__promo)
            UiPromotion.Type.CARD -> stringResource(Res.string.features_products_common__card_price)
            UiPromotion.Type.BFPS -> stringResource(
                Res.string.features_products_common__progressive_discount
            )

            // Needs both m and n. For m=2, n=1 the format arguments are 2 then 1, in that order.
            // If either is null there is no title.
            UiPromotion.Type.MN -> {
                if (promotion.m != null && promotion.n != null) {
                    stringResource(
                        Res.string.features_products_common__m_plus_n_promo,
                        promotion.m,
                        promotion.n
                    )
                } else {
                    null
                }
            }

            // Uses n and discountPercent and ignores m even if it is set. For n=3,
            // discountPercent=20 the arguments are 3 then 20. A missing value gives null.
            UiPromotion.Type.IR -> {
                if (promotion.n != null && promotion.discountPercent != null) {
                    stringResource(
                        Res.string.features_products_common__quantity_discount_with_args,
                        promotion.n,
                        promotion.discountPercent
                    )
                } else {
                    null
                }
            }
        }
    }
}
