/*
 * Draws a small clickable chip with a label and an optional leading check icon, styled from the
 * Halo theme. The outer box holds the checkbox role, shape, background, thin border, fixed height
 * and click handling. The inner row lays out the icon, a gap and the text. The text is tagged with
 * a test locator built from the given widget type, and a private preview renders one chip in the
 * theme.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Colors default to theme tokens, so callers need only pass a label, a widget type and a click
 * handler; the border defaults to transparent, so the 0.5 dp stroke stays invisible unless a color
 * is given.
 */
@Composable
fun HealthChip(
    label: String,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    contentColor: Color = HaloTheme.colors.surfaceContainerLowest,
    backgroundColor: Color = HaloTheme.colors.ext.color1High,
    borderColor: Color = HaloTheme.colors.transparent,
    onClick: () -> Unit
) {
    // The box is held at exactly 20 dp tall whatever height the parent allows, and its content is
    // centered inside that height.
    Box(
        modifier = modifier
            .semantics {
                // Accessibility services announce the chip as a checkbox, though no checked state
                // is set here.
                this.role = Role.Checkbox
            }
            .background(
                color = backgroundColor,
                shape = HaloTheme.shapes.xSmall
            )
            .border(
                border = BorderStroke(0.5.dp, borderColor),
                shape = HaloTheme.shapes.xSmall
            )
            .requiredHeight(20.dp)
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {

        // The 2 dp top and bottom padding plus the 16 dp icon make the content exactly 20 dp,
        // matching the fixed chip height.
        Row(
            modifier = Modifier.padding(
                start = 6.dp,
                top = 2.dp,
                end = 6.dp,
                bottom = 2.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // isEnabled only decides whether the check icon is drawn; the click handler stays
            // attached either way.
            if (isEnabled) {
                Icon(
                    imageVector = HaloIcons.X16.checkWithoutCircle,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = contentColor
                )
            }

            // The gap is always added, so without the icon the label starts 8 dp from the left
            // edge (6 dp padding plus 2 dp).
            Spacer(modifier = Modifier.width(2.dp))

            // The locator marks the label as a chip item of the given widget type for UI tests.
            Text(
                modifier = Modifier
                    .detailsLocator(WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = AnalyticsCommonLocatorType.ChipItem
                    )),
                text = label,
                color = contentColor,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

@PreviewHaloTheme
@Composable
private fun HealthChipButtonPreview() = HaloTheme {
    // The trailing empty lambda is onClick, and isEnabled keeps its default of true, so the
    // preview shows the icon.
    HealthChip(
        modifier = Modifier
            .padding(start = 16.dp),
        label = "SBER",
        widgetType = HealthWidgetType.STORE_HEALTH_TSX,
    ) {
    }
}
