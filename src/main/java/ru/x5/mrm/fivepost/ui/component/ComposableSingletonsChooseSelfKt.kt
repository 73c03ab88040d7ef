/*
 * Shows the shelf-choice bottom sheet with four sample Shelf values. The sheet's open flag lives
 * in remembered state, so it survives recomposition, and selecting any shelf sets it false, which
 * closes the sheet.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import ru.x5.mrm.fivepost.domain.Shelf

internal object ComposableSingletonsChooseSelfKt {
    internal val `lambda_284525764`: @Composable () -> Unit =
        {
            var isBottomSheetShown by remember { mutableStateOf(true) }

            val shelfList = listOf(
                Shelf("1", "1", "1"),
                Shelf("2", "1", "2"),
                Shelf("3", "1", "3"),
                Shelf("4", "1", "K"),
            )

            ChooseShelfBottomSheet(isSheetOpen = isBottomSheetShown,
                shelfs = shelfList, onShelfSelected = { isBottomSheetShown = false },
                onCurrentShelfSelected = { true }, `lambda_368229962`)
        }

    /**
     * Empty composable passed as the sheet's last argument, so that slot renders nothing.
     */
    internal val `lambda_368229962`: @Composable () -> Unit =
        {
        }
}
