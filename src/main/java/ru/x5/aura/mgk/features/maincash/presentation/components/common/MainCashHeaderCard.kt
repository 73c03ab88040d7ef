/*
 * Draws a header card listing labelled money amounts, with fixed vertical spacing above and below
 * the card. Each item becomes one single-line row: a grey title on the left and a ruble-formatted
 * amount on the right. The amount is shown in the error colour when its item is flagged. One body
 * text style is provided for all rows.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.priceInRubText
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Items are drawn in list order; an empty list still produces the padded, empty card.
 */
@Composable
fun MainCashHeaderCard(
    items: List<HeaderItem>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        HaloTaskCard(null, null) { 
            // Providing the style here lets both texts in every row inherit it without setting a
            // style themselves.
            CompositionLocalProvider(LocalTextStyle provides HaloTheme.typography.bodyMedium) {
                items.forEachIndexed { index, item ->
                    if (index > 0) {
                        Spacer(
                            modifier = Modifier.height(HaloTheme.spacings.m3)
                        )
                    }
                    MainCashHeaderItemContent(
                        title = item.title,
                        amount = item.amount,
                        isErrorValue = item.isErrorValue
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    }
}

@Composable
private fun MainCashHeaderItemContent(
    title: String,
    amount: BigDecimal?,
    isErrorValue: Boolean = false
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all width left after the spacer and amount, so a long title
        // is ellipsized while the amount stays whole.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.outlineVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
        // A null amount is passed to priceInRubText unchanged, so that helper decides what a
        // missing value looks like.
        Text(
            text = priceInRubText(amount),
            color = if (isErrorValue) HaloTheme.colors.error
                else HaloTheme.colors.onSurface,
            maxLines = 1
        )
    }
}
