package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

// Shows the screen's current message, or dismisses the host when there is none.
internal fun UiMessageEffect(
    state: UiMessageHostState,
    screen: PlanogramTaskScreen,
) {
    if (screen.uiMessage != null) {
        // The second read of uiMessage throws if it became null after the check.
        state.show(screen.uiMessage!!)
    } else {
        state.dismiss()
    }
}
