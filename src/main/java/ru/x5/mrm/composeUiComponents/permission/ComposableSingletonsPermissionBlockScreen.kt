/*
 * Holds one composable lambda that shows PermissionBlockScreen for the camera and storage
 * permissions, with empty callbacks.
 */
package ru.x5.mrm.composeUiComponents.permission

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPermissionBlockScreenKt {
  internal val lambda1128047011: @Composable () -> Unit = @Composable {
    PermissionBlockScreen(
      listOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"),
      {},
      {}
    )
  }
}
