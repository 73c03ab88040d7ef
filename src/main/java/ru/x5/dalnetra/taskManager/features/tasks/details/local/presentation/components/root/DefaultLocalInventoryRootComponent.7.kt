/*
 * Root component for a local inventory task, built on the shared task root component and using
 * Koin for dependencies. It declares serializable bottom sheet configurations for picking a sort
 * mode and for showing a warning, and a private sealed Config type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode

class DefaultLocalInventoryRootComponent : DefaultTaskRootComponent(), KoinComponent, LocalInventoryTaskRootComponent {

    // Only the data fields are serialized; callbacks fall back to no-ops after restore.
    @Serializable
    private interface BottomSheetConfig {

        /**
         * Holds the current sort mode; onAcceptSort is handed the mode that gets accepted.
         */
        @Serializable
        data class SortTask(
            val config: UiSortMode,
            @Transient val onAcceptSort: (UiSortMode) -> Unit = {},
        ) : BottomSheetConfig

        /**
         * Title defaults to null, so a warning may have no heading; button press and dismissal use
         * separate callbacks.
         */
        @Serializable
        data class Warning(
            val text: String,
            val buttonText: String,
            val title: String? = null,
            @Transient val onButtonClick: () -> Unit = {},
            @Transient val onDismiss: () -> Unit = {},
        ) : BottomSheetConfig
    }

    /**
     * Being sealed, its implementations must be declared in this module and package.
     */
    @Serializable
    private sealed interface Config
}
