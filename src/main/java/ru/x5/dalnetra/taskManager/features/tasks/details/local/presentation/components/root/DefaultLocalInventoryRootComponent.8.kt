package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

/**
 * KoinComponent lets this class resolve dependencies from Koin, so the constructor needs no
 * parameters.
 */
class DefaultLocalInventoryRootComponent(
) : DefaultTaskRootComponent(), LocalInventoryTaskRootComponent, KoinComponent {

    // Serializable configurations of the root component's children.
    @Serializable
    private sealed interface Config {

        /**
         * Every field must itself be serializable, so LocalInventoryTaskSubstatus and
         * OriginTypeLITask need serializers, or this config cannot be saved and restored.
         */
        @Serializable
        data class ProductRecount(
            val taskId: String,
            val localInventoryId: String,
            val productId: String,
            val hasDeletePermission: Boolean,
            val substatus: LocalInventoryTaskSubstatus,
            val originTypeLITask: OriginTypeLITask,
        ) : Config

        @Serializable
        data class PhotoViewer(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Config
    }
}
