package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter

internal class DefaultLocalInventoryRootComponent() : DefaultTaskRootComponent(), KoinComponent, LocalInventoryTaskRootComponent {

    // Bottom sheet configurations. Only the data fields are serialized; the callbacks are
    // transient and fall back to no-op lambdas when a configuration is restored.
    @Serializable
    sealed interface BottomSheetConfig {
        /**
         * The filter may be null. As with ExecutorSelection, onAcceptFilter takes part in equals
         * and hashCode.
         */
        @Serializable
        data class FilterProduct(
            val filter: UiDetailedFilter?,
            @Transient val onAcceptFilter: (UiDetailedFilter) -> Unit = {},
        ) : BottomSheetConfig

        /**
         * Data class equality also compares the callback lambdas, so two configs with the same
         * executor fields but new lambda instances are not equal. Both executor fields may be
         * null.
         */
        @Serializable
        data class ExecutorSelection(
            val currentExecutorId: Long?,
            val currentExecutorName: String?,
            @Transient val onExecutorSelected: (Long) -> Unit = {},
            @Transient val onDismiss: () -> Unit = {},
        ) : BottomSheetConfig
    }
}
