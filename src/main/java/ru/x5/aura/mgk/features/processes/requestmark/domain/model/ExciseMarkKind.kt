/*
 * Serializable value describing one excise mark kind: its code, display name, picture URI and two
 * boolean flags, isNew and isOld.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ExciseMarkKind(
    val code: String,
    val name: String,
    val pictureUri: String,
    val isNew: Boolean,
    val isOld: Boolean,
)
