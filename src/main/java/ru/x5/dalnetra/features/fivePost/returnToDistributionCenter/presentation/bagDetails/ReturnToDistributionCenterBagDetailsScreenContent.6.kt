package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_bag_created_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_info_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_info_value
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__dash_placeholder

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails

/**
 * Shows the bag's parcel count; the whole surface is clickable.
 */
@Composable
private fun ParcelsInfo(bag: UnaMigrationUiBagDetails, onClick: () -> Unit) {
    InfoSurface(onClick = onClick) {
        // Tests can find this row by its tag, so keep the string stable.
        Row(
            modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_ParcelsRow"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the column all the width left after the chevron, so the icon stays at
            // the end and long text wraps rather than pushing it out.
            Column(
                modifier = Modifier.weight(1F),
            ) {
                Text(
                    text = stringResource(Res.string.returnToDistributionCenter__bag_details_parcels_info_title),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
                // The count is passed twice: the first picks the plural form for the locale, the
                // second fills the number into the text. Counts such as 1 and 5 can take different
                // word forms.
                Text(
                    text = pluralStringResource(
                        Res.plurals.returnToDistributionCenter__bag_details_parcels_info_value,
                        bag.parcelsCount,
                        bag.parcelsCount,
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            HaloIcons.X24.chevron1Right.Icon()
        }
    }
}

@Composable
private fun AdditionalInfo(bag: UnaMigrationUiBagDetails) {
    val dash = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)
    InfoSurface {
        // The creation time is already formatted and is shown as given.
        AdditionalInfoRow(
            label = stringResource(Res.string.returnToDistributionCenter__bag_details_bag_created_title),
            value = bag.creationTimeFormatted
        )
    }
}
