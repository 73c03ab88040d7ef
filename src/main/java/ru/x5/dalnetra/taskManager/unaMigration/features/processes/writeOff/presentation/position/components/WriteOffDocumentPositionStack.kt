/*
 * Renders one marking stack of a write-off position as three equal-width labelled columns:
 * production date, expiry date and counted quantity. The public composable formats both dates,
 * falls back to a dash when a date is null, and builds the quantity caption and text from the
 * stack data. Each column goes through the private Field helper, which puts a small muted caption
 * above the content the caller supplies.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__produced
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__valid_until
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__quantity_with_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__quantity_without_dm

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentPositionMarkingStack

@Composable
internal fun WriteOffDocumentPositionStack(
    data: UiWriteOffDocumentPositionMarkingStack,
    modifier: Modifier = Modifier,
) {
    // Keyed on the date, so the dd_MM_yy string is rebuilt only when productionDate changes, not
    // on every recomposition; a null date shows "—".
    val produced = remember(data.productionDate) {
        data.productionDate?.let { LocalDateTimeFormat.dd_MM_yy.format(it) } ?: "—"
    }
    // Same caching and dash fallback, keyed on expirationDate.
    val expiration = remember(data.expirationDate) {
        data.expirationDate?.let { LocalDateTimeFormat.dd_MM_yy.format(it) } ?: "—"
    }

    Row(
        modifier = modifier,
    ) {
        // Every Field gets weight(1f), so the three columns split the Row's width equally whatever
        // their text length.
        Field(
            title = stringResource(Res.string.features_write_off__produced),
            content = {
                Text(
                    text = produced,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
            },
            modifier = Modifier.weight(1f),
        )
        Field(
            title = stringResource(Res.string.features_write_off__valid_until),
            content = {
                Text(
                    text = expiration,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
            },
            modifier = Modifier.weight(1f),
        )
        Field(
            title = if (data.addedWithDM == true) {
                stringResource(Res.string.features_write_off__quantity_with_dm)
            } else {
                stringResource(Res.string.features_write_off__quantity_without_dm)
            },
            content = {
                Row {
                    // The quantity may be null here; stringByUnit gets it together with the unit
                    // and its result is shown as it is.
                    Text(
                        text = stringByUnit(data.countedQuantity, data.productUnit),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // The spacer and unit label appear only when a quantity exists; with a null
                    // countedQuantity only the stringByUnit text is shown.
                    if (data.countedQuantity != null) {
                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                        Text(
                            text = data.productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    }
                }
            },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * The content lambda runs in ColumnScope, so callers can use column-only modifiers inside it.
 */
@Composable
private fun Field(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.bodySmall,
        )
        // Fixed m1 gap between the caption and the content, the same for all three columns.
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        content()
    }
}
