/*
 * Converts a domain write-off reason into its UI model, copying code unchanged and passing name
 * through getOrDummy for the UI.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper

import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

fun WriteOffReason.toUiWriteOffReason(): UiWriteOffReason {
    return UiWriteOffReason(
        code = code,
        name = name.getOrDummy(),
    )
}
