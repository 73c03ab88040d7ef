/*
 * Draws a fixed-height, full-width row for an attached material. A rounded container holds a
 * leading slot, a weighted text column with an optional single-line title and subtitle, and an
 * optional trailing slot. The row becomes clickable only when a click handler is passed. A small
 * square tile centers any icon and can fill the leading slot, and two variants of it show the
 * document and attachment drawables. Both sizes come from the private constants at the end.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.R

@Composable
internal fun MaterialAttachmentRow(
    title: String? = null,
    leading: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleColor: Color = HaloTheme.colors.onSurface,
    subtitle: String? = null,
    subtitleColor: Color = HaloTheme.colors.outlineVariant,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surfaceContainerLow,
        modifier = modifier
            .fillMaxWidth()
            .height(MaterialAttachmentRowHeight)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m5,
                end = HaloTheme.spacings.m8,
            ),
        ) {
            leading()
            // Weight 1f gives the text column all the width left after the leading and trailing
            // content, so long text is cut with an ellipsis instead of pushing the trailing slot
            // out of the row.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // A null title or subtitle is skipped. If both are null, the column is empty but
                // still takes the remaining width.
                title?.let {
                    Text(
                        text = it,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyLarge,
                    )
                }
                subtitle?.let {
                    Text(
                        text = it,
                        color = subtitleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }
            // A null trailing slot draws nothing, and the end padding still applies.
            trailing?.invoke()
        }
    }
}

@Composable
internal fun MaterialAttachmentIconLeading(
    icon: @Composable () -> Unit,
) {
    Surface(
        shape = HaloTheme.shapes.small,
        color = HaloTheme.colors.surface,
        modifier = Modifier.size(MaterialAttachmentRowIconSize),
    ) {
        Box(contentAlignment = Alignment.Center) {
            icon()
        }
    }
}

@Composable
internal fun DocumentLeadingIcon() {
    MaterialAttachmentIconLeading {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_document_notes),
            contentDescription = null,
        )
    }
}

@Composable
internal fun AttachLeadingIcon() {
    MaterialAttachmentIconLeading {
        Icon(
            painter = painterResource(R.drawable.ic_attachment),
            contentDescription = null,
        )
    }
}

/**
 * When centered, the 40 dp icon tile fits inside the 60 dp row with 10 dp above and below it.
 */
private val MaterialAttachmentRowHeight = 60.dp
private val MaterialAttachmentRowIconSize = 40.dp
