package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_document_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_ttn
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quality
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quantity
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getLabelColor
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getName
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Header of a reclamation card; the details below the supplier name can be collapsed.
@Composable
private fun ReclamationHeader(
    reclamation: Reclamation,
    onTtnClick: () -> Unit,
    modifier: Modifier = Modifier,
    previewStatuses: List<ReclamationStatus>? = null,
) {
    // Starts expanded. Plain remember keeps the flag only while this header stays in composition,
    // so it resets to expanded when the header is composed again.
    var expanded by remember { mutableStateOf(true) }
    // Preview statuses, when given, replace the real one. A null status gives an empty list, so no
    // label is drawn.
    val statuses = previewStatuses ?: listOfNotNull(reclamation.status)

    // The container is clipped before the background and padding, so the rounded corners cut the
    // fill and the padding stays inside it.
    Column(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge)
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
            )
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 lets the name take the space left after the fixed 40dp toggle. A null or
            // blank name shows a dash instead.
            Text(
                modifier = Modifier.weight(1F),
                text = reclamation.supplierName.takeIf { it.isNullOrBlank().not() }
                    ?: stringResource(Res.string.txt_empty_dash),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // Clipping comes before background and clickable, so both the fill and the ripple take
            // the rounded shape.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(HaloTheme.shapes.xLarge)
                    .background(HaloTheme.colors.surfaceContainerHighest)
                    .clickable {
                        expanded = !expanded
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The up chevron shows while expanded, because a tap will collapse the details.
                if (expanded) {
                    Icon(
                        imageVector = HaloIcons.X24.Chevron1Up,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface,
                    )
                } else {
                    Icon(
                        imageVector = HaloIcons.X24.Chevron1Down,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface,
                    )
                }
            }
        }

        // When collapsed, everything below the name row is gone, including the TTN click target.
        if (expanded) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // The click is added after weight, so the whole cell, title included, opens the
                // TTN.
                HeaderValue(
                    title = stringResource(Res.string.reclamation_pallets_ttn),
                    value = reclamation.ttnNumber,
                    modifier = Modifier
                        .weight(1F)
                        .clickable(onClick = { onTtnClick() }),
                    valueColor = HaloTheme.colors.primary,
                )
                HeaderValue(
                    title = stringResource(Res.string.reclamation_pallets_type),
                    value = when (reclamation.type) {
                        ReclamationType.QUALITY -> {
                            stringResource(Res.string.reclamation_type_quality)
                        }

                        ReclamationType.QUANTITY -> {
                            stringResource(Res.string.reclamation_type_quantity)
                        }
                    },
                    modifier = Modifier.weight(1F),
                )
            }

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            // A null or blank number shows a dash instead.
            HeaderValue(
                title = stringResource(Res.string.reclamation_pallets_document_number),
                value = reclamation.reclamationNumber.takeIf { it.isNullOrBlank().not() }
                    ?: stringResource(Res.string.txt_empty_dash),
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // With an empty status list the row draws nothing, but the spacer above it is
                // still shown.
                statuses.forEach { status ->
                    HaloMediumLabel(
                        backgroundColor = status.getLabelColor(),
                        textColor = HaloTheme.colors.onPrimary,
                    ) {
                        Text(status.getName())
                    }
                }
            }
        }
    }
}
