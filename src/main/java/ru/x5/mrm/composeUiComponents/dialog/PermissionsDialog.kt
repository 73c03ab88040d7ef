/*
 * Shows a Material alert dialog asking for permissions, listing each permission string on its own
 * bulleted line under a heading, with a settings button and a cancel button. Each callback is
 * optional, and a null one makes that action do nothing. The dialog stays up until the caller
 * stops composing it.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.permission.getPermissionString
import ru.x5.mrm.resources.R

@Composable
fun PermissionsDialog(
	permissions: List<String>,
	onSettingsAction: (() -> Unit)? = null,
	onCancelAction: (() -> Unit)? = null,
	onDismiss: (() -> Unit)? = null
) {
	// Back presses and outside taps both go to onDismissRequest, so they call onDismiss rather
	// than onCancelAction.
	val dialogProperties = DialogProperties(
		dismissOnBackPress = true,
		dismissOnClickOutside = true
	)

	AlertDialog(
		onDismissRequest = { onDismiss?.invoke() },
		confirmButton = {
			AppTextButton(
				text = stringResource(R.string.go_to_settings),
				onClick = { onSettingsAction?.invoke() }
			)
		},
		dismissButton = {
			AppTextButton(
				text = stringResource(R.string.cancel),
				onClick = { onCancelAction?.invoke() }
			)
		},
		title = {
			Text(
				text = stringResource(R.string.permissions),
				style = AppTheme.typography.h6,
				color = AppTheme.colors.textPrimary
			)
		},
		text = {
			val permissionsDescription = buildString {
				append(stringResource(R.string.app_needs_following_permissions) + stringResource(R.string.sign_colon))
				// A blank line separates the heading from the list. An empty list leaves only the
				// heading and this break.
				append("\n\n")
				permissions.forEachIndexed { index, permission ->
					append("  " + stringResource(R.string.bullet) + "  " + getPermissionString(permission))
					// A newline goes only between items, so nothing trails the last one. Three
					// permissions give two newlines.
					if (index != permissions.size - 1) append("\n")
				}
			}
			Text(
				text = permissionsDescription,
				style = AppTheme.typography.body1,
				color = AppTheme.colors.textPrimary
			)
		},
		shape = AppTheme.shapes.medium,
		backgroundColor = AppTheme.colors.modal,
		contentColor = AppTheme.colors.textPrimary,
		properties = dialogProperties
	)
}
