/*
 * Draws a clickable pill-shaped row with a text label and a chevron in a small rounded square,
 * tagged for auto-testing by widget type. The preview shows it in light and dark themes.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Кнопка выбора из списка: текст и иконка раскрытия.
 */
@Composable
fun SelectionListButton(
    onClick: () -> Unit,
    text: String,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    testTag: String = "SelectionListButton",
    textColor: Color = HaloTheme.colors.onSurface,
    btnIconColor: Color = HaloTheme.colors.outlineVariant,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
    btnBackgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
) {
    // The caller's modifier comes first, so its size and offset apply outside the clip. Clip comes
    // before background and clickable, so both the fill and the ripple follow the large shape.
    // Clickable comes before padding, so the padded edge also takes taps.
    Row(
        modifier =
            modifier
                .clip(HaloTheme.shapes.large)
                .background(backgroundColor)
                .clickable { onClick() }
                .padding(horizontal = 4.dp)
                .detailsLocator(
                    locatorInfo = WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = AnalyticsCommonLocatorType.SelectionListButton,
                    )
                ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 8dp start padding plus the row's 4dp puts the label 12dp from the left edge. The
        // test tag sits on the text, while the row itself is found through the locator.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
                .testTag(testTag),
            color = textColor,
            style = HaloTheme.typography.labelLarge,
        )
        // The 8dp vertical padding around the 32dp box makes the row at least 48dp tall. The
        // background takes a shape here without clipping, because the box has no clickable content
        // to bound.
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(32.dp)
                .background(btnBackgroundColor, HaloTheme.shapes.medium),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so it has no content description. The tint recolours the
            // icon to btnIconColor.
            Image(
                HaloIcons.X16.chevron1Down,
                contentDescription = null,
                colorFilter = ColorFilter.tint(btnIconColor),
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun SelectionListButtonPreview() {
    // The theme wrapper is needed because the button's default colours are read from HaloTheme.
    HaloTheme {
        SelectionListButton(
            onClick = { },
            text = "Статус",
            widgetType = CommonWidgetType.Table,
        )
    }
}
