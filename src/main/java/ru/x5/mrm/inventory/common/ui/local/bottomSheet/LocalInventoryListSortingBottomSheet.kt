/*
 * Shows a bottom sheet where the user picks a sort type and an ascending or descending order,
 * starting from the sorting passed in. While the sheet is open, the choice lives in Compose state.
 * The apply button and the back press only hide the sheet. The current choice is posted to the
 * navigator as a result when the composition is disposed. The local-inventory type appears only
 * when the retail config enables it, and choosing it hides the order toggle. Parceling is written
 * by hand: the sorting is written first, then the options, and CREATOR reads them back in that
 * same order.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * The sorting given here is only the starting value shown in the sheet. Edits are never written
 * back to this field, and the chosen value leaves only through the navigator result.
 */
internal class LocalInventoryListSortingBottomSheet(
    private val sorting: UiLocalInventoryListSorting,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<LocalInventoryListSortingBottomSheetResult> {

    @Composable
    override fun Content() {
        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // With no keys, remember reads the config once for the life of this composition, so a
        // config change while the sheet is open is not picked up.
        val isVisibleTypeLocalInventorySorting = remember {
            retailConfigProvider.getConfig(LocalInventoryConfig::class)
                .isVisibleTypeLocalInventorySorting
        }
        val navigator = LocalStackNavigator.currentOrThrow
        // Back hides the sheet through the navigator rather than closing it some other way, so the
        // result is still handed over by the onDispose block below.
        BackHandler { navigator.hideBottomSheet() }

        // This state is a local working copy. It is seeded from the sorting once, and later
        // recompositions keep the user's edits instead of resetting them.
        var currentSorting by remember { mutableStateOf(sorting) }

        // Hand the chosen sorting back to the caller when the sheet closes
        DisposableEffect(Unit) {
            // This runs whenever Content leaves composition, whether from apply, back or any other
            // dismissal, so a result is always sent even if apply was never tapped. The delegated
            // currentSorting is read at dispose time, so it carries the latest choice. The result
            // key is the class's canonical name, and if that name is null nothing is sent.
            onDispose {
                LocalInventoryListSortingBottomSheetResult::class.java.canonicalName?.let {
                    navigator.setResult(it, LocalInventoryListSortingBottomSheetResult(currentSorting))
                }
            }
        }

        AppTheme {
            BottomSheetLayout {
                Column(
                    modifier = with(Modifier) {
                        fillMaxWidth()
                            .wrapContentHeight()
                            .navigationBarsPadding()
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.dp16,
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = stringResource(id = R.string.sorting),
                            modifier = Modifier.weight(1f).alignByBaseline(),
                            style = AppTheme.typography.body1Medium,
                            color = AppTheme.colors.textPrimary,
                        )

                        // For the local-inventory type the toggle gets no click handler and alpha
                        // 0. It stays invisible but still takes up layout space, so the header
                        // keeps its height and width. Worked example: with NAME ascending, a tap
                        // flips isDescending to true, and the label and arrow switch to descend
                        // and down.
                        val orderButtonModifier =
                            if (currentSorting.type != TYPE_LOCAL_INVENTORY) {
                                Modifier.clickable {
                                    currentSorting = currentSorting.copy(
                                        isDescending = !currentSorting.isDescending
                                    )
                                }.alpha(1f)
                            } else {
                                Modifier.alpha(0f)
                            }
                        // The end padding subtracts the inner horizontal padding, so the label's
                        // edge still lines up with the side offset. Clip comes before the click
                        // modifier so the ripple follows the small shape. The inner padding comes
                        // after it, so the padded area is part of the touch target.
                        Row(
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(
                                    end = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall
                                )
                                .height(AppTheme.dimens.size.buttonHeightCompact)
                                .clip(AppTheme.shapes.small)
                                .then(orderButtonModifier)
                                .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            Text(
                                text = stringResource(
                                    id =
                                        if (currentSorting.isDescending) R.string.descend
                                        else R.string.ascend
                                ),
                                style = AppTheme.typography.body2Medium,
                                color = AppTheme.colors.accent,
                            )

                            val icon = if (currentSorting.isDescending) {
                                AppTheme.icons.x16.arrowDown
                            } else {
                                AppTheme.icons.x16.arrowUp
                            }
                            Icon(
                                icon,
                                modifier = Modifier.padding(
                                    start = AppTheme.dimens.offset.dp4
                                ),
                                tint = AppTheme.colors.accent,
                            )
                        }
                    }

                    Column {
                        // Rows follow the enum's declaration order. If the current sorting is the
                        // local-inventory type but that row is hidden by config, no visible row is
                        // checked.
                        UiLocalInventoryListSorting.Type.entries.forEach { type ->

                            if (type == TYPE_LOCAL_INVENTORY) {
                                if (!isVisibleTypeLocalInventorySorting) {
                                    // Inside forEach, this label return skips only the current
                                    // type, acting like continue.
                                    return@forEach
                                }
                            }
                            val isSelected = currentSorting.type == type
                            AppRadioButton(
                                modifier = Modifier.fillMaxWidth(),
                                checked = isSelected,
                                paddings = PaddingValues(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.dp16,
                                ),
                                onChecked = {
                                    if (it) {
                                        // Only a check event changes the type, and the order flag
                                        // is carried over. For example, NAME descending switched
                                        // to CREATION_DATE stays descending.
                                        currentSorting = currentSorting.copy(type = type)
                                    }
                                },
                                content = {
                                    val title = when (type) {
                                        // The when has no else branch and covers all three
                                        // entries, so adding a Type entry fails to compile here
                                        // until it gets a title.
                                        UiLocalInventoryListSorting.Type.CREATION_DATE -> R.string.creation_date_sort_type
                                        UiLocalInventoryListSorting.Type.NAME -> R.string.inventory_list_local_name_sort_type
                                        TYPE_LOCAL_INVENTORY -> R.string.inventory_list_local_sort_type
                                    }
                                    Text(
                                        text = stringResource(id = title),
                                        modifier = Modifier.weight(1f),
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.body1,
                                    )
                                }
                            )

                            // A spacer follows every row, including the last one, before the apply
                            // button.
                            Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
                        }
                    }

                    val modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16,
                            )

                    // Apply only hides the sheet; the chosen sorting reaches the caller through
                    // the onDispose result, not through this click.
                    AppPrimaryButton(
                        onClick = { navigator.hideBottomSheet() },
                        modifier = modifier,
                        text = stringResource(id = R.string.apply_action),
                    )

                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sorting's fields are written inline with no class name in front. That is why
        // createFromParcel reads them with the sorting's creator directly instead of
        // readParcelable, and they must come before the options.
        sorting.writeToParcel(dest, flags)
        dest.writeParcelable(options, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<LocalInventoryListSortingBottomSheet> {
        /**
         * Reads in the same order writeToParcel wrote: sorting first, then options. A null options
         * value written by writeParcelable comes back as null here.
         */
        override fun createFromParcel(parcel: Parcel) =
            LocalInventoryListSortingBottomSheet(
                sorting = parcelableCreator<UiLocalInventoryListSorting>().createFromParcel(parcel),
                options = parcel.readParcelable(LocalInventoryListSortingBottomSheet::class.java.classLoader),
            )

        /**
         * Android uses this to create typed arrays when unparceling a list of these sheets; slots
         * start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<LocalInventoryListSortingBottomSheet?>(size)
    }
}
