/*
 * Draws the header above a write-off document's list of positions: a pluralized, uppercased count
 * of positions on the left and a small sort button on the right. The button's label names the
 * current sort type, and its icon's rotation shows the direction. The composable keeps no state of
 * its own. It reads the sorting it is given and passes each click on through onSortClick, so the
 * caller must supply the updated sorting for the header to change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__positions_count
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__addition_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__name_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_quantity_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting

/**
 * Height in dp of the box's content area; the top padding of m4 is applied before it, so the
 * background covers both.
 */
private const val LIST_ITEM_MIN_HEIGHT = 64

/**
 * The ascending angle turns the sorting icon upside down, while the descending angle leaves it as
 * drawn.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f

@Composable
internal fun DocumentPositionsHeader(
    positionsCount: Int,
    sorting: UiDocumentPositionsSorting?,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The count is passed twice: once to pick the plural form and once as the format argument, so
    // 5 picks the form for five and fills in "5".
    val positionsCountText = pluralStringResource(Res.plurals.features_write_off__positions_count, positionsCount, positionsCount)

    Box(
        modifier = modifier.fillMaxWidth().background(HaloTheme.colors.surfaceContainerLow)
            .padding(top = HaloTheme.spacings.m4).height(LIST_ITEM_MIN_HEIGHT.dp)
    ) {
        // Aligned to the bottom of the fixed-height box, so the count and the button sit low,
        // above the bottom padding of m4.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m4,
                    bottom = HaloTheme.spacings.m4
                )
        ) {
            // weight(1f) takes all width the button leaves free, pushing the button to the end;
            // alignByBaseline lines this text up with the button's label.
            Text(
                text = positionsCountText.uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelMedium,
                modifier = Modifier.weight(1f).alignByBaseline()
            )

            // A null sorting yields a null type here, so it falls to the else branch and shows the
            // unknown label, as any unlisted type would.
            val sortingText = when (sorting?.type) {
                UiDocumentPositionsSorting.Type.ADDITION -> stringResource(Res.string.features_write_off__addition_sort_type)
                UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY -> stringResource(Res.string.features_write_off__write_off_quantity_sort_type)
                UiDocumentPositionsSorting.Type.NAME -> stringResource(Res.string.features_write_off__name_sort_type)
                UiDocumentPositionsSorting.Type.PLU -> stringResource(Res.string.features_write_off__plu_sort_type)
                else -> stringResource(Res.string.features_write_off__unknown)
            }

            // Without any sorting, the icon shows the ascending angle.
            val rotate =
                if (sorting != null && sorting.isDescending) SORT_BUTTON_ICON_DESCENDING_ANGLE else SORT_BUTTON_ICON_ASCENDING_ANGLE


            // The click is forwarded unchanged; nothing here toggles the direction or type.
            HaloTertiarySmallButton(
                onClick = onSortClick,
                leadingContent = {
                    Icon(
                        imageVector = HaloIcons.X16.sorting,
                        modifier = Modifier.rotate(rotate),
                    )
                },
                modifier = Modifier.alignByBaseline().padding(horizontal = HaloTheme.spacings.m2)
            ) {
                Text(AnnotatedString(sortingText))
            }
        }
    }
}
