/*
 * Shows a bottom sheet where the user picks one way to sort local inventory positions. The sheet
 * starts from the sorting passed in and keeps the current choice in Compose state. It writes that
 * choice to the stack navigator as a result when the sheet leaves composition. The class is
 * Parcelable, so the navigator can save and rebuild it; writeToParcel and CREATOR must write and
 * read the fields in the same order.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Only the initial sorting and the optional sheet options are held here, and both are saved to the
 * parcel. The user's pick lives in composition state and is not saved with the sheet.
 */
internal class LocalInventoryPositionsSortingBottomSheet(
    private val sorting: UiLocalInventoryPositionsSorting,
    override val options: BottomSheetOptions? = null,
) : BottomSheet,
    ResultBottomSheet<LocalInventoryListSortingBottomSheetResult> {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Back and the apply button both just hide the sheet. In either case the result is
        // published by the dispose callback below, so closing with back also returns the current
        // pick.
        BackHandler { navigator.hideBottomSheet() }

        // Because remember has no keys, the pick survives recompositions but starts again from the
        // constructor value each time the sheet enters composition.
        var currentSorting by remember { mutableStateOf(sorting) }
        // Publishes the chosen sorting once the sheet leaves composition
        DisposableEffect(Unit) {
            onDispose {
                // The result is keyed by the canonical name of the result class. If that name were
                // null, the let would skip the call and no result would be set. Reading
                // currentSorting here goes through the state delegate, so it returns the latest
                // pick and not the value from the first composition.
                LocalInventoryPositionsSortingBottomSheetResult::class.java.canonicalName?.let {
                    navigator.setResult(
                        it,
                        LocalInventoryPositionsSortingBottomSheetResult(currentSorting)
                    )
                }
            }
        }

        AppTheme {
            BottomSheetLayout {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = stringResource(R.string.sorting),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.dp16),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1Medium
                    )

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Buttons appear in the enum's declaration order, and exactly one is
                        // checked at a time because each compares against the single
                        // currentSorting.
                        UiLocalInventoryPositionsSorting.entries.forEach { type ->
                            AppRadioButton(
                                modifier = Modifier.fillMaxWidth(),
                                checked = currentSorting == type,
                                paddings = PaddingValues(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.dp16
                                ),
                                onChecked = {
                                    if (it) {
                                        currentSorting = type
                                    }
                                },
                                content = {
                                    Text(
                                        text = stringResource(
                                            id = when (type) {
                                                // The when is used as an expression over the enum,
                                                // so it must be exhaustive. Adding an entry to the
                                                // enum fails compilation here until that entry is
                                                // given a label.
                                                UiLocalInventoryPositionsSorting.LAST_COUNTED -> R.string.local_inventory_last_counted_position_sort_type
                                                UiLocalInventoryPositionsSorting.NOT_COUNTED -> R.string.local_inventory_not_counted_position_sort_type
                                                UiLocalInventoryPositionsSorting.UNIT -> R.string.by_measurement_units

                                            }
                                        ),
                                        modifier = Modifier.weight(1f),
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.body1
                                    )
                                }
                            )
                            // The spacer follows every option, including the last, so there is
                            // also a gap before the apply button.
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                        }
                    }

                    // Apply does not set the result itself. It only closes the sheet, and the
                    // dispose callback publishes the pick.
                    AppPrimaryButton(
                        onClick = { navigator.hideBottomSheet() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16
                            ),
                        text = stringResource(R.string.apply_action)
                    )
                }
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the sorting as its enum name keeps the parcel readable only while that constant
        // exists. If an entry is renamed or removed, valueOf in createFromParcel throws.
        parcel.writeString(sorting.name)
        parcel.writeParcelable(options, flags)
    }

    companion object {
        /**
         * The readParcelable overload that takes only a class loader is deprecated on newer
         * Android versions, which is why the warning is suppressed.
         */
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<LocalInventoryPositionsSortingBottomSheet> =
            object : Parcelable.Creator<LocalInventoryPositionsSortingBottomSheet> {
                override fun createFromParcel(parcel: Parcel) = LocalInventoryPositionsSortingBottomSheet(
                    sorting = UiLocalInventoryPositionsSorting.valueOf(parcel.readString()!!),
                    options = parcel.readParcelable(LocalInventoryPositionsSortingBottomSheet::class.java.classLoader)
                )

                // The array holds nullable elements, as the Parcelable.Creator contract allows.
                override fun newArray(size: Int) = arrayOfNulls<LocalInventoryPositionsSortingBottomSheet?>(size)
            }
    }
}
