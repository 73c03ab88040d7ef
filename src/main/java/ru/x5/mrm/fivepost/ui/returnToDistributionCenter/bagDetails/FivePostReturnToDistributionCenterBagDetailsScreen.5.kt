package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

// Lays out the due date, destination and creation date of a returned bag inside the info block.
@Composable
private fun BoxScope.AdditionalInfoContent(bag: ReturnToDistributionBag) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
    ) {
        // The due-date section is left out entirely when dueDate is null, so the spacing below
        // closes up around the remaining two sections.
        bag.dueDate?.let { dueDate ->
            Column {
                AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_bag_details_info_due_date_title))
                // The date turns the negative colour only when redIndication is set; otherwise it
                // matches the other values.
                Text(
                    text = dueDate,
                    color = if (bag.redIndication) AppTheme.colors.negative else AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        }
        Column {
            AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_bag_details_info_destination_title))
            // destinationName goes through getOrDummy rather than straight into Text.
            Text(
                text = bag.destinationName.getOrDummy(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
        }
        // The creation date is shown unconditionally.
        Column {
            AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_bag_details_info_created_title))
            Text(
                text = bag.creationDate,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
        }
    }
}
