/*
 * Serializable payload whose canceled flag defaults to true, so a no-argument instance represents
 * a cancellation.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GradeGeneralCancelApiModel(
    val canceled: Boolean = true,
)
