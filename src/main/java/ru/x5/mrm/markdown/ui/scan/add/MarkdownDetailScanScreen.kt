package ru.x5.mrm.markdown.ui.scan.add

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.una.base.navigation.VMScreen

@Parcelize
class MarkdownDetailScanScreen(
    private val data: MarkdownDetailScanData
) : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun pop(navigator: StackNavigator, key: String?, result: MarkdownDetailScanScreenResult?): Boolean {
        // Uses ResultScreen's pop implementation explicitly, so the key and result are handled by
        // the result-returning path.
        return super<ResultScreen>.pop(navigator, key, result)
    }

    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent, *> {
        // Returns the instance held by the current ViewModelStoreOwner, creating it only on first
        // call.
        return viewModel<MarkdownDetailScanViewModel>()
    }
}
