/*
 * Builds a detail report page as a Scaffold with a top bar showing the report title and a back
 * action, then places caller-supplied content in a full-size box inset by the scaffold's padding.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock

/**
 * The top bar receives the title, widget type and back callback; the lambda in pageContent fills
 * the body.
 */
@Composable
fun DetailReportPageUI(
    reportTitle: String,
    onBack: () -> Unit,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    pageContent: @Composable BoxScope.() -> Unit
) {
    // The background is applied before the padding, so the strip reserved for the top bar also
    // takes the surface colour, matching containerColor.
    Scaffold(
        modifier = modifier,
        topBar = { BackDetailBlock(reportTitle, widgetType, onBack) }, containerColor = HaloTheme.colors.surface
    ) { innerPadding: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surface)
                .padding(innerPadding)
        ) {
            // Invoking with this as receiver gives the content BoxScope modifiers such as align,
            // relative to the padded box.
            pageContent.invoke(this)
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewMainIndicatorsDetail() {
}
