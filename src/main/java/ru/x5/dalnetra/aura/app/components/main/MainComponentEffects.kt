/*
 * Turns each MainComponent effect into a call on the permissions request state, either opening app
 * settings or asking for push permission, whose outcome comes back to the component as an intent.
 */
package ru.x5.dalnetra.aura.app.components.main

import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

internal suspend fun MainComponent.handleEffect(
    effect: MainComponent.Effect,
    permissionsRequestState: PermissionsRequestState,
) {
    when (effect) {
        MainComponent.Effect.OpenSettings ->
            permissionsRequestState.openAppSettings()

        MainComponent.Effect.RequestPushPermission ->
            permissionsRequestState.launchPermissionsRequest(
                { postIntent(MainComponent.Intent.OnSystemPushPermissionGranted) },
                { postIntent(MainComponent.Intent.OnSystemPushPermissionDenied) },
            )
    }
}
