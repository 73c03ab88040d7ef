/*
 * Renders StoreSummaryOverview with the store summary read from the current UI state of a newly
 * built preview view model.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.component

import androidx.compose.runtime.Composable
import ru.x5.mrm.fivepost.ui.obtainBags.FivePostObtainBagsViewModelPreview

internal val previewStoreSummary: @Composable () -> Unit = {
    StoreSummaryOverview(
        storeSummary = FivePostObtainBagsViewModelPreview().uiState
            .value
            .storeSummary
    )
}
