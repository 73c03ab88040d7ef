/*
 * Converts a domain document type into its UI model, copying type unchanged and passing name
 * through getOrDummy before it reaches the UI.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper

import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocumentType

fun WriteOffDocumentType.toUiWriteOffDocumentType(): UiWriteOffDocumentType {
    return UiWriteOffDocumentType(
        type = type,
        name = name.getOrDummy(),
    )
}
