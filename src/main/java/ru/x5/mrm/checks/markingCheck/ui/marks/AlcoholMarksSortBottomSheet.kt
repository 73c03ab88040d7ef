/*
 * Provides a bottom sheet where the user picks a sort direction and a sort attribute for the
 * alcohol marks list, then sends the choice back as a result. It starts from the settings passed
 * in and edits only local draft state. When Apply is pressed it hands a new
 * AlcoholMarkSortBottomSheetScreenData to hideBottomSheet, so the caller sees no change before
 * then. The sheet is itself Parcelable: it writes the settings and then the options, and the
 * creator reads them back in that same order.
 */
package ru.x5.mrm.checks.markingCheck.ui.marks

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * This value is passed in dp as buttonOffset for each attribute radio row.
 */
private const val TYPE_BUTTON_TEXT_OFFSET = 32

/**
 * This is the padding in dp on every side of each attribute radio row.
 */
private const val TYPE_BUTTON_PADDING = 16

/**
 * Gives the labels for the radio options. It is private to this file, so it does not clash with
 * the chip label extension of the same name in the screen file.
 */
@Composable
private fun SortAttribute.resolveTitle(): String {
    return when (this) {
        SortAttribute.SERIES -> stringResource(id = R.string.mark_series)
        SortAttribute.NUMBER -> stringResource(id = R.string.mark_number)
    }
}

/**
 * options defaults to null and is written and read as a nullable Parcelable. data holds the
 * settings the sheet opens with.
 */
internal class AlcoholMarksSortBottomSheet(
    private val data: AlcoholMarkSortBottomSheetScreenData,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<AlcoholMarkSortBottomSheetScreenData>, Parcelable {

    @Suppress("LongMethod")
    @Composable
    override fun Content() {
        AppTheme {
            val navigator: StackNavigator = LocalStackNavigator.currentOrThrow

            // These use plain remember, not rememberSaveable. The draft direction and attribute
            // start from data whenever this content enters composition, so after recreation they
            // restart from data, which itself survives through the parcel.
            var isAscentSortSelected by remember { mutableStateOf(data.isAscent) }
            var selectedAttribute: SortAttribute by remember { mutableStateOf(data.sortAttribute) }

            BottomSheetLayout {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding(),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.sorting),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1Medium,
                        )
                        // Tapping the direction control flips the draft flag. The label and the
                        // arrow icon below both follow it, showing up for ascending and down for
                        // descending.
                        Row(
                            modifier = Modifier
                                .clip(AppTheme.shapes.small)
                                .clickable { isAscentSortSelected = !isAscentSortSelected }
                                .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = if (isAscentSortSelected) {
                                    stringResource(R.string.ascend)
                                } else {
                                    stringResource(R.string.descend)
                                },
                                color = AppTheme.colors.accent,
                                style = AppTheme.typography.body2Medium,
                            )
                            Icon(
                                icon = if (isAscentSortSelected) {
                                    AppTheme.icons.x16.arrowUp
                                } else {
                                    AppTheme.icons.x16.arrowDown
                                },
                                contentDescription = null,
                                tint = AppTheme.colors.accent,
                                modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4)
                            )
                        }
                    }

                    // Draws one radio row per enum value, in declaration order. A new
                    // SortAttribute entry appears here automatically, but it also needs a branch
                    // in both resolveTitle functions and in sortMarks, because those when
                    // expressions are exhaustive.
                    SortAttribute.entries.forEach { attribute ->
                        val isSelected = selectedAttribute == attribute
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = isSelected,
                            onChecked = { checked ->
                                if (checked) {
                                    // Uncheck events are ignored, so exactly one attribute stays
                                    // selected.
                                    selectedAttribute = attribute
                                }
                            },
                            buttonOffset = TYPE_BUTTON_TEXT_OFFSET.dp,
                            paddings = PaddingValues(TYPE_BUTTON_PADDING.dp)
                        ) {
                            Text(
                                text = attribute.resolveTitle(),
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                    }
                    // Apply is the only path here that sends a result. It closes the sheet with a
                    // fresh settings object built from the draft state, and the screen's
                    // ResultEffect for the same type receives it.
                    AppPrimaryButton(
                        onClick = {
                            // The result is keyed by the canonical name of the result type
                            hideBottomSheet(
                                navigator,
                                AlcoholMarkSortBottomSheetScreenData::class.java.canonicalName as String,
                                AlcoholMarkSortBottomSheetScreenData(
                                    isAscentSortSelected,
                                    selectedAttribute
                                )
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(top = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.dp16),
                        text = stringResource(R.string.apply_action)
                    )
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the settings as an int flag and the attribute name, then options. createFromParcel
     * must read them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeParcelable(options, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlcoholMarksSortBottomSheet> {
        /**
         * Reads the settings first, reusing the data class's creator, then reads options with this
         * class's loader. An options value written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): AlcoholMarksSortBottomSheet {
            return AlcoholMarksSortBottomSheet(
                data = AlcoholMarkSortBottomSheetScreenData.CREATOR.createFromParcel(
                    parcel
                ),
                options = parcel.readParcelable<BottomSheetOptions>(
                    AlcoholMarksSortBottomSheet::class.java.classLoader
                )
            )
        }

        /**
         * Parcelable.Creator requires this for arrays of this type, and the entries start as null.
         */
        override fun newArray(size: Int): Array<AlcoholMarksSortBottomSheet?> {
            return arrayOfNulls(size)
        }
    }
}
