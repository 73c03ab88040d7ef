/*
 * Shows a bottom sheet with two choices for where a local inventory's data comes from: create it
 * manually, or import it from the basket. Tapping a row closes the sheet through the stack
 * navigator and returns a LocalInventorySourceBottomSheetResult carrying the matching
 * UiLocalInventorySourceType. Pressing back closes the sheet through the same navigator, with no
 * key or result given. Both rows share one layout and differ only in icon, label and source type.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventorySourceType
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Parcelize generates the Parcelable code from the constructor property, so options is the only
 * state written to a parcel.
 */
@Parcelize
internal class LocalInventorySourceBottomSheet(
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<LocalInventorySourceBottomSheetResult>, Parcelable {

    /**
     * currentOrThrow throws when no stack navigator is provided in the composition, so this sheet
     * must be shown from inside one.
     */
    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Keying remember on the navigator keeps the same back lambda across recompositions and
        // builds a new one only when the navigator instance changes.
        val onBackHandler = remember(navigator) {
            { navigator.hideBottomSheet() }
        }
        // This back path calls the extension without a key or result, unlike the two row taps
        // below.
        BackHandler(onBackPressed = onBackHandler)

        AppTheme {
            BottomSheetLayout {
                // The column fills the width, takes only the height of its rows, and is padded
                // above the system navigation bar so the last row stays visible.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding()
                ) {
                    // Manual option. Its click lambda is remembered against both this sheet
                    // instance and the navigator, so a new sheet or navigator gets a fresh lambda.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.side)
                            .clickable(
                                onClick = remember(this@LocalInventorySourceBottomSheet, navigator) {
                                    {
                                        // The result is delivered under the result class name as key
                                        LocalInventorySourceBottomSheetResult::class.java.canonicalName?.let { key ->
                                            hideBottomSheet(
                                                navigator = navigator,
                                                key = key,
                                                result = LocalInventorySourceBottomSheetResult(
                                                    sourceType = UiLocalInventorySourceType.MANUAL,
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.documentPlus,
                            modifier = Modifier.padding(end = AppTheme.dimens.offset.dp32)
                        )
                        // weight(1f) gives the label all width left after the icon, and
                        // alignByBaseline lines it up within the row.
                        Text(
                            text = stringResource(R.string.create_manually),
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline()
                        )
                    }

                    // Basket option, built the same way as the manual row but returning BASKET as
                    // the source type.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.side)
                            .clickable(
                                onClick = remember(this@LocalInventorySourceBottomSheet, navigator) {
                                    {
                                        // canonicalName is nullable in Java reflection, and it is
                                        // null for local or anonymous classes. When it is null the
                                        // let block is skipped, so the tap neither returns a
                                        // result nor closes the sheet.
                                        LocalInventorySourceBottomSheetResult::class.java.canonicalName?.let { key ->
                                            hideBottomSheet(
                                                navigator = navigator,
                                                key = key,
                                                result = LocalInventorySourceBottomSheetResult(
                                                    sourceType = UiLocalInventorySourceType.BASKET,
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                    ) {
                        // The dp32 end padding keeps the icon and label spacing equal to the
                        // manual row.
                        Icon(
                            icon = AppTheme.icons.x24.arrowImport,
                            modifier = Modifier.padding(end = AppTheme.dimens.offset.dp32)
                        )
                        Text(
                            text = stringResource(R.string.download_from_basket),
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline()
                        )
                    }
                }
            }
        }
    }
}
