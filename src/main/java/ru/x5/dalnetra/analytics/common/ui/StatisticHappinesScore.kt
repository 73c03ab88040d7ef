/*
 * Renders a score as a tinted smiley icon followed by the number, both coloured by the band the
 * score falls in. The band is chosen once from amount and neutralRange, and exhaustive whens
 * derive the colour and the icon from it, so the three always match; a private preview shows
 * sample scores.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.smile.negative
import ru.x5.dalnetra.aura.common.ui.ds.icons.smile.neutral
import ru.x5.dalnetra.aura.common.ui.ds.icons.smile.positive
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * isNull changes only the text. The band, colour and icon still come from amount, so a missing
 * value passed with amount 0 is tinted like a low score.
 */
@Composable
fun StatisticHappinessScore(
    amount: Int,
    withPercent: Boolean,
    isNull: Boolean,
    modifier: Modifier = Modifier,
    neutralRange: IntRange = 50..64,
) {
    val textValue = if (!isNull) amount.toString() else "н/д"

    // Band bounds are inclusive: with the default 50..64, 49 is Sad, 50 and 64 are Neutral, and 65
    // is Happy. If neutralRange is empty, contains never matches, so amounts below its first are
    // Sad and all others are Happy.
    val amountType = if (amount < neutralRange.first) {
        HappinessVariant.Sad
    } else if (neutralRange.contains(amount)) {
        HappinessVariant.Neutral
    } else {
        HappinessVariant.Happy
    }

    val textColor = when (amountType) {
        HappinessVariant.Happy -> HaloTheme.colors.ext.color2Highest
        HappinessVariant.Neutral -> HaloTheme.colors.ext.color9Highest
        HappinessVariant.Sad -> HaloTheme.colors.ext.color3Highest
    }

    val icon = when (amountType) {
        HappinessVariant.Happy -> HaloIcons.Smile.positive
        HappinessVariant.Neutral -> HaloIcons.Smile.neutral
        HappinessVariant.Sad -> HaloIcons.Smile.negative
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            colorFilter = ColorFilter.tint(textColor),
            imageVector = icon,
            alignment = Alignment.CenterStart,
            contentDescription = null,
        )
        Text(
            modifier = Modifier.testTag("HaloStatisticHappinessScore_Amount"),
            text = "$textValue${if (!isNull && withPercent) "%" else ""}",
            style = HaloTheme.typography.headlineSmall,
            color = textColor,
        )
    }
}

@Preview
@Composable
private fun HappinessScorePreview() {
    // The samples cover each band: 73 and 93 are above 64, 13 is below 50, and 50 sits on the
    // lower bound of the neutral range.
    HaloThemeFlowColumnPreview {
        StatisticHappinessScore(
            modifier = Modifier,
            amount = 73,
            isNull = false,
            withPercent = true,
        )
        StatisticHappinessScore(
            modifier = Modifier,
            amount = 93,
            isNull = false,
            withPercent = true,
        )
        StatisticHappinessScore(
            modifier = Modifier,
            amount = 13,
            isNull = false,
            withPercent = true,
        )
        StatisticHappinessScore(
            modifier = Modifier,
            amount = 50,
            isNull = false,
            withPercent = true,
        )
        // This shows the no-data text with no percent sign, tinted as Sad because amount 0 is
        // below 50.
        StatisticHappinessScore(
            modifier = Modifier,
            amount = 0,
            isNull = true,
            withPercent = true,
        )
    }
}
