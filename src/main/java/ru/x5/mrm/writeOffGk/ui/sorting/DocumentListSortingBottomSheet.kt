/*
 * Builds a bottom sheet where the user picks the document list's sort type and its ascending or
 * descending order. The incoming UiDocumentListSorting seeds a remembered state. The order toggle
 * and the radio buttons replace that state with copies, and nothing leaves the sheet until the
 * apply button passes it to hideBottomSheet as a DocumentListSortingBottomSheetResult. Back only
 * closes the sheet through the same navigator.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import ru.x5.mrm.resources.R
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import android.os.Parcelable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow

@Parcelize
class DocumentListSortingBottomSheet(
    private val sorting: UiDocumentListSorting,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<DocumentListSortingBottomSheetResult> {

    /**
     * Wraps everything in AppTheme first, so the AppTheme.dimens, colors, typography, shapes and
     * icons read below resolve inside BottomSheetLayout.
     */
    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                val navigator = LocalStackNavigator.currentOrThrow
                // Back hides the sheet with no result. Only the apply button hands currentSorting
                // back.
                BackHandler { navigator.hideBottomSheet() }
                // Local copy seeded from the incoming sorting. The apply button returns this
                // value, not the constructor field.
                var currentSorting by remember { mutableStateOf(sorting) }
                // One side offset is reused for the column's vertical padding, the header's start
                // padding, the header's end padding (reduced) and the apply button's horizontal
                // padding.
                val sideOffset = AppTheme.dimens.offset.side
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding()
                        .padding(vertical = sideOffset)
                ) {
                    // The end padding is sideOffset minus buttonHorizontalSmall because the toggle
                    // adds buttonHorizontalSmall of its own horizontal padding. With 16 and 8, the
                    // row gives 8 and the toggle gives 8, so the label ends 16 from the edge like
                    // the other content.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = sideOffset, end = sideOffset - AppTheme.dimens.offset.buttonHorizontalSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the title take all leftover width, which pushes the
                        // order toggle to the row's end.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.sorting),
                            style = AppTheme.typography.body1Medium,
                            color = AppTheme.colors.textPrimary
                        )
                        // The order toggle: its label and icon both read currentSorting, so a
                        // toggle recomposes them together.
                        Row(
                            modifier = Modifier
                                .clip(shape = AppTheme.shapes.small)
                                .clickable {
                                    // Only the order flips and copy keeps the type; for example
                                    // {REASON, descending false} becomes {REASON, descending
                                    // true}.
                                    currentSorting = currentSorting.copy(isDescending = !currentSorting.isDescending)
                                }
                                .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = if (currentSorting.isDescending) {
                                    stringResource(R.string.descend)
                                } else {
                                    stringResource(R.string.ascend)
                                },
                                style = AppTheme.typography.body2Medium,
                                color = AppTheme.colors.accent
                            )
                            // Icon direction follows the same flag as the label, so descending
                            // shows arrowDown and ascending shows arrowUp, both tinted with the
                            // accent colour.
                            Icon(
                                if (currentSorting.isDescending) {
                                    AppTheme.icons.x16.arrowDown
                                } else {
                                    AppTheme.icons.x16.arrowUp
                                },
                                modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                                tint = AppTheme.colors.accent
                            )
                        }
                    }
                    // One radio button per Type entry, listed in declaration order, with 8dp gaps
                    // between them.
                    UiDocumentListSorting.Type.entries.forEachIndexed { index, type ->
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = currentSorting.type == type,
                            onChecked = { checked -> if (checked) currentSorting = currentSorting.copy(type = type) },
                            paddings = PaddingValues(16.dp),
                        ) {
                            // The when has no else branch, so it must list every Type entry. A new
                            // entry stops this from compiling until it gets a label. The radio's
                            // onChecked ignores unchecked events, so tapping the selected row
                            // leaves the type unchanged.
                            Text(
                                text = stringResource(
                                    when (type) {
                                        UiDocumentListSorting.Type.CREATION_DATE -> R.string.creation_date_sort_type
                                        UiDocumentListSorting.Type.REASON -> R.string.reason_sort_type
                                    }
                                ),
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                        // The exhaustive when shows exactly two entries, so size minus one is 1.
                        // Only index 0 is followed by a Spacer, and no gap is added before the
                        // apply button.
                        if (index != UiDocumentListSorting.Type.entries.size - 1) {
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                        }
                    }
                    // The result carries both fields of currentSorting, even when they equal the
                    // sorting the sheet was opened with.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sideOffset),
                        text = stringResource(R.string.apply_action),
                        onClick = {
                            hideBottomSheet(navigator, DocumentListSortingBottomSheetResult(currentSorting))
                        }
                    )
                }
            }
        }
    }

}

private const val ORDER_BUTTON_HEIGHT = 32
private const val TYPE_BUTTON_PADDING = 16
/**
 * Derived as 16 * 2, giving 32.
 */
private const val TYPE_BUTTON_TEXT_OFFSET = TYPE_BUTTON_PADDING * 2
