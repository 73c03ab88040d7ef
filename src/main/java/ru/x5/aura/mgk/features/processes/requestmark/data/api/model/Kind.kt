/*
 * Serializable kind with a code, a name and two independent flags, isOld and isNew.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Kind(
    val code: String,
    val name: String,
    val isOld: Boolean,
    val isNew: Boolean
)
