package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed interface TaskManagerRoute {

    @Serializable
    data class IntroductoryTask(val taskId: String) : TaskManagerRoute

    @Serializable
    data class IcqSurvey(
        val surveyId: String,
        val archiveMode: Boolean = false,
        @Transient val onSubmitted: () -> Unit = {},
        @Transient val onRejected: () -> Unit = {}
    ) : TaskManagerRoute

    @Serializable
    data class IctTask(val taskId: String) : TaskManagerRoute
}
