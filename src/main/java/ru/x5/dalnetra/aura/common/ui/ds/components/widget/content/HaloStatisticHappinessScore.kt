/*
 * Shows a numeric score as a smiley icon followed by the number, both tinted with one color chosen
 * from the score. The score is sorted into one of three HappinessVariant buckets against
 * neutralRange, and that bucket alone picks both the color and the icon, so they always agree. The
 * Row places the icon and number 2.dp apart, vertically centered. Two previews show boundary
 * scores in light and night modes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import android.content.res.Configuration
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

@Composable
fun HaloStatisticHappinessScore(
    amount: Int,
    withPercent: Boolean,
    modifier: Modifier = Modifier,
    neutralRange: IntRange = 50..64,
) {
    // Anything below neutralRange.first is Sad, anything inside the range is Neutral, and anything
    // else is Happy. With the default 50..64, 49 is Sad, 50 and 64 are Neutral, and 65 is Happy.
    // With an empty range, every value at or above first is Happy.
    val variant = when {
        amount < neutralRange.first -> HappinessVariant.Sad
        neutralRange.contains(amount) -> HappinessVariant.Neutral
        else -> HappinessVariant.Happy
    }

    val tint = when (variant) {
        HappinessVariant.Happy -> HaloTheme.colors.ext.color2Highest
        HappinessVariant.Neutral -> HaloTheme.colors.ext.color9Highest
        HappinessVariant.Sad -> HaloTheme.colors.ext.color3Highest
    }

    val image = when (variant) {
        HappinessVariant.Happy -> HaloIcons.Smile.positive
        HappinessVariant.Neutral -> HaloIcons.Smile.neutral
        HappinessVariant.Sad -> HaloIcons.Smile.negative
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description is given, so the number in the Text beside the icon is what
        // carries the value.
        Image(
            imageVector = image,
            contentDescription = null,
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(tint),
        )

        // The if expression is the whole right operand, so 42 shows as "42%" with withPercent and
        // as "42" without it.
        Text(
            text = "$amount" + if (withPercent) "%" else "",
            modifier = Modifier.testTag("HaloStatisticHappinessScore_Amount"),
            color = tint,
            style = HaloTheme.typography.headlineSmall,
        )
    }
}

@Composable
@Preview(
    "HappinessScorePreviewLT",
    showBackground = true,
    showSystemUi = true,
)
@Preview(
    "HappinessScorePreviewLNight",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
)
/**
 * Scores 50, 64 and 65 sit on the default range's edges, so the previews show each variant switch
 * with and without the percent sign.
 */
private fun HappinessScorePreview() = HaloThemeFlowColumnPreview {
    HaloStatisticHappinessScore(10, withPercent = true)
    HaloStatisticHappinessScore(50, withPercent = true)
    HaloStatisticHappinessScore(51, withPercent = true)
    HaloStatisticHappinessScore(64, withPercent = true)
    HaloStatisticHappinessScore(65, withPercent = true)
    HaloStatisticHappinessScore(100, withPercent = true)

    HaloStatisticHappinessScore(10, withPercent = false)
    HaloStatisticHappinessScore(50, withPercent = false)
    HaloStatisticHappinessScore(51, withPercent = false)
    HaloStatisticHappinessScore(64, withPercent = false)
    HaloStatisticHappinessScore(65, withPercent = false)
    HaloStatisticHappinessScore(100, withPercent = false)
}
