/*
 * Renders a card for one return-to-distribution-center bag, showing a round bag icon, the barcode,
 * an optional due date and destination, the creation date and status side by side, and a
 * parcel-count badge on the right. The card's background color comes from
 * animateHighlightColorAsState and is read inside drawBehind, so a highlight flash repaints the
 * card rather than re-laying it out. The caller owns the highlight flag: it passes isHighlighted
 * in and clears it when onHighlighted fires at the end of the animation. The previews build sample
 * bags from the prepare screen's preview view model, for the APVZ and REGULAR bag types.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.highlight.animateHighlightColorAsState
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.FivePostReturnToDistributionCenterPrepareViewModelPreview
import ru.x5.mrm.resources.R

/**
 * Tapping anywhere on the card calls onClick. The surface color is the resting color that the
 * highlight animation starts from and settles back to.
 */
@Composable
internal fun ReturnToDistributionBagOverview(
    bag: ReturnToDistributionBag,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onHighlighted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onHighlighted is passed as finishedListener. The highlight preview below clears isHighlighted in it,
    // which shows the caller is the one who resets the flag.
    val containerColor = animateHighlightColorAsState(
        isHighlighted = isHighlighted,
        initialColor = AppTheme.colors.surface,
        finishedListener = onHighlighted
    )

    // Modifier order matters here: the caller's modifier applies first, then the shadow, then the
    // animated fill painted behind the content, then the click area. Because clickable comes last
    // and padding is applied on the inner Row, the whole card, padding included, responds to taps.
    Box(
        modifier = modifier
            .shadow(elevation = AppTheme.elevations.tiny)
            .drawBehind { drawRect(containerColor.value) }
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            BagIcon()
            Spacer(Modifier.width(AppTheme.dimens.offset.side))

            // weight(1F) gives the text column all the width left after the icon, spacer and
            // badge, so the badge keeps its natural size at the right edge and long barcodes wrap
            // instead of pushing it off.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = bag.barcode,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
                // When dueDate is null nothing is shown and no space is kept for it. When
                // redIndication is true, the date switches from the secondary text color to the
                // negative color.
                if (bag.dueDate != null) {
                    Text(
                        text = bag.dueDate,
                        color = if (bag.redIndication) AppTheme.colors.negative else AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }

                if(bag.destinationName != null) {
                    Text(
                        text = bag.destinationName,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }

                // This gap separates the identity lines above from the created/status pair below.
                // It is always present, even when both optional lines are absent.
                Spacer(Modifier.height(AppTheme.dimens.offset.side))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1F, fill = false) caps each of the two columns at half the row but
                    // lets it shrink to its content. For example, in a 300dp row each column may
                    // take up to 150dp; if the created column needs 80dp, it takes 80dp, and
                    // SpaceBetween pushes the status column to the right end.
                    Column(
                        modifier = Modifier.weight(1F, fill = false),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.five_post_return_to_distribution_center_prepare_opened_bag_created_title),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                        Text(
                            text = bag.creationDate,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1F, fill = false),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.five_post_return_to_distribution_center_prepare_opened_bag_status_title),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                        Text(
                            text = bag.localizedStatus,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }

            // Parcels counter badge
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.background5, AppTheme.shapes.small)
                    .padding(
                        horizontal = AppTheme.dimens.offset.dp8,
                        vertical = AppTheme.dimens.offset.dp4
                    )

            ) {
                // parcelsCount is passed as the format argument of the string resource, so the
                // count appears inside the localized label.
                Text(
                    text = stringResource(
                        R.string.five_post_return_to_distribution_center_prepare_opened_bag_parcels_count,
                        bag.parcelsCount
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }

        }
    }
}

@Composable
private fun BagIcon() {
    // RoundedCornerShape(50) rounds by 50 percent, which turns the 40dp square into a circle. The
    // 24dp icon is centered inside it.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                AppTheme.colors.background5,
                RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon = AppTheme.icons.x24.bag,
            tint = AppTheme.colors.iconSecondary
        )
    }
}

/**
 * Shows an APVZ bag with no highlight. The `!!` throws if the preview state has no opened bag.
 */
@Composable
@Preview
private fun ReturnToDistributionBagOverviewAPVZPreview() {
    val bagType = FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.APVZ

    AppTheme {

        val openedBag = FivePostReturnToDistributionCenterPrepareViewModelPreview(bagType).uiState.value.openedBag!!

        ReturnToDistributionBagOverview(
            isHighlighted = false,
            bag = openedBag,
            onClick = {},
            onHighlighted = {},
        )
    }
}

/**
 * Starts with the highlight on and keeps the flag in remembered local state. When the animation
 * finishes, onHighlighted turns the flag off, so the flash plays once and the card settles on the
 * surface color, as the real caller is expected to do.
 */
@Composable
@Preview
private fun ReturnToDistributionBagOverviewHighlightPreview() {
    val bagType = FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.REGULAR
    var isHighlighted by remember { mutableStateOf(true) }

    AppTheme {

        val openedBag = FivePostReturnToDistributionCenterPrepareViewModelPreview(bagType).uiState.value.openedBag!!

        ReturnToDistributionBagOverview(
            isHighlighted = isHighlighted,
            bag = openedBag,
            onClick = {},
            onHighlighted = { isHighlighted = false },
        )
    }
}

/**
 * Renders the APVZ sample bag in its resting, non-highlighted state with no-op callbacks.
 */
@Composable
@Preview
private fun ReturnToDistributionBagOverviewPreview() {
    val bagType = FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType.APVZ

    AppTheme {

        val openedBag = FivePostReturnToDistributionCenterPrepareViewModelPreview(bagType).uiState.value.openedBag!!

        ReturnToDistributionBagOverview(
            isHighlighted = false,
            bag = openedBag,
            onClick = {},
            onHighlighted = {},
        )
    }
}
