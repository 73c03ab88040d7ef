/*
 * Renders one lazy-list row per filter chip. The index from itemsIndexed picks a FilterChip, which
 * is drawn as a removable chip in primary colors. Tapping its remove icon sends DeleteFilterChip
 * with that chip's id through onIntent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.FilterChip

/** Item content for itemsIndexed: a removable chip per filter that posts a delete intent. */
private class DSListItemContent(
    private val items: List<FilterChip>,
    private val onIntent: (DSListComponent.Intent) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index reads the list directly, so it must lie within items; an out-of-range index
        // throws.
        val chip = items[index]
        // The id is captured per chip, so each remove click deletes only its own filter;
        // animateItem is applied through the LazyItemScope receiver.
        LegacyChipButton(
            text = AnnotatedString(chip.title),
            modifier = with(scope) { Modifier.animateItem() },
            showRemoveIcon = true,
            colors =
                LegacyChipButtonDefaults.legacyChipButtonColors(
                    containerSelectedColor = HaloTheme.colors.primary,
                    contentColor = HaloTheme.colors.onPrimary,
                ),
            onCancelClick = {
                onIntent(DSListComponent.Intent.DeleteFilterChip(chip.id))
            },
        )
    }
}
