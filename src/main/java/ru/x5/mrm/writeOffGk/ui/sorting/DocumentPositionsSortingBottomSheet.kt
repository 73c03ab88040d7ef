/*
 * Shows a bottom sheet where the user picks a sort type and a direction for document positions,
 * and returns the choice to whoever opened it. The starting sorting comes in through the
 * constructor and is copied into local Compose state. The direction toggle and the radio buttons
 * change only that local state. The apply button sends it back through hideBottomSheet; back calls
 * the navigator's hideBottomSheet without passing a sorting. The sheet is Parcelable: it writes
 * the sorting and then the options, and reads them back in that order.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import ru.x5.mrm.resources.R
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet

private const val ORDER_BUTTON_HEIGHT = 32

/**
 * Padding in dp on every side of each sort type radio button.
 */
private const val TYPE_BUTTON_PADDING = 16

private const val TYPE_BUTTON_TEXT_OFFSET = 32

/**
 * BottomSheet окно для изменения сортировки
 */
class DocumentPositionsSortingBottomSheet(
    private val sorting: UiDocumentPositionsSorting,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<DocumentPositionsSortingBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // A StackNavigator must be provided through LocalStackNavigator at this point in
                // the composition.
                val navigator = LocalStackNavigator.currentOrThrow
                // No sorting is passed here, so choices not yet applied are not returned.
                BackHandler { navigator.hideBottomSheet() }

                // remember has no keys, so edits survive recomposition and the state starts from
                // the constructor value. Changes stay local until apply is pressed.
                var currentSorting by remember { mutableStateOf(sorting) }
                val sideOffset = AppTheme.dimens.offset.side
                // The sheet's content, as its compiled layout placed it: the title with the order
                // toggle, one radio button per sort type and the apply button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding()
                        .padding(vertical = sideOffset)
                ) {
                    // The end padding takes away the toggle's own horizontal padding, so the
                    // toggle text still ends at the side inset.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = sideOffset, end = sideOffset - AppTheme.dimens.offset.buttonHorizontalSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.sorting),
                            style = AppTheme.typography.body1Medium,
                            color = AppTheme.colors.textPrimary
                        )
                        // Clipping comes before clickable so the press feedback follows the small
                        // shape. Padding comes after it, so the padded area is also clickable.
                        Row(
                            modifier = Modifier
                                .clip(shape = AppTheme.shapes.small)
                                .clickable {
                                    // Only the direction flips: ascending by NAME becomes
                                    // descending by NAME.
                                    currentSorting = currentSorting.copy(isDescending = !currentSorting.isDescending)
                                }
                                .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label and the arrow below both follow isDescending; descending
                            // shows the descend text with a down arrow.
                            Text(
                                text = if (currentSorting.isDescending) {
                                    stringResource(R.string.descend)
                                } else {
                                    stringResource(R.string.ascend)
                                },
                                style = AppTheme.typography.body2Medium,
                                color = AppTheme.colors.accent
                            )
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
                    // There is one radio button per Type entry, in declaration order, and the one
                    // equal to the current type is shown checked. A callback with false changes
                    // nothing.
                    UiDocumentPositionsSorting.Type.entries.forEachIndexed { index, type ->
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = currentSorting.type == type,
                            onChecked = { checked -> if (checked) currentSorting = currentSorting.copy(type = type) },
                            paddings = PaddingValues(TYPE_BUTTON_PADDING.dp),
                        ) {
                            Text(
                                text = stringResource(
                                    when (type) {
                                        UiDocumentPositionsSorting.Type.ADDITION -> R.string.addition_sort_type
                                        UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY -> R.string.write_off_quantity_sort_type
                                        UiDocumentPositionsSorting.Type.NAME -> R.string.name_sort_type
                                        UiDocumentPositionsSorting.Type.PLU -> R.string.plu_sort_type
                                    }
                                ),
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                        // Spacers go only between buttons. With the four entries, indexes 0 to 2
                        // get one and the last gets none.
                        if (index != UiDocumentPositionsSorting.Type.entries.size - 1) {
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                        }
                    }
                    // Sends the local sorting as the result and closes the sheet. In this sheet
                    // only this handler returns a sorting.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sideOffset),
                        text = stringResource(R.string.apply_action),
                        onClick = {
                            hideBottomSheet(navigator, DocumentPositionsSortingBottomSheetResult(currentSorting))
                        }
                    )
                }
            }
        }
    }

    /**
     * CREATOR
     */
    companion object CREATOR : Parcelable.Creator<DocumentPositionsSortingBottomSheet> {

        /**
         * Reads in the order writeToParcel wrote. The sorting must be present, because !! throws
         * on null. The options may be null, which matches the constructor default.
         */
        override fun createFromParcel(parcel: Parcel): DocumentPositionsSortingBottomSheet {
            return DocumentPositionsSortingBottomSheet(
                sorting = parcel.readParcelable<UiDocumentPositionsSorting>(
                    UiDocumentPositionsSorting::class.java.classLoader
                )!!,
                options = parcel.readParcelable<BottomSheetOptions>(
                    DocumentPositionsSortingBottomSheet::class.java.classLoader
                )
            )
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<DocumentPositionsSortingBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * [Parcelable] implementation
     */
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0
    }

    /**
     * [Parcelable] implementation
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must stay in step with createFromParcel.
        dest.writeParcelable(sorting, flags)
        dest.writeParcelable(options, flags)
    }
}
