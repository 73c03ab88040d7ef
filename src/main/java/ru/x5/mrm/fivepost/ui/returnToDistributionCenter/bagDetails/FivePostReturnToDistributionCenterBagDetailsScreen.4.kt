package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

@Composable
private fun ParcelsInfo(
    bag: ReturnToDistributionBag,
    onClick: () -> Unit,
) = InfoSurface(onClick) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.five_post_return_to_distribution_bag_details_parcels_info_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
            // The count is passed twice: first to pick the plural form, then as the format
            // argument that fills the number into the text.
            Text(
                text = pluralStringResource(
                    R.plurals.five_post_return_to_distribution_bag_details_parcels_info_value,
                    bag.parcelsCount,
                    bag.parcelsCount,
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
        }
        Icon(AppTheme.icons.x24.chevronRight)
    }
}

@Composable
private fun AdditionalInfo(bag: ReturnToDistributionBag) {
    @Composable
    fun Title(
        text: String,
    ) = Text(
        text = text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )

    InfoSurface {
        // Shared between both branches so the address block renders the same with or without a
        // legal name.
        val addressInfo: @Composable BoxScope.() -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Title(stringResource(R.string.five_post_return_to_distribution_bag_details_info_receiving_address_title))
                // A missing address shows a dash rather than an empty line.
                Text(bag.receivingAddress ?: "—")
            }
        }
        // A null or empty legal name hides the business-name block entirely, leaving only the
        // address.
        if (bag.legalName.isNullOrEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    addressInfo()
                }
            }
        } else {
            // Spacing between the name block and the address block applies only when both are
            // shown.
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.l),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Title(stringResource(R.string.five_post_return_to_distribution_bag_details_info_business_name_title))
                    // Smart-cast to non-null here, because isNullOrEmpty returned false.
                    Text(text = bag.legalName)
                }
                addressInfo()
            }
        }
    }
}

@Composable
private fun InfoSurface(
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) = Surface(
    color = AppTheme.colors.secondaryFixedLight,
    shape = AppTheme.shapes.roundedCornersGiant,
    modifier = Modifier
        .fillMaxWidth()
        .clip(AppTheme.shapes.roundedCornersGiant)
        .then(
            // Only clickable when a handler is given
            if (onClick != null) {
                // Clip is applied before this, so the ripple stays inside the rounded corners
                // instead of spilling into a rectangle.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onClick() },
                )
            } else {
                Modifier
            }
        ),
) {
    // Content is centered in a box at least 40dp tall, so short content does not collapse the
    // card.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp),
        content = content,
    )
}
