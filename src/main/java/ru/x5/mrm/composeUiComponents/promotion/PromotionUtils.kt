/*
 * Turns a UiPromotion into a localized title and shows sample titles. PromotionTitleString picks a
 * string resource by the promotion's type. For MN and IR it fills that resource with the
 * promotion's numbers, and it returns null when one of them is missing.
 * PromotionTitleStringPreview renders one title in a full-width Text, and PromotionUtilsPreview
 * stacks one such row per type under a heading inside AppTheme. All three are composables, so they
 * run only during composition, where stringResource and the AppTheme values resolve.
 */
package ru.x5.mrm.composeUiComponents.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

/**
 * Localized title for the promotion type, or null when there is no promotion
 * or the values the title needs are missing.
 */
@Composable
fun PromotionTitleString(uiPromotion: UiPromotion?): String? {
    // A null promotion returns null before any resource lookup.
    return if (uiPromotion == null) {
        null
    } else {
        // The when has no else branch, so a new Type constant fails to compile here until it gets
        // a title.
        when (uiPromotion.type) {
            UiPromotion.Type.PROMO -> stringResource(R.string.promo)
            UiPromotion.Type.CARD -> stringResource(R.string.card_price)
            UiPromotion.Type.BFPS -> stringResource(R.string.progressive_discount)
            // Both m and n must be present. For example, m = 2 and n = 1 fill m_plus_n with 2,
            // then 1. If either is null, the title is null.
            UiPromotion.Type.MN -> if (uiPromotion.m == null || uiPromotion.n == null) {
                null
            } else {
                stringResource(R.string.m_plus_n, uiPromotion.m, uiPromotion.n)
            }
            // Only n and discountPercent are read here and m is ignored. For example, n = 3 and
            // discountPercent = 15 format quantity_discount_with_args with 3, then 15.
            UiPromotion.Type.IR -> if (uiPromotion.n == null || uiPromotion.discountPercent == null) {
                null
            } else {
                stringResource(R.string.quantity_discount_with_args, uiPromotion.n, uiPromotion.discountPercent)
            }
        }
    }
}

/**
 * Shows each of the five types once. Price and the dates are set but never read by
 * PromotionTitleString, so only type, m, n and discountPercent change what renders.
 */
@Composable
private fun PromotionUtilsPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "PromotionTitleString",
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium,
            )

            // PROMO, CARD and BFPS titles take no arguments, so m, n and discountPercent stay
            // null.
            PromotionTitleStringPreview(
                UiPromotion(
                    type = UiPromotion.Type.PROMO,
                    price = 9999.99f,
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now(),
                    m = null,
                    n = null,
                    discountPercent = null,
                )
            )

            PromotionTitleStringPreview(
                UiPromotion(
                    type = UiPromotion.Type.CARD,
                    price = 9999.99f,
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now(),
                    m = null,
                    n = null,
                    discountPercent = null,
                )
            )

            PromotionTitleStringPreview(
                UiPromotion(
                    type = UiPromotion.Type.BFPS,
                    price = 9999.99f,
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now(),
                    m = null,
                    n = null,
                    discountPercent = null,
                )
            )

            // These values pass the null checks above, so this row and the IR row show formatted
            // titles.
            PromotionTitleStringPreview(
                UiPromotion(
                    type = UiPromotion.Type.MN,
                    price = 9999.99f,
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now(),
                    m = 2,
                    n = 1,
                    discountPercent = null,
                )
            )

            PromotionTitleStringPreview(
                UiPromotion(
                    type = UiPromotion.Type.IR,
                    price = 9999.99f,
                    startDate = LocalDateTime.now(),
                    endDate = LocalDateTime.now(),
                    m = null,
                    n = 3,
                    discountPercent = 15,
                )
            )
        }
    }
}

/**
 * Text takes a non-null String, so the nullable title goes through getOrDummy first.
 */
@Composable
internal fun PromotionTitleStringPreview(uiPromotion: UiPromotion) {
    Text(
        text = PromotionTitleString(uiPromotion).getOrDummy(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.offset.dp8),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1,
    )
}
