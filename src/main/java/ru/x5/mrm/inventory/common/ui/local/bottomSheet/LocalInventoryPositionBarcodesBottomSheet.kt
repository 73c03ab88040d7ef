/*
 * Shows a bottom sheet that lists a position's barcodes: a title line, then one text line for each
 * entry of pluList in list order. The list is passed in at construction and the class is
 * Parcelable, so the sheet can be saved and restored along with its list. An empty list leaves
 * only the title. The sheet takes the stack navigator from the composition and hides itself on
 * back.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Lists all barcodes of a position, under the barcode title; back hides it.
 */
@Parcelize
class LocalInventoryPositionBarcodesBottomSheet(
    private val pluList: List<String>,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, Parcelable {

    @Composable
    override fun Content() {
        // currentOrThrow fails when no stack navigator is provided, so this sheet has to be shown
        // from inside a stack navigation host.
        val navigator = LocalStackNavigator.currentOrThrow
        // Back is routed to navigator.hideBottomSheet, which closes this sheet.
        BackHandler(onBackPressed = { navigator.hideBottomSheet() })

        AppTheme {
            BottomSheetLayout {
                // wrapContentHeight sizes the sheet to its lines, and navigationBarsPadding keeps
                // the last barcode clear of the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding()
                ) {
                    // The title is set in body1Medium, and the barcodes below it in body1.
                    Text(
                        text = stringResource(R.string.barcode),
                        modifier = Modifier.padding(AppTheme.dimens.offset.side),
                        style = AppTheme.typography.body1Medium,
                        color = AppTheme.colors.textPrimary,
                    )
                    // Each entry is shown exactly as given, duplicates included.
                    pluList.forEach { barcode ->
                        Text(
                            text = barcode,
                            modifier = Modifier.padding(AppTheme.dimens.offset.side),
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.textPrimary,
                        )
                    }
                }
            }
        }
    }
}
