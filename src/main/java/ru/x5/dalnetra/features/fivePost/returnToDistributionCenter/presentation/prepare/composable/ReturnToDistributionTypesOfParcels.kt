/*
 * Draws a row of filter chips, one per parcel type in the given list, in list order. Each chip
 * shows the type's localized name and the number of its parcels. A chip is marked selected when
 * its id matches the id of `selected`, and a tap passes that chip's type to `onClick`. This
 * function keeps no selection state, so the caller must update `selected` for the highlight to
 * move.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__type_of_parcel_all
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__type_of_parcel_postamat
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__type_of_parcel_tobacco

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.locators.ReturnToDistributionCenterPrepareLocators
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationTypeOfParcels

/**
 * Фильтр по типу посылок.
 */
@Composable
internal fun ReturnToDistributionTypesOfParcels(
    typesOfParcels: List<UnaMigrationTypeOfParcels>,
    selected: UnaMigrationTypeOfParcels,
    onClick: (UnaMigrationTypeOfParcels) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        typesOfParcels.forEach {
            // Keying by id ties each chip's remembered click lambda to its type rather than to its
            // position, so reordering or removing types does not hand one chip another type's
            // state.
            key(it.id) {
                // This `when` has no else branch and is used as a value, so it must cover every
                // subtype; a new parcel type needs its own label branch here.
                val label = when (it) {
                    is UnaMigrationTypeOfParcels.All -> stringResource(
                        Res.string.returnToDistributionCenter__type_of_parcel_all
                    )

                    is UnaMigrationTypeOfParcels.Tobacco -> stringResource(
                        Res.string.returnToDistributionCenter__type_of_parcel_tobacco
                    )

                    is UnaMigrationTypeOfParcels.Postamat -> stringResource(
                        Res.string.returnToDistributionCenter__type_of_parcel_postamat
                    )
                }
                // Selection compares ids, not whole objects, so a `selected` value with different
                // parcels still matches. The remembered lambda is rebuilt only when `onClick` or
                // the type changes.
                HaloChip(
                    selected = it.id == selected.id,
                    onClick = remember(onClick, it) { { onClick(it) } },
                    modifier = Modifier.testTag(ReturnToDistributionCenterPrepareLocators.FilterChip.chip(it.id)),
                    colors = HaloChipDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerHigh
                    )
                ) {
                    // The count comes from the type's own parcels list, so a label "All" with 12
                    // parcels shows "All 12".
                    Text(
                        text = "$label ${it.parcels.size}",
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
