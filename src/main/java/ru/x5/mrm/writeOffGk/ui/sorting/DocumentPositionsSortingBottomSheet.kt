package ru.x5.mrm.writeOffGk.ui.sorting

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
import androidx.constraintlayout.compose.ConstraintLayout
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet

/**
 * These are plain Int values; no unit is attached here.
 */
private const val ORDER_BUTTON_HEIGHT = 32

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
                // Throws if no stack navigator is provided above this content.
                val navigator = LocalStackNavigator.currentOrThrow
                // Back press only hides the sheet instead of leaving the screen.
                BackHandler { navigator.hideBottomSheet() }

                var currentSorting by remember { mutableStateOf(sorting) }
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding()
                ) {

                }
            }
        }
    }

    /**
     * CREATOR
     */
    companion object CREATOR : Parcelable.Creator<DocumentPositionsSortingBottomSheet> {

        /**
         * Reads in the same order writeToParcel writes: sorting first, then options. Changing one
         * order without the other breaks restoring.
         */
        override fun createFromParcel(parcel: Parcel): DocumentPositionsSortingBottomSheet {
            return DocumentPositionsSortingBottomSheet(
                sorting = UiDocumentPositionsSorting.CREATOR.createFromParcel(parcel),
                options = parcel.readParcelable<BottomSheetOptions>(
                    DocumentPositionsSortingBottomSheet::class.java.classLoader
                )
            )
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<DocumentPositionsSortingBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * [Parcelable] implementation
     */
    override fun describeContents(): Int {
        // Nothing written here carries file descriptors.
        return 0
    }

    /**
     * [Parcelable] implementation
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this order in step with createFromParcel. A null options is written as null and
        // read back as null.
        sorting.writeToParcel(dest, flags)
        dest.writeParcelable(options, flags)
    }
}
