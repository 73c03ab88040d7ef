package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded under their fully qualified names, so renaming or moving one changes the
 * serialized form.
 */
@Serializable
sealed interface TaskManagerRoute {

    @Deprecated("")
    @Serializable
    data object Markdown: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object MarkingCheck: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object Manufacture: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object MarkdownIndigo: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class MarkdownDetailExpirationDates(
        val payload: ExpirationDatesMarkdown,
    ): TaskManagerRoute

    /**
     * No defaults, so decoding needs both fields.
     */
    @Serializable
    data class ManualTask(
        val taskId: String,
        val systemCode: String
    ): TaskManagerRoute

}
