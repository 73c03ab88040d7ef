/*
 * Renders one planogram as a clickable list card: a top row with the planogram number and a
 * product counter, the name on a single line, and a bottom row with the completion status and the
 * last-update date. The status and update labels come from two private helpers. Each helper
 * reduces a nullable LocalDateTime to its date, formats it as day-month-year, and puts it into a
 * localized string resource. When the value is null, the status helper picks a different string
 * and the update helper uses a dash placeholder.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__finished_at
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__not_finished
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__updated_at

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.model.UiPlanogram

import kotlinx.datetime.LocalDateTime

@Composable
internal fun PlanogramItem(
    planogram: UiPlanogram,
    onPlanogramItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: background and clickable come before padding, so the surface colour
    // and the click area cover the padded edge. The caller's modifier is chained last with then,
    // so it applies inside the padding; caller padding therefore adds inner spacing rather than an
    // outer margin.
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .clickable(onClick = onPlanogramItemClick)
            .padding(HaloTheme.spacings.m8)
            .then(modifier),
    ) {
        // SpaceBetween pins the number to the left and the counter to the right. The counter's
        // small top padding nudges it down relative to the larger title text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = planogram.number.toString(),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
            ProductCounter(
                itemCount = planogram.itemCount,
                modifier = Modifier.padding(top = HaloTheme.spacings.m1)
            )
        }
        // The name is capped at one line with an ellipsis, so long names do not change the card
        // height.
        Text(
            modifier = Modifier.padding(top = HaloTheme.spacings.m1),
            text = planogram.name,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )
        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m6)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The null check on completedAt chooses both the label and its colour, so they always
            // agree: the variant colour for not finished, the ext.color2 accent once a completion
            // time exists.
            Text(
                text = getStatusTitle(planogram.completedAt),
                color = if (planogram.completedAt == null) {
                    HaloTheme.colors.onSurfaceVariant
                } else {
                    HaloTheme.colors.ext.color2
                },
                style = HaloTheme.typography.bodyMedium,
            )
            Text(
                text = getUpdatedText(planogram.updatedAt),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Only the date part of completedAt is formatted, so the time of day never appears in the finished
 * label.
 */
@Composable
private fun getStatusTitle(completedAt: LocalDateTime?): String = when {
    completedAt == null -> stringResource(Res.string.features_processes_planogram__not_finished)
    else -> stringResource(
        Res.string.features_processes_planogram__finished_at,
        LocalDateTimeFormat.dd_MM_yyyy.format(completedAt.date),
    )
}

/**
 * A null updatedAt still yields the full updated-at label, with an em dash in place of the date.
 * This keeps the bottom row layout the same for every item.
 */
@Composable
private fun getUpdatedText(updatedAt: LocalDateTime?): String {
    val updatedAtDate = updatedAt?.date
    val updatedAtText = when {
        updatedAtDate != null -> LocalDateTimeFormat.dd_MM_yyyy.format(updatedAtDate)
        else -> "\u2014"
    }
    return stringResource(Res.string.features_processes_planogram__updated_at, updatedAtText)
}

@Preview
@Composable
private fun PlanogramItemLightPreview() {
    HaloTheme(isDarkMode = false) {
    }
}

@Preview
@Composable
private fun PlanogramItemDarkPreview() {
    HaloTheme(isDarkMode = true) {
    }
}
