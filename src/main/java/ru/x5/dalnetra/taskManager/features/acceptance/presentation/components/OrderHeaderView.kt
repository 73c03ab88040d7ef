/*
 * Renders an order header card: the supplier name, an optional alcohol-type tag and
 * veterinary-state item, then a list of title/description rows. When there are more than three
 * rows, only the first three show at first, with the last of them faded out by a gradient. A
 * centered toggle text below the card shows or hides the remaining rows with an animation. The
 * expanded flag is remembered locally in the composable and drives the row visibility, the fade
 * and the toggle label together. With three rows or fewer, all rows are shown in one plain column
 * and no toggle appears.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__collapse
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__more_details
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Alcohol2Filled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom

/**
 * Number of rows that are always visible. With five rows, rows 0 to 2 stay fixed and rows 3 to 4
 * are the collapsible part.
 */
private const val FIX_VISIBLE_DATA_COUNT = 3

@Composable
fun OrderHeaderView(data: OrderHeaderViewData) {
    // The flag survives recomposition but is not keyed to data, so passing new data at the same
    // call site keeps the current expanded state.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .borderBottom(HaloTheme.colors.outlineVariant)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(top = HaloTheme.spacings.m2),
        ) {
            Text(
                text = data.supplier,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
            Row(
                modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A blank alcohol type hides the spacer, icon and text together. The spacer
                // supplies the start inset that the Row itself does not have.
                if (data.alcoholType.isNotBlank()) {
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    Icon(
                        imageVector = HaloIcons.X16.Alcohol2Filled,
                        contentDescription = null,
                        tint = HaloTheme.colors.secondary,
                    )
                    Text(
                        text = data.alcoholType,
                        color = HaloTheme.colors.secondary,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
                // A null vet status omits the item. Its start inset is m8 minus m4 rather than the
                // m8 spacer used before the alcohol tag.
                data.vetStatusType?.let {
                    ArrivalVeterinaryStateItem(
                        it,
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m8 - HaloTheme.spacings.m4,
                        )
                    )
                }
            }
            // The check is strictly greater than, so exactly three rows take the plain branch. It
            // must match the check that shows the toggle below.
            if (data.dataList.size > FIX_VISIBLE_DATA_COUNT) {
                // Both sublists split dataList at index 3. For example, size 4 gives the ranges
                // [0,3) and [3,4).
                val unexpandedList = data.dataList.subList(0, FIX_VISIBLE_DATA_COUNT)
                val expandedList =
                    data.dataList.subList(FIX_VISIBLE_DATA_COUNT, data.dataList.size)

                val transparentColor = HaloTheme.colors.transparent
                val surfaceColor = HaloTheme.colors.surface
                // Paints a transparent-to-surface gradient behind the row and overlays another on
                // top of its content. It is applied only to the last fixed row while collapsed,
                // which hints that more rows follow.
                val brushModifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(transparentColor, surfaceColor),
                        ),
                    )
                    .drawWithCache {
                        // The content is drawn first and the rectangle after it. Reversing the
                        // order would put the gradient under the text, which then would not fade.
                        onDrawWithContent {
                            drawContent()
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colors = listOf(transparentColor, surfaceColor),
                                    startY = 0f,
                                    endY = size.height / 1.5f,
                                ),
                                size = size,
                            )
                        }
                    }

                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m8,
                        ),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // Only index 2, the lastIndex of the three fixed rows, gets the fade, and only
                    // while collapsed.
                    unexpandedList.forEachIndexed { index, item ->
                        TitleDescriptionRow(
                            data = item,
                            modifier = if (index == unexpandedList.lastIndex && !isExpanded) brushModifier else Modifier.fillMaxWidth(),
                        )
                    }
                }

                // The hidden rows stay in this block and are animated in and out as isExpanded
                // changes, below the fixed rows.
                AnimatedVisibility(visible = isExpanded) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                start = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m4,
                            ),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {
                        expandedList.forEach {
                            TitleDescriptionRow(data = it, modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
            } else {
                // This branch uses vertical padding of m8 and no spacing between rows, unlike the
                // two-part layout above.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m8,
                        ),
                ) {
                    data.dataList.forEach {
                        TitleDescriptionRow(data = it, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
        // The toggle exists only when some rows can be hidden. Clicking it flips isExpanded, which
        // recomposes the label, the fade and the animated block at once.
        if (data.dataList.size > FIX_VISIBLE_DATA_COUNT) {
            Box(
                modifier = Modifier
                    .clickable {
                        isExpanded = !isExpanded
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = if (isExpanded) {
                        stringResource(Res.string.features_acceptance__collapse)
                    } else {
                        stringResource(Res.string.features_acceptance__more_details)
                    },
                    modifier = Modifier
                        .padding(vertical = HaloTheme.spacings.m6)
                        .fillMaxWidth(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.titleSmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
