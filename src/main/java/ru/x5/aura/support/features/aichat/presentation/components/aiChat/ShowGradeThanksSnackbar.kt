/*
 * Posts a success snackbar thanking the user for a grade, with one OK action whose handler is
 * empty.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import talvonia.aichat.presentation.generated.resources.thank_you_for_grade
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultAiChatComponent.showGradeThanksSnackbar() {
    // Both strings come from the suspending getString when the message is built, so this function
    // has to suspend. postMessage then receives the finished snackbar.
    postMessage(
        SnackbarMessage(
            message = getString(Res.string.thank_you_for_grade),
            type = AuraMessageType.Success,
            actions = AuraMessageVisualsActions(
                actions = listOf(
                    getString(Res.string.ok) to {}
                )
            )
        )
    )
}
