package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_created_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_destination_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_due_date_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails

// Additional information rows of the bag details: due date (only when present),
// destination and creation date.
@Composable
private fun additionalInfoContent(
    bag: UnaMigrationUiBagDetails,
    dash: String,
) {
    // spacedBy puts gaps only between children that are emitted, so an absent due-date block
    // leaves no extra gap.
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
        // A missing due date drops its whole block, title included, rather than showing the dash
        // placeholder that a missing destination gets.
        bag.dueDate?.let { dueDate ->
            Column {
                Text(
                    text = stringResource(Res.string.returnToDistributionCenter__bag_details_info_due_date_title),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall,
                )
                // Only the due-date value is coloured by redIndication (error colour when set);
                // the other values always use onSurface.
                Text(
                    text = dueDate,
                    color = if (bag.redIndication) HaloTheme.colors.error else HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.returnToDistributionCenter__bag_details_info_destination_title),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
            // A null destination still shows its title, with the caller-supplied dash as the
            // value.
            Text(
                text = bag.destinationName ?: dash,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.returnToDistributionCenter__bag_details_info_created_title),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
            // Creation date has no fallback and is shown as given, so an empty string leaves a
            // blank value under its title.
            Text(
                text = bag.creationDate,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}
