/*
 * Renders one bag awaiting receipt as a card. The left side shows barcode, seal number, planned
 * delivery time and point type, and the right side holds a parcel-count badge. A footer below
 * depends on incident state. Text colors are picked once from bag.hasIncident: with an incident,
 * primary and detail text switch to onSurfaceVariant. The footer shows a clickable "not found"
 * action only when incidents may be created and none exists yet, an error marker when an incident
 * exists, and nothing otherwise. Test tags built from the barcode let UI tests find each card and
 * its action.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.receivebags.presentation.generated.resources.Res
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_button_bag_not_found
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_incident_marker_text
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_receive_bags_barcode
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_receive_bags_delivered
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_receive_bags_point_type
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_receive_bags_seal_number
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__parcels_count
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__placeholder_dash

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.locators.ReceiveBagsLocators
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.model.UnaMigrationUiBag

/**
 * Holds no state. The caller decides canCreateIncident and handles the click through
 * onNotFoundClick. The passed modifier is applied only to the outer Surface, never to inner
 * layouts.
 */
@Composable
fun BagWaitingReceiptItem(
    bag: UnaMigrationUiBag,
    canCreateIncident: Boolean,
    onNotFoundClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once, so the color choices and the footer branch below always agree within one
    // composition.
    val hasIncident = bag.hasIncident
    val primaryTextColor =
        if (hasIncident) HaloTheme.colors.onSurfaceVariant else HaloTheme.colors.onSurface
    // Without an incident, detail lines use outlineVariant rather than onSurface, which sets them
    // apart from the barcode line.
    val detailTextColor =
        if (hasIncident) HaloTheme.colors.onSurfaceVariant else HaloTheme.colors.outlineVariant
    // Same value as detailTextColor, so the delivered and point-type lines always share the seal
    // number's color.
    val secondaryTextColor = detailTextColor
    // Resolved once and used as a fallback for each nullable field. For example, a null tagValue
    // still renders the seal-number template, with the dash as its argument.
    val dash = stringResource(Res.string.receiveBags__placeholder_dash)

    // The tag is derived from the barcode, so tests locate a specific card by the bag's barcode.
    Surface(
        modifier = modifier.testTag(ReceiveBagsLocators.BagItem.card(bag.barcode)),
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // The info column below has weight 1f, so it takes all width left over after the
            // badge, which keeps its natural size at the row's end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Spacing of m8 separates the two text groups, while each group uses m4 between
                // its own lines.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(
                                Res.string.receiveBags__five_post_receive_bags_barcode,
                                bag.barcode,
                            ),
                            color = primaryTextColor,
                            style = HaloTheme.typography.bodyLarge,
                        )
                        // tagValue may be null; the dash keeps the label visible instead of
                        // dropping the line.
                        Text(
                            text = stringResource(
                                Res.string.receiveBags__five_post_receive_bags_seal_number,
                                bag.tagValue ?: dash,
                            ),
                            color = detailTextColor,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The arrival value is inserted as given, with no formatting here, and
                        // falls back to the dash when null.
                        Text(
                            text = stringResource(
                                Res.string.receiveBags__five_post_receive_bags_delivered,
                                bag.storePlannedArrivalDateTime ?: dash,
                            ),
                            color = secondaryTextColor,
                            style = HaloTheme.typography.bodyMedium,
                        )
                        // localizedPointType is passed without a fallback, so it is used directly
                        // as the format argument.
                        Text(
                            text = stringResource(
                                Res.string.receiveBags__five_post_receive_bags_point_type,
                                bag.localizedPointType,
                            ),
                            color = secondaryTextColor,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }

                Surface(
                    shape = HaloTheme.shapes.small,
                    color = HaloTheme.colors.surfaceContainerLow,
                ) {
                    // cargoesCount is passed twice. The first selects the plural form and the
                    // second fills the number into the chosen string; for 5 it selects the form
                    // for five and prints 5.
                    Text(
                        text = pluralStringResource(
                            Res.plurals.receiveBags__parcels_count,
                            bag.cargoesCount,
                            bag.cargoesCount,
                        ),
                        modifier = Modifier.padding(
                            horizontal = HaloTheme.spacings.m4,
                            vertical = HaloTheme.spacings.m2,
                        ),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }

            // Three outcomes: the action when incidents are allowed and none exists, the marker
            // when one exists (whatever canCreateIncident is), and an empty footer otherwise.
            if (canCreateIncident && !hasIncident) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The equally weighted Spacer and Column split the row's width, so the action
                    // starts at the horizontal midpoint.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // clickable is attached to the Text itself, so only the label's own bounds
                        // respond to taps. The barcode-keyed tag lets tests press the action for a
                        // given bag.
                        Text(
                            text = stringResource(Res.string.receiveBags__five_post_button_bag_not_found),
                            modifier = Modifier
                                .clickable(onClick = onNotFoundClick)
                                .testTag(ReceiveBagsLocators.BagItem.notFoundButton(bag.barcode)),
                            color = HaloTheme.colors.primary,
                            style = HaloTheme.typography.labelLarge,
                        )
                    }
                }
            } else if (hasIncident) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // contentDescription is null because the adjacent text carries the meaning;
                    // the icon is decorative.
                    Icon(
                        imageVector = HaloIcons.X16.attentionStroke,
                        contentDescription = null,
                        tint = HaloTheme.colors.error,
                    )
                    // Shares the error color with the icon tint, so both parts of the marker read
                    // as one warning.
                    Text(
                        text = stringResource(Res.string.receiveBags__five_post_incident_marker_text),
                        color = HaloTheme.colors.error,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
