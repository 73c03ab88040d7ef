/*
 * Shows the go-to-settings text as a plain Text with default styling, looked up through the
 * module's Res string accessor so it resolves from the current resource environment.
 */
package ru.x5.dalnetra.aura.common.features.permissions.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources.features_permission__go_to_settings

/** Label of the lock screen's button that opens the app settings. */
@Composable
internal fun permissionsLockLabel() {
    Text(text = stringResource(Res.string.features_permission__go_to_settings))
}
