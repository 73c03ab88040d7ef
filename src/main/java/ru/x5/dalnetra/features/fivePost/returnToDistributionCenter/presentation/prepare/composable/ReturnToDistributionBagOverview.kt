/*
 * Draws a card for one opened bag and a blank placeholder card with the same width and shadow. The
 * card shows the barcode, an optional due date and destination, the creation date, the localized
 * status and a parcel-count badge, and the whole card is clickable. Highlighting is owned by the
 * caller: while isHighlighted is true the background fades to the primary container color, and
 * after a fixed delay the card calls onHighlighted so the caller can clear the flag, which fades
 * the color back. A private helper draws the round bag icon on the left.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_created_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_parcels_count
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_status_title
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Bag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiOpenedBag

/**
 * With the 400 ms colour tween, the card reaches full highlight at 400 ms and holds it for about
 * another 400 ms before onHighlighted is called.
 */
private const val HIGHLIGHT_CLEAR_DELAY_MS = 800L

/**
 * Stateless card: the highlight flag comes in from the caller, and onHighlighted is the only way
 * the card asks for it to be cleared.
 */
@Composable
public fun ReturnToDistributionBagOverview(
    bag: UnaMigrationUiOpenedBag,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onHighlighted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each change of target starts a new 400 ms tween from the colour currently shown, so turning
    // the flag off part-way through fades back without a jump.
    val backgroundColor by animateColorAsState(
        targetValue = if (isHighlighted) {
            HaloTheme.colors.primaryContainer
        } else {
            HaloTheme.colors.surface
        },
        animationSpec = tween(durationMillis = 400),
    )

    // Keyed on isHighlighted, so a change of the flag cancels the running coroutine. If the flag
    // turns false within 800 ms, or the card leaves composition, onHighlighted is not called.
    // Setting it true again restarts the full delay.
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            delay(HIGHLIGHT_CLEAR_DELAY_MS)
            onHighlighted()
        }
    }

    // The click area covers the whole card, including the parcel badge. The test tag gives UI
    // tests a fixed handle on the card.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .testTag("ReturnToDistributionCenterPrepare_OpenedBag"),
        color = backgroundColor,
        shadowElevation = 2.dp,
    ) {
        Row(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            BagIcon()
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // Weight 1 gives this column all the width left after the icon and the badge, which
            // keeps the badge at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = bag.barcode,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                // The due date line appears only when dueDate is non-null. redIndication only
                // switches its colour to the error colour, so it shows nothing when there is no
                // due date.
                bag.dueDate?.let { due ->
                    Text(
                        text = due,
                        color = if (bag.redIndication) {
                            HaloTheme.colors.error
                        } else {
                            HaloTheme.colors.onSurfaceVariant
                        },
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // The destination line is left out when destinationName is null, and the lines
                // below move up.
                bag.destinationName?.let { name ->
                    Text(
                        text = name,
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Here weight uses fill = false, so each column may take at most half of the
                    // row but shrinks to fit its text. SpaceBetween pushes the two columns to
                    // opposite ends.
                    Column(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            text = stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_created_title),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Text(
                            text = bag.creationDate,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    }

                    Column(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            text = stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_status_title),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Text(
                            text = bag.localizedStatus,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    }
                }
            }
            // The badge sits at the top of the row because Row aligns children to the top by
            // default.
            Box(
                modifier = Modifier
                    .background(HaloTheme.colors.surfaceContainer, HaloTheme.shapes.small)
                    .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m2),
                contentAlignment = Alignment.TopStart
            ) {
                // parcelsCount is passed as the format argument of the plural-free string
                // resource.
                Text(
                    text = stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_parcels_count, bag.parcelsCount),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The Surface has no content, so it gets no height from its children. Its height comes only from
 * the modifier the caller passes.
 */
@Composable
public fun ReturnToDistributionBagPlaceholder(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag("ReturnToDistributionCenterPrepare_BagPlaceholder"),
        shadowElevation = 2.dp,
    ) {
    }
}

/**
 * Decorative circle with the bag icon. contentDescription is null, so screen readers skip it.
 */
@Composable
private fun BagIcon() {
    Box(
        modifier = Modifier
            .size(HaloTheme.spacings.m20)
            .background(HaloTheme.colors.surfaceContainer, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = HaloIcons.X24.Bag,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}
