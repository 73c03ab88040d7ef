/*
 * Moves the chat content out of INIT once voice recording is enabled. It uses a remembered
 * permission result when there is one, and launches a permission request otherwise. The nullable
 * Boolean has three cases: null means not asked yet, true means granted and false means denied.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

@Suppress("NestedBlockDepth")
internal fun requestVoicePermissionOnInit(
    requestedPermissionsStatus: MutableState<Boolean?>,
    permissionsRequestState: PermissionsRequestState,
    state: State<AiChatComponent.State>,
    contentState: MutableState<AiChatContentState>,
) {
    state.value.voiceRecordStateUi?.let { voiceUi ->
        if (voiceUi.featureEnabled && contentState.value == AiChatContentState.INIT) {
            if (requestedPermissionsStatus.value == true) {
                contentState.value = AiChatContentState.CONTENT
            } else if (requestedPermissionsStatus.value == false) {
                contentState.value = AiChatContentState.PERMISSION_LOCK
            } else {
                // Both callbacks store the result before switching the content, so a later pass
                // through INIT reuses it instead of asking again. The denial callback ignores its
                // argument.
                permissionsRequestState.launchPermissionsRequest(
                    {
                        requestedPermissionsStatus.value = true
                        contentState.value = AiChatContentState.CONTENT
                    },
                    { _ ->
                        requestedPermissionsStatus.value = false
                        contentState.value = AiChatContentState.PERMISSION_LOCK
                    },
                )
            }
        }
    }
}
