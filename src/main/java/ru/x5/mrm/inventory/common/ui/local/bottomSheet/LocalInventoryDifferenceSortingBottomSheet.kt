/*
 * A parcelable bottom sheet that lets the user pick one inventory-difference sorting type and
 * passes the choice back to the caller through the stack navigator. It is created with the sorting
 * currently in use and keeps the user's choice in local Compose state. The back press and the
 * apply button both only hide the sheet, so either way the result is the last selected option.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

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
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryDifferencesSortingType
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Parcelize requires both constructor properties to be parcelable, so the sheet can be saved and
 * restored by the navigator. The sorting value only seeds the initial selection.
 */
@Parcelize
class LocalInventoryDifferenceSortingBottomSheet(
    private val sorting: UiLocalInventoryDifferencesSortingType,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<LocalInventoryDifferenceSortingBottomSheetResult> {

    @Composable
    override fun Content() {
        // Throws when no stack navigator is provided in the composition, so this content only
        // works inside a navigator-hosted screen.
        val navigator = LocalStackNavigator.currentOrThrow
        // Back does not cancel. It only hides the sheet, and the dispose step below still reports
        // whatever option is selected at that moment.
        BackHandler { navigator.hideBottomSheet() }
        // The constructor value is read only on the first composition. Later recompositions keep
        // the user's pick. For example, if the sheet opens with BIG_SHORTAGE_ABOVE and the user
        // taps BIGGER_SURPLUS_TOP, the state holds BIGGER_SURPLUS_TOP.
        var currentSorting by remember { mutableStateOf(sorting) }

        // The chosen sorting is delivered as the result whenever the sheet leaves composition
        DisposableEffect(key1 = Unit) {
            // Because currentSorting is a delegated state read at call time, the value sent is the
            // latest selection, not the initial one. The Unit key means the effect is set up once
            // and disposed only when the content leaves composition.
            onDispose {
                // The result key is the fully qualified class name. canonicalName is null for
                // local or anonymous classes, and in that case no result is set at all.
                LocalInventoryDifferenceSortingBottomSheetResult::class.java.canonicalName?.let {
                    navigator.setResult(
                        it,
                        LocalInventoryDifferenceSortingBottomSheetResult(currentSorting)
                    )
                }
            }
        }

        AppTheme {
            BottomSheetLayout {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding(),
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
                    Column {
                        // Options are drawn in the enum's declaration order. Each one is compared
                        // with currentSorting, so exactly one radio appears checked.
                        UiLocalInventoryDifferencesSortingType.entries.forEach {
                            AppRadioButton(
                                modifier = Modifier.fillMaxWidth(),
                                checked = currentSorting == it,
                                onChecked = { isSelected ->
                                    if (isSelected) {
                                        currentSorting = it
                                    }
                                },
                                paddings = PaddingValues(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.dp16
                                ),
                            ) {
                                Text(
                                    text = stringResource(
                                        when (it) {
                                            UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE -> {
                                                R.string.big_shortage_from_above
                                            }

                                            UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP -> {
                                                R.string.bigger_surplus_on_top
                                            }
                                        }
                                    ),
                                    modifier = Modifier.weight(1f),
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.body1
                                )
                            }
                            // The spacer follows every option, including the last, so there is
                            // extra gap above the apply button.
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                        }
                    }
                    // Apply does the same as back and only hides the sheet. The result is
                    // delivered by the dispose step, not by this click.
                    AppPrimaryButton(
                        onClick = { navigator.hideBottomSheet() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16
                            ),
                        text = stringResource(id = R.string.apply_action)
                    )
                }
            }
        }
    }
}
