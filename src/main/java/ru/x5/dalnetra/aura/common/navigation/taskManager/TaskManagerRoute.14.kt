/*
 * Lists the serializable task-manager navigation routes as a closed sealed set, each carrying the
 * identifiers its destination takes.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

@Serializable
sealed interface TaskManagerRoute {

    @Deprecated("")
    @Serializable
    data class PlanogramTask(val taskId: String) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class PollTask(val taskId: String) : TaskManagerRoute

    @Serializable
    data class PriceCheckTask(val taskId: String, val externalId: String) : TaskManagerRoute

    /**
     * Argument-free route, declared as a data object.
     */
    @Deprecated("")
    @Serializable
    data object PriceTagsVerification : TaskManagerRoute
}
