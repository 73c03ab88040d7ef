package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

/**
 * Ответ удаления рекламации
 *
 */
@Serializable
data class ReclamationDeleteResponse(
    val message: String?,
)
