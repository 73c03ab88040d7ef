/*
 * Carries one stamp kind for display and selection; selected alone is mutable, starting false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

@Deprecated("")
data class ExciseStampKind(
    val id: Int,
    val code: String?,
    val name: String?,
    val isNew: Boolean,
    val photoUrl: String?,
    var selected: Boolean = false,
)
