/*
 * Small composable pieces of the bakery task filters section, plus a preview of the whole section
 * with fixed data. The promo chip label and the title label are read from generated string
 * resources, and the icon is a 16-unit settings image. Both text functions extend RowScope, so
 * they can only be called inside a Row-scoped content lambda.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_title
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__position_promo
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.settings2
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusCounts
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusFilter

@Composable
public fun RowScope.BakeryTaskFiltersPromoChipText() {
    // Only the resource key is stored here. stringResource resolves it to localized text during
    // composition.
    val strResource = Res.string.features_tasks_details_bakery__position_promo

    Text(
        text = stringResource(strResource)
    )
}

@Composable
public fun BakeryTaskFiltersIcon() {
    // contentDescription is null, so accessibility services treat the icon as decoration and skip
    // it.
    Icon(
        imageVector = HaloIcons.X16.settings2,
        contentDescription = null
    )
}

@Composable
public fun RowScope.BakeryTaskFiltersTitleText() {
    val strResource = Res.string.features_tasks_details_bakery__filters_title

    Text(
        text = stringResource(strResource)
    )
}

@Composable
public fun BakeryTaskFiltersSectionPreview() {
    val selected = BakeryPositionStatusFilter.PARTIALLY_PRODUCED
    // Four sample counts are passed by position, and one of them is zero so the preview shows an
    // empty count.
    val counts = BakeryPositionStatusCounts(12, 4, 0, 8)
    // PARTIALLY_PRODUCED is selected, with a true flag and the value 3. Three empty lambdas make
    // every interaction a no-op in the preview.
    BakeryTaskFiltersSection(selected, counts, true, 3, {}, {}, {})
}
