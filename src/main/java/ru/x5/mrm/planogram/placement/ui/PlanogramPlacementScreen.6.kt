/*
 * Renders the planogram placement screen's planogram selector handling and its top bar, and turns
 * user taps into events sent through postEvent. The selector handler reads the current selection
 * from uiState and posts PlanogramSelect only for a different index. The top bar offers a back
 * arrow that posts BackClick and a share button that first launches a write-storage permission
 * request and then posts ShareClick.
 */
package ru.x5.mrm.planogram.placement.ui

import android.Manifest
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

class PlanogramPlacementScreen : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>() {

    //region SELECTOR
    // Selects the clicked planogram if it differs from the current one and closes the drop-down
    private fun planogramSelectorItemClick(index: Int, isDropDownExpanded: MutableState<Boolean>) {
        // Comparing with the selected index avoids a redundant event: with index 2 already
        // selected, tapping item 2 posts nothing.
        if (index != uiState.selectedPlanogramIndex) {
            postEvent(PlanogramPlacementUIEvent.PlanogramSelect(index))
        }
        // The menu closes in both branches, so tapping the current item still collapses the list.
        isDropDownExpanded.value = false
    }
    //endregion


    //region TOP BAR
    @Composable
    private fun TopBar() {
        // The permission request state is remembered, so recompositions reuse the same holder.
        val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        )
        val title = stringResource(R.string.planogram)
        val navigationIcon = @Composable {
            IconButton(
                onClick = {
                    postEvent(PlanogramPlacementUIEvent.BackClick)
                },
                content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
            )
        }
        // The weighted Spacer pushes the share button to the end of the row; each tap launches the
        // permission request and then posts ShareClick in the same handler.
        val actions: @Composable RowScope.() -> Unit = {
            Spacer(Modifier.weight(1F))
            IconButton(
                onClick = {
                    writeExternalStoragePermissionRequestState.launchRequest()
                    postEvent(PlanogramPlacementUIEvent.ShareClick)
                },
                content = { Icon(Icons.Filled.Share, contentDescription = null) },
            )
        }
        AppTopBar(
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
        )
    }
    //endregion
}
