/*
 * Renders one return bag as a tappable card with its seal number, an optional due date and
 * destination, a parcel-count badge, and its creation and sealing dates. The caller drives a
 * one-shot highlight: it passes isHighlighted, the card animates a background colour, and once the
 * highlight has been on long enough the card reports back through onHighlighted. Taps on any part
 * of the card go straight to onClick. The card keeps no state of its own; everything comes from
 * the bag and the two flags.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_receive_bags_seal_number
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight.legacyAnimateHighlightColorAsState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.locators.ReturnToDistributionCenterReturnLocators
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model.UnaMigrationUiReturnBag

/**
 * The modifier is applied to the outer Box, so a caller's size or padding wraps both the highlight
 * and the click area.
 */
@Composable
fun ReturnToDistributionBagItem(
    bag: UnaMigrationUiReturnBag,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onHighlighted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The color comes as delegated state from legacyAnimateHighlightColorAsState, so it changes
    // over time when isHighlighted flips rather than jumping at once.
    val animatedHighlightColor by legacyAnimateHighlightColorAsState(
        isHighlighted = isHighlighted,
        highlightColor = HaloTheme.colors.surface,
    )

    // Let the highlight play for a while before reporting it as shown
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            // Because the effect is keyed on isHighlighted, it is cancelled and restarted when the
            // flag changes. If the flag turns false within 650 ms, the delay is cancelled and
            // onHighlighted is not called.
            delay(650)
            onHighlighted()
        }
    }

    Box(
        modifier = modifier
            .testTag(ReturnToDistributionCenterReturnLocators.BagItem.row(bag.id))
            .drawBehind {
                // The animated state is read inside the draw lambda, so each frame of the colour
                // animation only redraws this rectangle and does not recompose the card.
                // drawBehind comes before the inner padding, so the colour fills the whole card.
                drawRect(animatedHighlightColor)
            }
            .clickable(onClick = onClick)
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        ) {
            Row {
                // weight(1f) lets the text column take whatever width the parcel badge leaves, so
                // a long destination wraps instead of pushing the badge off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    Text(
                        text = stringResource(
                            Res.string.returnToDistributionCenter__five_post_receive_bags_seal_number,
                            bag.sealTagValue
                        ),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )

                    bag.dueDate?.let {
                        Text(
                            text = if (bag.redIndication) it
                            else
                                stringResource(
                                    Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date,
                                    it
                                ),
                            color = if (bag.redIndication) HaloTheme.colors.error
                            else
                                HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }

                    // The destination line is shown only when a name is present, so cards in the
                    // same list can differ in height.
                    bag.destinationName?.let {
                        Text(
                            text = it,
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }

                // The badge gets its own background and small shape, so the count reads as a chip
                // separate from the text column.
                Box(
                    modifier = Modifier
                        .background(
                            color = HaloTheme.colors.surfaceContainerLow,
                            shape = HaloTheme.shapes.small
                        )
                        .padding(
                            horizontal = HaloTheme.spacings.m4,
                            vertical = HaloTheme.spacings.m2,
                        )
                ) {
                    // parcelsCount is passed twice: once to pick the plural form and once as the
                    // number shown in it. For example, a count of 1 selects the "one" form and
                    // fills it with 1.
                    Text(
                        text = pluralStringResource(
                            Res.plurals.returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count,
                            bag.parcelsCount,
                            bag.parcelsCount
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            }

            // This spacer separates the top block from the date block with the same m8 gap used
            // for the card's outer padding.
            Spacer(Modifier.height(HaloTheme.spacings.m8))

            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                Text(
                    text = stringResource(
                        Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date,
                        bag.creationDate,
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )

                // The sealed-date line appears only when toApvz is false. Bags going to an APVZ
                // show the creation date alone.
                if (!bag.toApvz) {
                    Text(
                        text = stringResource(
                            Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date,
                            bag.sealedDate,
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
