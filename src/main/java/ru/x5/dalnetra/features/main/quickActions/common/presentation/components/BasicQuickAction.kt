/*
 * Draws a tappable rounded quick-action card. Its row has an optional leading slot, a text column
 * and an optional trailing slot pushed to the far edge. BasicQuickAction fills the column with a
 * one-line title, an optional icon after it and a one-line description. ShimmerBasicQuickAction
 * keeps the same surface and slot layout but draws two fixed-width placeholder lines in place of
 * the texts. Both take the click handler and modifier from the caller and add animateContentSize
 * to that modifier.
 */
package ru.x5.dalnetra.features.main.quickActions.common.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A null title or description drops that line entirely instead of leaving a blank gap. titleIcon
 * is drawn only inside the title check, so an icon passed without a title never appears.
 */
@Composable
fun BasicQuickAction(
    title: String?,
    description: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    titleIcon: ImageVector? = null
) {
    // Because animateContentSize is chained onto the caller's modifier, the card's height animates
    // instead of jumping when the description appears or disappears between recompositions.
    Surface(
        onClick = onClick,
        modifier = modifier.animateContentSize(),
        shape = HaloTheme.shapes.xLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        // With SpaceBetween and two children, the leading and text group sits at the start and the
        // trailing slot sits at the end. Without trailing content, the single group simply stays
        // at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m6,
                    vertical = HaloTheme.spacings.m5
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spacer is emitted only together with the leading content, so an empty slot
                // leaves no m6 gap before the text.
                if (leadingContent != null) {
                    leadingContent()
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When title is null this row is empty, so the description moves up to the
                        // top of the column.
                        if (title != null) {
                            Text(
                                text = title,
                                style = HaloTheme.typography.titleSmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            if (titleIcon != null) {
                                // A null contentDescription leaves the icon without its own
                                // accessibility label. No spacer separates it from the title text.
                                Icon(
                                    imageVector = titleIcon,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.outline,
                                    modifier = Modifier
                                )
                            }
                        }
                    }
                    if (description != null) {
                        // Title and description are both clamped to one line with an ellipsis, so
                        // long strings never make the card taller.
                        Text(
                            text = description,
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // The spacer comes before the trailing content here, mirroring the leading side, and
            // only when the slot is present.
            if (trailingContent != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                trailingContent()
            }
        }
    }
}

/**
 * The placeholder uses vertical padding m4 instead of m5 and a titleMedium style for its first
 * line. It still takes onClick, so the card stays clickable while showing placeholders.
 */
@Composable
fun ShimmerBasicQuickAction(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    Surface(
        onClick = onClick,
        modifier = modifier.animateContentSize(),
        shape = HaloTheme.shapes.xLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m6,
                    vertical = HaloTheme.spacings.m4
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingContent != null) {
                    leadingContent()
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The single dash gives the placeholder the height of one real line in this
                    // style. The fixed 92.dp width, like the 128.dp below, sets the block's length
                    // regardless of any text.
                    Text(
                        text = "—",
                        modifier = Modifier.width(92.dp).placeholder(
                            visible = true,
                            padding = PaddingValues(vertical = HaloTheme.spacings.m2)
                        ),
                        style = HaloTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Text(
                        text = "—",
                        modifier = Modifier.width(128.dp).placeholder(
                            visible = true,
                            padding = PaddingValues(vertical = HaloTheme.spacings.m1)
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // Trailing content is still drawn in the placeholder state, with the same m6 gap as in
            // BasicQuickAction.
            if (trailingContent != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                trailingContent()
            }
        }
    }
}
