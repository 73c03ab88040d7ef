package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

class PlanogramPlacementScreen : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>() {

	// Top bar actions: a button that opens a menu to print or open the planogram attachments.
	@Composable
	private fun RowScope.topBarActions(writeExternalStoragePermissionRequestState: PermissionsRequestState) {
		// Expansion is local composition state rather than part of uiState, so it starts closed
		// whenever this enters composition and is not kept across recreation.
		var isMenuExpanded by remember { mutableStateOf(value = false) }
		// The button and menu share this Box so the menu pops up anchored to the button.
		Box(contentAlignment = Alignment.TopStart) {
			IconButton(onClick = { isMenuExpanded = true }) {
				Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
			}
			// Dismissing the menu only collapses it and posts no event.
			DropdownMenu(
				modifier = Modifier.background(color = AppTheme.colors.modal),
				expanded = isMenuExpanded,
				onDismissRequest = { isMenuExpanded = false }
			) {
				// Disabled while uiState.hasAttachments is false. The print event is posted only
				// once the write-storage permission is fully granted. Otherwise
				// PermissionsNotGranted is posted. The menu collapses after the call, whatever the
				// outcome.
				DropdownMenuItem(
					text = {
						DropDownOption(
							icon = AppTheme.icons.x24.printer,
							text = stringResource(id = R.string.print_planogram)
						)
					},
					enabled = uiState.hasAttachments,
					onClick = {
						onAttachmentClick(
							writeExternalStoragePermissionRequestState,
							onNonGranted = { postEvent(PlanogramPlacementUIEvent.PermissionsNotGranted(it)) },
							onAllGranted = { postEvent(PlanogramPlacementUIEvent.PrintPlanogramClick) })
						isMenuExpanded = false
					}
				)
				// Same permission gate as printing; only the event posted on grant differs.
				DropdownMenuItem(
					text = {
						DropDownOption(
							icon = AppTheme.icons.x24.document,
							text = stringResource(id = R.string.open_planogram)
						)
					},
					enabled = uiState.hasAttachments,
					onClick = {
						onAttachmentClick(
							writeExternalStoragePermissionRequestState,
							onNonGranted = { postEvent(PlanogramPlacementUIEvent.PermissionsNotGranted(it)) },
							onAllGranted = { postEvent(PlanogramPlacementUIEvent.OpenPlanogramClick) })
						isMenuExpanded = false
					}
				)
			}
		}
	}

}
