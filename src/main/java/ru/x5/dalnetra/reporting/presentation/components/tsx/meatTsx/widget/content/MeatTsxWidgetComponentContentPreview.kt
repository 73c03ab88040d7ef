/*
 * Renders the meat widget content in an IDE preview, once in its success state and once in its
 * loading state, inside a single themed column wrapper. Both calls pass a plain Modifier and empty
 * lambdas, so the preview shows layout only and reacts to no interaction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI

/**
 * showBackground draws a background behind the composable, so the text stays readable in the
 * preview pane.
 */
@Preview(
    showBackground = true
)
@Composable
private fun MeatTsxWidgetComponentContentPreview() {
    // The wrapper holds both states, so they appear together for side-by-side comparison.
    HaloThemeFlowColumnPreview {
        // The sample data fills every field of the UI model with already formatted strings, so the
        // success layout is shown with realistic text lengths.
        MeatTsxWidgetComponentContent(
            MeatTsxWidgetComponent.State.Success(
                MeatTsxWidgetUI(
                    title = "Мясо",
                    period = "Сегодня",
                    hasDetail = true,
                    primaryText = "15,04%",
                    secondaryText = "26 541/24 454 ₽",
                    secondarySummaryText = "26 541/24 454",
                    annotation1x2Text = "50%",
                    annotation1x3Text = "1,54/3,08 кг",
                    annotation1x3SummaryText = "1,54/3,08",
                    rtlTxnPctFmt = "7%",
                    turnoverPctFmt = "3,2%",
                    mainColor = "green",
                    updatedAt = "25 мая, 16:30",
                )
            ),
            Modifier,
            {},
            {},
        )

        // Loading carries no data, so only the placeholder layout is rendered here.
        MeatTsxWidgetComponentContent(
            MeatTsxWidgetComponent.State.Loading,
            Modifier,
            {},
            {},
        )
    }
}
