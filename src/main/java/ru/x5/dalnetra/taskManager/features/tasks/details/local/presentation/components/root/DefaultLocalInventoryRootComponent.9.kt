package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent

internal class DefaultLocalInventoryRootComponent(
) : DefaultTaskRootComponent(), LocalInventoryTaskRootComponent, KoinComponent {

    @Serializable
    private sealed interface Config {
        // Callbacks are not serialized; a restored Scan gets no-op callbacks.
        @Serializable
        data class Scan(
            @Transient val onResult: (List<UiBarcode>) -> Unit = {},
            @Transient val onClose: () -> Unit = {},
        ) : Config

        /**
         * Only the task id survives serialization, so a restored Task entry must rebuild its state
         * from it.
         */
        @Serializable
        data class Task(
            val taskId: String,
        ) : Config
    }
}
