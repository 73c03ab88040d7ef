package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent

class DefaultLocalInventoryRootComponent : DefaultTaskRootComponent, KoinComponent, LocalInventoryTaskRootComponent {

    @Serializable
    private sealed interface BottomSheetConfig {

        // Only the texts are serialized; the click and dismiss callbacks fall back to no-ops after restore.
        @Serializable
        data class FinishTask(
            val title: String,
            val text: String,
            val positiveButtonText: String? = null,
            val negativeButtonText: String? = null,
            @Transient val onPositiveButtonClick: () -> Unit = {},
            @Transient val onNegativeButtonClick: () -> Unit = {},
            @Transient val onDismiss: () -> Unit = {},
        ) : BottomSheetConfig

        /**
         * Holds only the plu string, so this sheet is rebuilt from that value alone after restore.
         */
        @Serializable
        data class Movements(val plu: String) : BottomSheetConfig
    }

}
