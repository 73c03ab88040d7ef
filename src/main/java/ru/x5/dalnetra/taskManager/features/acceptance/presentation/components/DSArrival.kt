/*
 * Draws one tappable card from a DSArrivalData, stacked top to bottom: order number and delivery
 * date, document number, supplier with positions count, an optional EGAIS warning and an optional
 * veterinary status item. The only outward flow is the tap, which reports data.id to onClick;
 * everything else is read-only rendering of the data fields. isBlockedByEgais dims the three
 * information rows and adds the error row. isProgress adds the status-line decoration.
 * highlightNumberString colours each match inside the order number.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__egais_is_missing

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Alcohol2Filled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Stop
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.statusLine

/**
 * Full opacity for normal cards; SEMI_TRANSPARENT (0.4) is used instead on the information rows
 * when data.isBlockedByEgais is true.
 */
private const val NO_TRANSPARENT = 1.0f
private const val SEMI_TRANSPARENT = 0.4f

/**
 * Stays clickable even when blocked by EGAIS, since only alpha changes on the rows and the click
 * modifier sits on the outer column unconditionally.
 */
@Composable
fun DSArrival(
    data: DSArrivalData,
    modifier: Modifier = Modifier,
    highlightNumberString: String = "",
    onClick: (id: Long) -> Unit,
) {
    // Background is set before clickable, so the surface colour fills the whole tappable area, and
    // the decoration is chained after both.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surface)
            .clickable(onClick = {
                onClick(data.id)
            })
            .then(
                other =
                    if (data.isProgress) {
                        Modifier
                            .statusLine(color = HaloTheme.colors.ext.color3)
                    } else {
                        // An empty Modifier leaves the chain unchanged, so non-progress cards get
                        // no status line.
                        Modifier
                    },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row dimmed to SEMI_TRANSPARENT when blocked; SpaceBetween pushes the delivery
        // date to the right edge while the left group keeps the rest.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8)
                .padding(horizontal = HaloTheme.spacings.m8)
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight with fill = false lets this group shrink below its natural width so the date
            // keeps its room, without stretching it when the text is short. IntrinsicSize.Min
            // gives the row a fixed height, which lets the alcohol badge's fillMaxHeight and
            // centring work.
            Row(
                modifier = Modifier
                    .weight(weight = 1f, fill = false)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text =
                        AnnotatedString.Builder().apply {
                            // With an empty search string no styles are added and the number is
                            // shown plainly.
                            if (highlightNumberString.isNotEmpty()) {
                                // The search text is matched literally, case-insensitively
                                val containsIndexes =
                                    Regex(
                                        pattern = Regex.escape(highlightNumberString),
                                        option = RegexOption.IGNORE_CASE,
                                    ).findAll(
                                        data.orderNumber,
                                    ).map {
                                        // Only start offsets are kept; each end is recomputed from
                                        // the search length. For search "12" in "A12-312" findAll
                                        // yields starts 1 and 5, so styles cover [1,3) and [5,7).
                                        // findAll never returns overlapping matches.
                                        it.range.first
                                    }.toList()

                                // Styles are added while the builder is still empty. Their offsets
                                // are valid because the order number is appended afterwards
                                // starting at index 0, so the ranges index straight into
                                // data.orderNumber.
                                containsIndexes.forEach { containIndex ->
                                    addStyle(
                                        style = SpanStyle(color = HaloTheme.colors.ext.color3),
                                        start = containIndex,
                                        end = containIndex + highlightNumberString.length,
                                    )
                                }
                            }

                            // The order number is the builder's only text, so the highlight ranges
                            // above cover exactly these characters.
                            append(text = data.orderNumber)
                        }.toAnnotatedString(),
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyLarge,
                )

                // A blank or whitespace-only alcohol type hides the badge entirely.
                if (data.alcoholType.isNotBlank()) {
                    // fillMaxHeight uses the parent's intrinsic minimum height, so the icon and
                    // label centre against the order number's line.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier
                                .padding(start = HaloTheme.spacings.m4)
                                .align(alignment = Alignment.CenterVertically),
                            imageVector = HaloIcons.X16.Alcohol2Filled,
                                tint = HaloTheme.colors.secondary,
                        )

                        Text(
                            modifier = Modifier
                                .align(alignment = Alignment.CenterVertically)
                                .padding(end = HaloTheme.spacings.m4),
                            text = data.alcoholType,
                            color = HaloTheme.colors.secondary,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
            }

            // Delivery date is single-line with Visible overflow, so it is never ellipsized; the
            // order number on the left gives way instead.
            Text(
                text = data.deliveryDate,
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = HaloTheme.typography.bodyMedium,
            )
        }

        // Document number has no maxLines, so a long value wraps onto more lines rather than being
        // cut off.
        Text(
            text = data.docNumber,
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        // Supplier row, dimmed the same way as the header when blocked by EGAIS.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m4)
                .padding(horizontal = HaloTheme.spacings.m8)
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) fills all width left after the spacer and count group, and the ellipsis
            // keeps long supplier names to one line. Baseline alignment lines its text up with the
            // count group.
            Text(
                text = data.supplierName,
                modifier = Modifier
                    .weight(weight = 1f)
                    .alignByBaseline(),
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodyMedium,
            )

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            // Box icon plus positionsCount, shown for every card, including a count of zero.
            Row(
                modifier = Modifier.alignByBaseline(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .padding(end = HaloTheme.spacings.m2),
                    imageVector = HaloIcons.X16.Box,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )

                Text(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    text = data.positionsCount.toString(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        // The warning row is not dimmed, so it stays at full opacity against the faded rows above
        // it.
        if (data.isBlockedByEgais) {
            Row(
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m3)
                    .padding(horizontal = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = HaloIcons.X16.Stop,
                    tint = HaloTheme.colors.error,
                )

                Text(
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m4)
                        .align(alignment = Alignment.CenterVertically),
                    text = stringResource(Res.string.features_acceptance__egais_is_missing),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        // The veterinary item appears only for a non-null status. It is padded only at start and
        // top, with no end padding.
        data.veterinaryStatusType?.let { vetStatus ->
            ArrivalVeterinaryStateItem(
                veterinaryStatusType = vetStatus,
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m2,
                    ),
            )
        }

        // Bottom gap is m3 when the veterinary item is shown and m8 otherwise, so the card's
        // bottom spacing depends on whether that item is present.
        Spacer(
            Modifier.height(
                height = if (data.veterinaryStatusType != null) HaloTheme.spacings.m3 else HaloTheme.spacings.m8,
            ),
        )
    }
}
