/*
 * A full-width text row showing a shelf's number, tagged for tests by the shelf's id; a tap passes
 * the same Shelf object back to the caller.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.locators.ObtainBagsLocators

/**
 * One row of the shelf picker: the shelf number; a tap reports the shelf.
 */
@Composable
internal fun ShelfItem(
    shelf: Shelf,
    onSelected: (Shelf) -> Unit,
) {
    // clickable is applied before the vertical padding, so the padded area around the text also
    // reacts to taps.
    Text(
        text = shelf.shelfNo,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(shelf) }
            .padding(vertical = HaloTheme.spacings.m4)
            .testTag(ObtainBagsLocators.ShelfPicker.shelfRow(shelf.id)),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyLarge,
    )
}
