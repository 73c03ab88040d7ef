/*
 * Renders one application as a clickable card in a list. The card shows a header row with a title
 * and a coloured state label, then an optional creation date and an optional pluralized product
 * count. Two private helpers choose the title text and the label colour from the application's
 * state fields. Tapping anywhere on the card passes the application's id to the callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__new_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.markdown_indigo__products_count

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication

@Composable
public fun MarkdownIndigoApplicationListItem(
    application: MarkdownApplication,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shape, elevation and container colour are read from the theme on each composition, so the
    // card follows theme changes.
    val cardShape = RoundedCornerShape(HaloTheme.spacings.m6)
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = HaloTheme.spacings.m2,
    )
    val cardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
    )

    // The click handler is added after fillMaxWidth, so the full card width is tappable. It hands
    // back only application.id, not the whole application.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable { onClick(application.id) },
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
        ) {
            // SpaceBetween pushes the title to the start and the state label to the end of the
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buildExtString(application.state.id, application.extId),
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                )
                // A null state name is shown as an empty string, so the row still lays out with
                // the title alone.
                Text(
                    text = application.state.name ?: "",
                    style = HaloTheme.typography.labelMedium,
                    color = getStateTextColor(application.state.type),
                    fontWeight = FontWeight.Medium,
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // When creationDate is null the date line is skipped, but the spacer above it is still
            // drawn.
            application.creationDate?.let { date ->
                Text(
                    text = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(date),
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }

            // The product line and its spacer appear only for a non-empty product list. The size
            // is passed both as the quantity that selects the plural form and as the format
            // argument, so three products pick the form for 3 and insert "3".
            if (application.products.isNotEmpty()) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                Text(
                    text =
                        pluralStringResource(
                            resource = Res.plurals.markdown_indigo__products_count,
                            quantity = application.products.size,
                            application.products.size,
                        ),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Called with application.state.type. Values 0, 1 and 2 each get their own theme colour, and null
 * or any other value falls back to outlineVariant.
 */
@Composable
private fun getStateTextColor(stateId: Int?): Color {
    return when (stateId) {
        0 -> HaloTheme.colors.ext.color4
        1 -> HaloTheme.colors.inversePrimary
        2 -> HaloTheme.colors.error
        else -> HaloTheme.colors.outlineVariant
    }
}

/**
 * Builds the header title from the state id. For ids 1, 2 and 3 it shows one fixed localized
 * string. Any other id shows extId as text, or a dash when extId is null; for example, state id 5
 * with extId 42 gives "42".
 */
@Composable
private fun buildExtString(
    stateId: Int?,
    extId: Int?,
) = when (stateId) {
    APPLICATION_STATE_NEW_ID,
    APPLICATION_STATE_APPROVED_ID,
    APPLICATION_STATE_DECLINED_ID,
    -> stringResource(Res.string.features_markdown_indigo__new_application)
    else -> extId?.toString() ?: "—"
}

/**
 * These three ids are matched only in buildExtString, against application.state.id.
 */
private const val APPLICATION_STATE_NEW_ID = 1

private const val APPLICATION_STATE_APPROVED_ID = 2

private const val APPLICATION_STATE_DECLINED_ID = 3
