package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Title above a single-line value; a missing value shows the empty-value placeholder.
@Composable
private fun HeaderField(
    title: String,
    value: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )

        Text(
            modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            text = value ?: stringResource(Res.string.incomings_pallets_header_empty_value),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The whole chip is clickable. Its text color stays surfaceContainerLowest whatever the
 * background.
 */
@Composable
private fun LabelChip(
    text: String,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloMediumLabel(
        modifier = modifier.clickable(onClick = onClick),
        backgroundColor = backgroundColor,
        contentColor = HaloTheme.colors.surfaceContainerLowest,
        content = { Text(text = text) }
    )
}

/**
 * Shows the receipt's labels as clickable chips. A click reports the label's text and its info,
 * which may be null.
 */
@Composable
private fun LabelsRow(
    receipt: Receipt,
    onLabelClick: (title: String, subtitle: String?) -> Unit
) {
    val highPriorityColor = HaloTheme.colors.ext.color4High
    val regularPriorityColor = HaloTheme.colors.ext.color3
    // Recomputed only when receipt changes. The two colors captured here are not refreshed by a
    // theme change alone.
    val labels = remember(receipt) {
        buildList {
            // Order is fixed: the contactless-acceptance label comes first in the high-priority
            // color, then each transport violation in list order in the regular color.
            receipt.contactlessAcceptanceShort?.let { label ->
                add(
                    LabelData(
                        text = label.name,
                        info = label.info,
                        backgroundColor = highPriorityColor
                    )
                )
            }
            receipt.transportViolations.forEach { violation ->
                add(
                    LabelData(
                        text = violation.name,
                        info = violation.information,
                        backgroundColor = regularPriorityColor
                    )
                )
            }
        }
    }

    // With no labels nothing is emitted, not even the spacer, so no blank gap is left.
    if (labels.isEmpty()) return

    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    // Chips wrap onto new rows, with m2 gaps between chips and between rows.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        labels.forEach { label ->
            val onClick = remember(onLabelClick, label) {
                { onLabelClick(label.text, label.info) }
            }
            LabelChip(text = label.text, backgroundColor = label.backgroundColor, onClick = onClick)
        }
    }
}
