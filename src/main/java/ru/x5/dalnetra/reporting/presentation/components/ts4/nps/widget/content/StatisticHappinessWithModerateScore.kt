/*
 * Shows a score as a tinted smile icon followed by the number, or a placeholder text when the
 * score is null. The amount is sorted into a HappinessVariant by two configurable ranges. That
 * variant picks the icon, and both icon and number sit in one row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.HappinessVariant

@Composable
fun StatisticHappinessWithModerateScore(
    amount: Int?,
    iconColor: Color,
    withPercent: Boolean,
    modifier: Modifier = Modifier,
    withModerate: Boolean = false,
    neutralRange: IntRange = 50..64,
    moderateRange: IntRange = 70..88,
) {
    // A null amount renders only the placeholder text, so the caller's modifier and iconColor are
    // not applied in that case.
    if (amount == null) {
        Text(
            text = "н/д",
            color = HaloTheme.colors.ext.color3Highest,
            style = HaloTheme.typography.headlineSmall
        )
    } else {
        // Checks run in order: below neutralRange.first is SAD, then neutralRange, then
        // moderateRange, else HAPPY. Values in a gap between ranges fall to HAPPY. With the
        // defaults, 67 is HAPPY and 70 is MODERATE. Negative amounts are SAD.
        val happinessVariant = if (withModerate) {
            when {
                amount < neutralRange.first -> HappinessVariant.SAD
                amount in neutralRange -> HappinessVariant.NEUTRAL
                amount in moderateRange -> HappinessVariant.MODERATE
                else -> HappinessVariant.HAPPY
            }
        } else {
            // Without the moderate tier, anything above neutralRange.last is HAPPY, e.g. both 65
            // and 80 with the defaults.
            when {
                amount < neutralRange.first -> HappinessVariant.SAD
                amount in neutralRange -> HappinessVariant.NEUTRAL
                else -> HappinessVariant.HAPPY
            }
        }
        // MODERATE uses the same positive icon as HAPPY, so the two tiers look alike here.
        val imageVector = when (happinessVariant) {
            HappinessVariant.HAPPY -> HaloIcons.Smile.positive
            HappinessVariant.MODERATE -> HaloIcons.Smile.positive
            HappinessVariant.NEUTRAL -> HaloIcons.Smile.neutral
            HappinessVariant.SAD -> HaloIcons.Smile.negative
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description. The same iconColor tints both the icon and the
            // number text.
            Image(
                imageVector = imageVector,
                colorFilter = ColorFilter.tint(iconColor),
                contentDescription = null,
                alignment = Alignment.CenterStart,
            )
            // UI tests find the number by this test tag. The percent sign is appended only when
            // withPercent is true.
            Text(
                modifier = Modifier.testTag(tag = "HaloStatisticHappinessScore_Amount"),
                text = "$amount${if (withPercent) "%" else ""}",
                color = iconColor,
                style = HaloTheme.typography.headlineSmall
            )
        }
    }
}

@Preview
@Composable
private fun HappinessScorePreview(
) {
    HaloThemeFlowColumnPreview {
    }
}
