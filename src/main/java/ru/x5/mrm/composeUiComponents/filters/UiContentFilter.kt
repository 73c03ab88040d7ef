package ru.x5.mrm.composeUiComponents.filters

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * A filter shown as a chip of [AppContentFiltersRow]: its id, reported on clicks, and its labels,
 * shown joined.
 */
data class UiContentFilter(
    val id: String,
    val labels: List<String>,
)

/**
 * The icon of the chip that resets all filters.
 */
@Composable
fun IconResetFilters() {
    Icon(icon = AppTheme.icons.x24.filter, tint = AppTheme.colors.iconSecondary)
}
