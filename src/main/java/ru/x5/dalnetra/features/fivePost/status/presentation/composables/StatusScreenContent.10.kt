package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.common_change_shelf_button
import aura.features.fivepost.status.presentation.generated.resources.fp_print_label
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_choose_self_message
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.status.presentation.locators.StatusLocators

/**
 * UI tests find the two buttons by these strings, so renaming a value breaks those lookups.
 */
object StatusScreenContentTestTags {
    const val CHANGE_SHELF_BUTTON: String = "StatusScreenContent_ChangeShelfButton"
    const val PRINT_BUTTON: String = "StatusScreenContent_PrintButton"
}

/**
 * As a RowScope extension this can only be placed inside a Row. weight(1f) shares the row's width
 * equally with the other weighted button.
 */
@Composable
private fun RowScope.ChangeShelfButton(onClick: () -> Unit) {
    HaloSecondarySmallButton(
        modifier = Modifier
            .weight(1f)
            .testTag(StatusScreenContentTestTags.CHANGE_SHELF_BUTTON),
        onClick = onClick,
        content = {
            Text(
                text = stringResource(Res.string.common_change_shelf_button),
                color = HaloTheme.colors.onSurfaceAlternative600,
            )
        },
    )
}

@Composable
private fun RowScope.PrintButton(onClick: () -> Unit) {
    HaloSecondarySmallButton(
        modifier = Modifier
            .weight(1f)
            .testTag(StatusScreenContentTestTags.PRINT_BUTTON),
        onClick = onClick,
        content = {
            Text(
                text = stringResource(Res.string.fp_print_label),
                color = HaloTheme.colors.onSurfaceAlternative600,
            )
        },
    )
}

/**
 * Rows are built eagerly with forEach, not a lazy list. An empty list shows only the message and
 * divider.
 */
@Composable
private fun ShelfPickerContent(
    shelves: List<Shelf>,
    onShelfSelected: (Shelf) -> Unit,
) {
    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.status__five_post_choose_self_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
        )

        LegacyContentDivider()

        // clickable comes before padding, so the tap area includes the vertical padding. Each
        // row's test tag is built from shelf.id while the text shows shelfNo, so duplicate ids
        // would give rows the same tag.
        shelves.forEach { shelf ->
            Text(
                text = shelf.shelfNo,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onShelfSelected(shelf) }
                    .padding(vertical = HaloTheme.spacings.m4)
                    .testTag(StatusLocators.ShelfPicker.shelfRow(shelf.id)),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}
