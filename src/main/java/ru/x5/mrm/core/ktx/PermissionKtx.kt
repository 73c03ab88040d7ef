package ru.x5.mrm.core.ktx

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ru.x5.mrm.resources.R

/**
 * The readable names of the given runtime permissions, as the system labels them; a permission the system doesn't know
 * keeps its own name.
 */
fun Context.getPermissionsInfo(permissions: List<String>): List<String> = permissions.map { permission ->
    runCatching { packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager).toString() }
        .getOrDefault(permission)
}

/**
 * A dialog naming the permissions the app still needs ([permissionsInfo]), with a button that runs
 * [onIsSettingsButtonClickListener] (the app's system settings); once closed, [onDismissListener] runs.
 */
fun Context.showPermissionDialog(
    permissionsInfo: List<String>,
    settingsIsLabelText: String,
    onIsSettingsButtonClickListener: () -> Unit,
    onDismissListener: () -> Unit,
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(R.string.need_permissions)
        .setMessage(getString(R.string.app_needs_following_permissions) + "\n" + permissionsInfo.joinToString("\n"))
        .setPositiveButton(settingsIsLabelText) { dialog, _ ->
            dialog.dismiss()
            onIsSettingsButtonClickListener()
        }
        .setOnDismissListener { onDismissListener() }
        .show()
