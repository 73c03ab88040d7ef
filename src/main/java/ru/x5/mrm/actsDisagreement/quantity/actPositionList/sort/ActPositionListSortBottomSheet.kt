/*
 * Shows a bottom sheet that lists every sort type as a radio button, with the currently selected
 * type checked. Checking a type closes the sheet and returns an
 * ActPositionListSortBottomSheetResult for that type through the stack navigator. The navigator is
 * read inside the layout and captured by each button's callback. The sheet is also Parcelable:
 * writeToParcel stores the selected type by enum name and then the options, and the parcel
 * constructor reads them back in that same order.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * selectedType only decides which radio button starts checked. Options are kept as given and
 * written to the parcel.
 */
internal class ActPositionListSortBottomSheet(
    private val selectedType: SortType,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<ActPositionListSortBottomSheetResult> {
    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // Read once in composition so the non-composable click callback can pass it to
                // hideBottomSheet.
                val navigator = LocalStackNavigator.currentOrThrow
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(bottom = AppTheme.dimens.offset.dp8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.sorting),
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side,
                        ),
                        style = AppTheme.typography.body1Medium,
                    )
                    LazyColumn(Modifier) {
                        // One row per SortType constant, in declaration order. Adding a constant
                        // adds a row and forces a new branch in the exhaustive when below, or the
                        // code will not compile.
                        items(SortType.entries.toTypedArray()) { type ->
                            AppRadioButton(
                                checked = type == selectedType,
                                onChecked = { checked ->
                                    // Selecting a sort type closes the sheet and returns the choice
                                    if (checked) {
                                        // The result is keyed by the result class's canonical
                                        // name, so whoever receives it must look it up under that
                                        // same string.
                                        hideBottomSheet(
                                            navigator,
                                            ActPositionListSortBottomSheetResult::class.java.canonicalName as String,
                                            ActPositionListSortBottomSheetResult(type),
                                        )
                                    }
                                },
                            ) {
                                Text(
                                    text = stringResource(
                                        when (type) {
                                            SortType.DISCREPANCY -> R.string.acts_disagreement_quantity_sort_type_discrepancy
                                            SortType.PRODUCT_UNIT -> R.string.acts_disagreement_quantity_sort_type_product_unit
                                        }
                                    ),
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically),
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.textPrimary,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them: name first, then options. A missing
     * name fails at the non-null assertion. A stored name that matches no current constant makes
     * valueOf throw IllegalArgumentException, for example after a constant is renamed.
     */
    constructor(parcel: Parcel) : this(
        SortType.valueOf(parcel.readString()!!),
        parcel.readParcelable(ActPositionListSortBottomSheet::class.java.classLoader)
    )

    /**
     * Writing the name rather than the ordinal keeps restored state tied to the constant even if
     * constants are reordered. The write order must stay in step with the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedType.name)
        parcel.writeParcelable(options, flags)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates a Parcelable's creator through a static field named CREATOR, which this
     * named companion object provides. createFromParcel simply delegates to the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ActPositionListSortBottomSheet> {
        override fun createFromParcel(parcel: Parcel): ActPositionListSortBottomSheet {
            return ActPositionListSortBottomSheet(parcel)
        }

        override fun newArray(size: Int): Array<ActPositionListSortBottomSheet?> {
            return arrayOfNulls(size)
        }
    }
}

private const val TYPE_BUTTON_PADDING = 16
private const val TYPE_BUTTON_TEXT_OFFSET = 32
