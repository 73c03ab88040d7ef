/*
 * Carries one excise stamp kind option with its id, optional name and photo, and a selected flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model

import kotlinx.serialization.Serializable

@Serializable
class UiExciseStampKind(
    val id: Int,
    val name: String?,
    val photoUrl: String?,
    val selected: Boolean
)
