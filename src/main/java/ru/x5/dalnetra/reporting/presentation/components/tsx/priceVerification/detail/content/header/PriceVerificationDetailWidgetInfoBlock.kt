/*
 * Shows a padded metric card for price verification with two labelled rows, the correct value
 * first and the wrong value second. The caller passes both values as ready-made strings, and they
 * are displayed exactly as given. The widget type is handed to each row and to each text's test
 * locator, and a preview renders the card with sample data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_correct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_wrong
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem

/**
 * The parameters list wrong before correct, but the layout shows correct first, so pass them by
 * name to avoid swapping them.
 */
@Composable
fun PriceDetailWidgetInfoBlock(
    wrong: String,
    correct: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own settings apply before the full width and the
    // padding. The side padding uses theme spacing, while the top gap is a fixed 24 dp.
    MetricCard(
        modifier = modifier.fillMaxWidth().padding(
            start = HaloTheme.spacings.m8,
            top = 24.dp,
            end = HaloTheme.spacings.m8
        )
    ) {
        Column {
            // The label comes from a string resource with its first letter uppercased.
            MetricItem(
                metricName = stringResource(Res.string.price_verification_widget_correct).uppercaseFirst(),
                widgetType = widgetType
            ) {
                Text(
                    correct,
                    modifier = Modifier.metricItemLocator(widgetType, "Correct"),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
            }
            // Adds a 2 dp gap between the two rows.
            Spacer(Modifier.height(2.dp))
            MetricItem(
                metricName = stringResource(Res.string.price_verification_widget_wrong).uppercaseFirst(),
                widgetType = widgetType
            ) {
                Text(
                    wrong,
                    modifier = Modifier.metricItemLocator(widgetType, "Wrong"),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
            }

        }
    }
}

@Preview
@Suppress("FunctionNaming", "UnusedPrivateMember")
@Composable
private fun PriceDetailWidgetInfoBlockPreview() = HaloTheme {
    PriceDetailWidgetInfoBlock(
        wrong = "100,00",
        correct = "90,00",
        widgetType = WidgetType.entries.first()
    )
}
