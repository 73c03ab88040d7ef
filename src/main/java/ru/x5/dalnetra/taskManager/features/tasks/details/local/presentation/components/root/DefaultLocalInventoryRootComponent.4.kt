/*
 * Defines the root component for a local inventory task on top of the shared task root, with
 * serializable bottom-sheet configurations for picking an executor and for confirming a deletion.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent

internal class DefaultLocalInventoryRootComponent(
) : DefaultTaskRootComponent(),
    KoinComponent,
    LocalInventoryTaskRootComponent {

    // Callbacks are not serialized; after restoring they fall back to no-ops.
    @Serializable
    private sealed interface BottomSheetConfig {

        /**
         * A null initialSelectedExecutorId means the sheet opens with no executor preselected;
         * onResult receives the chosen id.
         */
        @Serializable
        data class ExecutorListSelection(
            val initialSelectedExecutorId: Long?,
            @Transient
            val onResult: (Long) -> Unit = {}
        ) : BottomSheetConfig

        /**
         * fromProduct is the only field of this sheet kept when its state is saved.
         */
        @Serializable
        data class DeleteItem(
            val fromProduct: Boolean,
            @Transient
            val onDelete: () -> Unit = {},
            @Transient
            val onDismiss: () -> Unit = {}
        ) : BottomSheetConfig
    }

}
