package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

@Serializable
sealed interface TaskManagerRoute {

    @Deprecated("")
    @Serializable
    data class Movements(val plu: String) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class OldPriceTask(val taskId: String) : TaskManagerRoute

    @Serializable
    data class PhotoLoader(val paths: List<String>) : TaskManagerRoute

}
