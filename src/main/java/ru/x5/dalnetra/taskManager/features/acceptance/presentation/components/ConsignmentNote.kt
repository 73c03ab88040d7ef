/*
 * Renders one consignment note as a two-row card from a ConsignmentNoteData. The first row shows
 * the title, an optional alcohol-type badge, an optional confidentiality shield and a date pushed
 * to the right edge. The second row shows the additional text. The composable keeps no state of
 * its own, so everything on screen comes from the data argument.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Alcohol2Filled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ShieldCheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is applied only to the outer Surface. Inner layouts start from a fresh
 * Modifier, so caller padding or sizing does not reach them.
 */
@Composable
fun ConsignmentNote(
    modifier: Modifier = Modifier,
    data: ConsignmentNoteData,
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Children sit left to right as title, badge, shield and date box, separated by the m4
            // spacing. spacedBy adds gaps only between children that are actually emitted.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = data.titleText,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )

                // isNotBlank means an empty or whitespace-only value, such as " ", hides both the
                // icon and its label, and no gap is left for them.
                if (data.alcoholType.isNotBlank()) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            imageVector = HaloIcons.X16.Alcohol2Filled,
                            modifier = Modifier.Companion.size(HaloTheme.spacings.m8),
                            tint = HaloTheme.colors.secondary,
                        )
                        Text(
                            text = data.alcoholType,
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.secondary,
                        )
                    }
                }
                // The shield appears only when isConfidential is true. It is centred vertically so
                // it lines up with the badge.
                if (data.isConfidential) {
                    Icon(
                        imageVector = HaloIcons.X16.ShieldCheckFilled,
                        modifier = Modifier.size(HaloTheme.spacings.m8)
                            .align(Alignment.CenterVertically),
                        tint = HaloTheme.colors.ext.color2,
                    )
                }
                // Declared last, this Box fills whatever row width the earlier children leave.
                // CenterEnd then pushes the date to the far right edge.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Text(
                        text = data.dateText,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
            // The additional text is always emitted, even when it is empty, and stays left-aligned
            // under the title.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = data.additionalText,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        }
    }

}
