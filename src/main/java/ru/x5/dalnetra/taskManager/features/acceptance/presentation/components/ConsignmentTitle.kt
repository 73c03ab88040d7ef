/*
 * Renders a one-line consignment header as a composable row. It shows a localized prefix joined to
 * the consignment value, then an alcohol badge when an alcohol type is supplied, then a shield
 * icon when the consignment is confidential. All state comes from the parameters, and the outer
 * modifier is applied only to the outer row.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ttn

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Alcohol2Filled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ShieldCheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ConsignmentTitle(
    consignment: String,
    alcoholType: String?,
    isConfidential: Boolean,
    modifier: Modifier = Modifier,
) {
    // Children are top-aligned by default so the title text keeps its top edge if it wraps; the
    // badge and shield re-center themselves individually with align.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {

        // The prefix and the value are joined with one space, so an empty consignment still shows
        // the prefix followed by a trailing space.
        Text(
            text = "${stringResource(Res.string.features_acceptance__ttn)} $consignment",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge
        )
        // Null, "" and "  " all hide the badge; the check also smart-casts alcoholType to a
        // non-null String for the Text below.
        if (!alcoholType.isNullOrBlank()) {
            // The nested row groups the icon and label so they stay adjacent, and centers the pair
            // against the taller title text.
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = HaloIcons.X16.Alcohol2Filled,
                    modifier = Modifier.size(HaloTheme.spacings.m8),
                    tint = HaloTheme.colors.secondary
                )
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = alcoholType,
                    color = HaloTheme.colors.secondary,
                    style = HaloTheme.typography.bodySmall
                )
            }
        }
        // The shield uses the same m8 size as the alcohol icon, so both badges line up when shown
        // together.
        if (isConfidential) {
            Icon(
                imageVector = HaloIcons.X16.ShieldCheckFilled,
                modifier = Modifier
                    .size(HaloTheme.spacings.m8)
                    .align(Alignment.CenterVertically),
                tint = HaloTheme.colors.ext.color2
            )
        }
    }
}
