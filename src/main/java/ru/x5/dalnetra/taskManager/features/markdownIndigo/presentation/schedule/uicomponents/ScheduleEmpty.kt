/*
 * Renders a single localized string as centered text that fills its parent, inset on every side by
 * the theme's m8 spacing.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.uicomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__markdown_indigo_schedule_empty_message
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is applied first, so its constraints come before the fill and padding
 * added here.
 */
@Deprecated("")
@Composable
fun ScheduleEmpty(modifier: Modifier = Modifier) {
    // contentAlignment centers the text block in the box, while TextAlign.Center also centers each
    // wrapped line within that block.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text comes from the generated Res resources through stringResource rather than being
        // hard-coded.
        Text(
            text = stringResource(Res.string.features_markdown_indigo__markdown_indigo_schedule_empty_message),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
