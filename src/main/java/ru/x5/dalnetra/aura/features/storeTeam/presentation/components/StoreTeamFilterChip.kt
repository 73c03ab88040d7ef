/*
 * Turns a team filter into a single-select chip. The filter type picks the localized name, and the
 * chip text joins that name with the counter. Selection and clicks are passed through unchanged.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import aura.features.storeteam.presentation.generated.resources.Res
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__all
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__not_on_shift
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__on_shift
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilter
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilterType

/** One filter of the team list: its name and how many members it holds; the selected one is highlighted. */
@Composable
internal fun StoreTeamFilterChip(
    filter: UiStoreTeamFilter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is used as a value and covers every filter type, so adding a type breaks
    // compilation until it gets a name here.
    val name = when (filter.type) {
        UiStoreTeamFilterType.ALL -> stringResource(Res.string.features_employees_store_team__all)
        UiStoreTeamFilterType.ON_SHIFT -> stringResource(Res.string.features_employees_store_team__on_shift)
        UiStoreTeamFilterType.NOT_ON_SHIFT -> stringResource(Res.string.features_employees_store_team__not_on_shift)
    }
    HaloFilterChipSingle(
        selected = filter.selected,
        onClick = onClick,
        modifier = modifier,
    ) {
        // Example: an ON_SHIFT filter with counter 5 shows the on-shift string, a space, then 5.
        Text(text = "$name ${filter.counter}")
    }
}
