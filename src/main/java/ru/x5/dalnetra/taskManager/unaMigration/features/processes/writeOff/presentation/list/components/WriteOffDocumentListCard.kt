/*
 * Renders one write-off document as a list card: a name row, then the number and reason lines,
 * then a bottom row with the creation date on the left and a right-aligned count-and-sum summary.
 * Each nullable field falls back to an em dash instead of leaving an empty line. A non-null
 * onClick does two things: it makes the whole card clickable and adds a trailing chevron, so the
 * two always appear together. The isVisibleTotalSum flag only decides which sum the summary shows.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__bullet
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument

/**
 * Defaults to a non-interactive card that shows the at-cost sum; callers turn on clicking and the
 * total sum separately.
 */
@Composable
fun WriteOffDocumentListCard(
    data: UiWriteOffDocument,
    isVisibleTotalSum: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = HaloTheme.colors.surface,
) {
    // The caller's modifier comes first so its constraints wrap the card. Clickable is applied
    // before background and padding, so the touch area covers the whole padded surface, not just
    // the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .background(backgroundColor)
            .padding(HaloTheme.spacings.m8)
    ) {
        Row(Modifier.fillMaxWidth()) {
            // Weight 1 gives the name whatever width the chevron leaves, so a long name is
            // ellipsized rather than pushing the icon out. Because softWrap is false, a second
            // line appears only if the name itself contains a line break.
            Text(
                text = data.name ?: "—",
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )

            // The chevron is tied to the same null check as clickable, so it is shown exactly when
            // the card reacts to taps.
            if (onClick != null) {
                Icon(
                    HaloIcons.X16.chevron1Right,
                    modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                )
            }
        }

        Text(
            text = data.number ?: "—",
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m1)
                .fillMaxWidth(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )

        Text(
            text = data.reason?.name ?: "—",
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m1)
                .fillMaxWidth(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )

        Row(Modifier
            .padding(top = HaloTheme.spacings.m8)
            .fillMaxWidth()
        ) {
            // This text has no weight, so it keeps its natural width and the summary next to it
            // gets the rest of the row.
            Text(
                text = data.creationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) } ?: "—",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )

            // The text is built in the order count, " PLU ", bullet, space, sum. For example, 12
            // positions gives "12 PLU " followed by the bullet resource and the formatted price.
            Text(
                text = buildString {
                    append(data.positionsCount?.toString() ?: "—")
                    append(" PLU ")
                    // Calling stringResource is allowed here because buildString is inline, so the
                    // lambda still runs inside the composable.
                    append(stringResource(Res.string.features_write_off__bullet))
                    append(" ")
                    // When isVisibleTotalSum is true the summary shows sumOfAllPositions;
                    // otherwise it shows sumOfAllPositionsAtCost.
                    append(
                        if (isVisibleTotalSum) {
                            priceString(data.sumOfAllPositions)
                        } else {
                            priceString(data.sumOfAllPositionsAtCost)
                        }
                    )
                },
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
