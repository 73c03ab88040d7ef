/*
 * Renders one filter chip per lazy-list index and animates its placement. Tapping the chip posts a
 * DeleteFilterChip event carrying that chip's id to the screen.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIEvent
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.chip.AppChip

private class FilterChipItemContent(
    private val items: List<FilterChip>,
    private val screen: DSListScreen
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // animateItem is an extension on LazyItemScope, so the modifier is built inside the
        // passed-in scope.
        val modifier = with(scope) { Modifier.animateItem() }
        AppChip(
            modifier = modifier,
            text = item.title,
            textColor = AppTheme.colors.textWhite,
            disabledColor = AppTheme.colors.backdropSnackbarBackground,
            enabled = true,
            onClick = {
                screen.postEvent(
                    DSListUIEvent.DeleteFilterChip(item.id)
                )
            }
        )
    }
}
