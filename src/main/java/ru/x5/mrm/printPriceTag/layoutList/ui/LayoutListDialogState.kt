/*
 * Holds the layout list dialog's data as Compose state and controls visibility through the wrapped
 * FullScreenDialogState. showDialog sets the data before showing, and Saver keeps only that data
 * across state restoration.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutDialogListData

class LayoutListDialogState(
    internal val fullScreenDialogState: FullScreenDialogState
) {

    var layoutDialogListData: LayoutDialogListData by mutableStateOf(LayoutDialogListData())

    fun showDialog(layoutDialogListData: LayoutDialogListData) {
        // Data is assigned before show() so the dialog first appears with the new list rather than
        // the previous one.
        this.layoutDialogListData = layoutDialogListData
        fullScreenDialogState.show()
    }

    fun hideDialog() {
        fullScreenDialogState.hide()
    }

    companion object {
        private const val KEY_DATA = "layout_list_dialog"

        fun Saver(
            fullScreenDialogState: FullScreenDialogState
        ): Saver<LayoutListDialogState, Any> = mapSaver(
            save = { mapOf(KEY_DATA to it.layoutDialogListData) },
            restore = {
                LayoutListDialogState(fullScreenDialogState).apply {
                    // The restored instance uses the caller-supplied FullScreenDialogState, and
                    // the cast needs the saved value to come back as LayoutDialogListData.
                    layoutDialogListData = it[KEY_DATA] as LayoutDialogListData
                }
            }
        )
    }
}
