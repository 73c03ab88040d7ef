/*
 * Shows a bottom sheet that lists violation types as radio buttons. Picking one passes the stack
 * navigator, a key built from the result class name and a result carrying the item's id to
 * hideBottomSheet. The sheet is Parcelable, so its item list and options travel with it through
 * navigation state. Rows are built lazily by index from that list, and each row's checked state
 * comes from the item itself.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Parcelize generates the Parcelable implementation from the constructor properties, so the item
 * type and the options type must themselves be parcelable.
 */
@Parcelize
class ViolationsBottomSheet(private val items: List<ViolationsBottomSheetItem>, override val options: BottomSheetOptions? = null): BottomSheet,
    ResultBottomSheet<ViolationsBottomSheetResult>,
    Parcelable {

    @Composable
    override fun Content() {
        // The navigator is read here, during composition, because the selection callback runs
        // later outside composition and needs it for hideBottomSheet.
        val navigator = LocalStackNavigator.currentOrThrow

        AppTheme {
            BottomSheetLayout {
                // The navigation bar inset keeps the title and list above the system navigation
                // bar.
                Column(Modifier.navigationBarsPadding()) {
                    Text(
                        text = stringResource(id = R.string.select_violation_type),
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side
                        ),
                        style = AppTheme.typography.body1Medium
                    )
                    // Only visible rows are composed; the bottom content padding keeps the last
                    // row clear of the sheet edge.
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.side)
                    ) {
                        // Each row is keyed by position, so items[index] is read for the checked
                        // state, the id and the label.
                        items(items.size) { index ->
                            AppRadioButton(
                                modifier = Modifier.fillMaxWidth(),
                                checked = items[index].isChecked,
                                paddings = PaddingValues(16.dp),
                                onChecked = { isChecked ->
                                    // Selecting a violation closes the sheet and returns its id
                                    if(isChecked){
                                        // The key is the result class's canonical name, which the
                                        // receiving screen must match; canonicalName is nullable
                                        // in Java reflection, hence the non-null assertion.
                                        hideBottomSheet(
                                            navigator,
                                            ViolationsBottomSheetResult::class.java.canonicalName!!,
                                            ViolationsBottomSheetResult(
                                                items[index].id
                                            )
                                        )
                                    }
                                },
                            ) {
                                // Weight 1 lets the label take the row width left after the radio
                                // control.
                                Text(
                                    text = items[index].name,
                                    modifier = Modifier.weight(1f)
                                        .align(Alignment.CenterVertically),
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.textPrimary
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

private const val TYPE_BUTTON_PADDING = 16
private const val TYPE_BUTTON_TEXT_OFFSET = 32
