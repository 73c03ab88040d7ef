/*
 * Renders one bag card in a list of bags to obtain: barcode, priority number, point type and a
 * parcel-count badge, with an optional colored status line and an incident marker. BagToObtainItem
 * holds no state of its own; every value comes from its parameters, and a tap anywhere on the card
 * is passed to the caller through onClick. The private IncidentMarker is appended under the main
 * row only when hasIncident is true, and the same flag also dims the whole card.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_incident_marker_text
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_obtain_bags_priority
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_parcels_count_badge
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_point_type
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_receive_bags_barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.locators.ObtainBagsLocators
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBag
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.statusLine

/**
 * Opacity used for the card content when the bag has an incident; without an incident the card is
 * drawn at 1f.
 */
private const val INCIDENT_ROW_ALPHA = 0.38f

@Composable
fun BagToObtainItem(
    bag: UnaMigrationUiBag,
    number: Int,
    indicationColor: Color?,
    hasIncident: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag is built from the bag's barcode, so UI tests can target a single card; two bags
    // with the same barcode would get the same tag.
    Surface(
        modifier = modifier
            .testTag(ObtainBagsLocators.BagItem.card(bag.barcode)),
        color = HaloTheme.colors.surface,
    ) {
        // The order of the modifier chain matters: clickable comes before padding, so the padded
        // area is also part of the tap target and the ripple.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (bag.canBePlaced && indicationColor != null) {
                        Modifier.statusLine(
                            color = indicationColor,
                            thickness = 8.dp
                        )
                    } else {
                        // The empty Modifier leaves the chain unchanged when no status line is
                        // drawn.
                        Modifier
                    }
                )
                .alpha(if (hasIncident) INCIDENT_ROW_ALPHA else 1f)
                .clickable { onClick() }
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column all the width left over in the row, so the
                // badge keeps its natural size at the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    Text(
                        text = stringResource(Res.string.obtainBags__five_post_receive_bags_barcode, bag.barcode),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // number is shown exactly as passed; whether it starts at 0 or 1 is up to the
                    // caller.
                    Text(
                        text = stringResource(Res.string.obtainBags__five_post_obtain_bags_priority, number),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    Text(
                        text = stringResource(Res.string.obtainBags__five_post_point_type, bag.localizedPointType),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }

                Surface(
                    shape = HaloTheme.shapes.small,
                    color = HaloTheme.colors.surfaceVariant,
                ) {
                    // cargoesCount is passed twice: the first copy selects the plural form and the
                    // second fills the placeholder. For example, 1 selects the singular form and
                    // prints 1.
                    Text(
                        text = pluralStringResource(
                            Res.plurals.obtainBags__five_post_parcels_count_badge,
                            bag.cargoesCount,
                            bag.cargoesCount
                        ),
                        modifier = Modifier.padding(
                            horizontal = HaloTheme.spacings.m4,
                            vertical = HaloTheme.spacings.m2,
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }

            // The marker is inside the same column as the main row, so it appears below that row
            // and is dimmed by the same alpha.
            if (hasIncident) IncidentMarker()
        }
    }
}

/**
 * Draws a warning icon next to a fixed incident text. The icon has a null contentDescription, so
 * accessibility services read only the text.
 */
@Composable
private fun IncidentMarker(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = HaloIcons.X16.attentionStroke,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
        Text(
            text = stringResource(Res.string.obtainBags__five_post_incident_marker_text),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
