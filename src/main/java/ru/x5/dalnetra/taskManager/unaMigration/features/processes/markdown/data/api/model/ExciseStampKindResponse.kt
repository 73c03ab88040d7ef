/*
 * Serializable description of an excise stamp kind. Every field is nullable, so consumers must
 * handle null in any of them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ExciseStampKindResponse(
    val code: String?,
    val name: String?,
    val isOld: Boolean?,
    val isNew: Boolean?,
    val pictureUri: String?,
)
