/*
 * Renders a horizontal row of filter chips, one per bag type in the given list, each labeled with
 * a localized name and the number of bags of that type. The chip whose id matches the selected
 * type is highlighted, and tapping a chip passes its type to the caller's callback. The composable
 * keeps no selection state of its own, so the caller must pass a new selected value for the
 * highlight to move.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__all
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.locators.ReturnToDistributionCenterReturnLocators
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model.UnaMigrationTypeOfBags

/**
 * Chips appear in the order of typesOfBags, and an empty list gives an empty row.
 */
@Composable
internal fun ReturnToDistributionTypesOfBags(
    typesOfBags: List<UnaMigrationTypeOfBags>,
    selected: UnaMigrationTypeOfBags,
    onClick: (UnaMigrationTypeOfBags) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.testTag("ReturnToDistributionCenterReturn_Filters"),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        // The when has no else branch, so each subtype of UnaMigrationTypeOfBags needs its own
        // label here or the code stops compiling.
        typesOfBags.forEach { typeOfBags ->
            val label = when (typeOfBags) {
                is UnaMigrationTypeOfBags.All -> stringResource(Res.string.returnToDistributionCenter__all)
                is UnaMigrationTypeOfBags.ToDistributionCenter -> stringResource(Res.string.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center)
                is UnaMigrationTypeOfBags.ToApvz -> stringResource(Res.string.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz)
            }
            // The count is appended after the label with a space, so a type holding three bags
            // shows as its label followed by 3.
            val count = typeOfBags.bags.size
            // Selection is compared by id rather than by whole-object equality, so a selected
            // value with a different bag list still highlights the matching chip.
            HaloChip(
                modifier = Modifier.testTag(ReturnToDistributionCenterReturnLocators.Filter.chip(typeOfBags.id)),
                selected = typeOfBags.id == selected.id,
                colors = HaloChipDefaults.colors(HaloTheme.colors.surfaceContainerHigh),
                onClick = remember(onClick, typeOfBags) {
                    { onClick(typeOfBags) }
                },
                content = { Text("$label $count", style = HaloTheme.typography.bodyMedium) }
            )
        }
    }
}
