package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_seal_date
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_seal_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_status_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails

// Status section of the bag details screen: the localized status line, and,
// when seal data is present, the seal tag and seal date laid out in two columns.
@Composable
private fun StatusInfoContent(bag: UnaMigrationUiBagDetails) {
    Column {
        Text(
            stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_status_title),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )
        Text(
            text = bag.localizedStatus,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        // Copying the properties into locals lets the null check below smart-cast them to non-null
        // values for Text.
        val sealTag = bag.sealTagValue
        val sealDate = bag.sealCreatedDate
        // Seal tag and date are shown only as a pair; if either is null, the whole block is
        // omitted and no half-filled row appears.
        if (sealTag != null && sealDate != null) {
            // The spacer sits inside the branch, so there is no trailing gap under the status when
            // seal data is absent.
            Spacer(Modifier.height(HaloTheme.spacings.m8))
            Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
                // Both columns use weight(1f), so they split the row's width equally after the m8
                // gap, whatever the text lengths.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Each column pairs a small muted label with a larger value, the same pattern
                    // as the status line above.
                    Text(
                        stringResource(Res.string.returnToDistributionCenter__bag_details_info_seal_title),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Text(
                        text = sealTag,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        stringResource(Res.string.returnToDistributionCenter__bag_details_info_seal_date),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Text(
                        text = sealDate,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
