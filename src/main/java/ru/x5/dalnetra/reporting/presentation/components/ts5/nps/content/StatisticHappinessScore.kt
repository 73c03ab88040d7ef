/*
 * Renders a score as a tinted smile icon followed by the number, or as placeholder text alone when
 * there is no score. The score is first sorted into one of three variants by comparing it with a
 * range. That variant then picks both the tint color and the icon, so the two always match. A
 * percent sign is added to the number text only when requested.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.smile.negative
import ru.x5.dalnetra.aura.common.ui.ds.icons.smile.neutral
import ru.x5.dalnetra.aura.common.ui.ds.icons.smile.positive
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The default neutralRange, 50 until 65, covers 50 to 64 inclusive; any value above it counts as
 * Happy.
 */
@Composable
fun StatisticHappinessScore(
    amount: Int?,
    withPercent: Boolean,
    modifier: Modifier = Modifier,
    neutralRange: IntRange = 50 until 65,
) {
    // A null amount is treated as 0 here, so with the default range it gets the Sad color. For
    // example, 49 is Sad, 50 and 64 are Neutral, and 65 is Happy.
    val happinessVariant = when {
        (amount ?: 0) < neutralRange.first -> HappinessVariant.Sad
        amount in neutralRange -> HappinessVariant.Neutral
        else -> HappinessVariant.Happy
    }
    val color = when (happinessVariant) {
        HappinessVariant.Happy -> HaloTheme.colors.ext.color2Highest
        HappinessVariant.Neutral -> HaloTheme.colors.ext.color9Highest
        HappinessVariant.Sad -> HaloTheme.colors.ext.color3Highest
    }
    val icon = when (happinessVariant) {
        HappinessVariant.Happy -> HaloIcons.Smile.positive
        HappinessVariant.Neutral -> HaloIcons.Smile.neutral
        HappinessVariant.Sad -> HaloIcons.Smile.negative
    }
    // With no amount only the placeholder text is drawn, with no icon, but it still uses the
    // variant's color.
    if (amount == null) {
        Text(
            modifier = modifier,
            color = color,
            text = "н/д",
            style = HaloTheme.typography.headlineSmall,
        )
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description and takes the same tint as the number beside it.
            Image(
                imageVector = icon,
                contentDescription = null,
                alignment = Alignment.CenterStart,
                colorFilter = ColorFilter.tint(color),
            )
            // Only this number text has the test tag, so the null branch has no tagged node. With
            // withPercent, 57 shows as "57%".
            Text(
                modifier = Modifier.testTag("StatisticHappinessScore"),
                color = color,
                text = amount.toString() + if (withPercent) "%" else "",
                style = HaloTheme.typography.headlineSmall,
            )
        }
    }
}

@Composable
private fun HappinessScorePreview() {
    HaloThemeFlowColumnPreview {
    }
}
