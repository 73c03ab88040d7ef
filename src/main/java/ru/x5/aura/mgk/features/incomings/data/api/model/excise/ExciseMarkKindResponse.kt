/*
 * A kotlinx.serialization data holder for one excise mark kind: a code, a name, a picture URI, and
 * separate isOld and isNew flags.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.excise

import kotlinx.serialization.Serializable

@Serializable
data class ExciseMarkKindResponse(
    val code: String,
    val name: String,
    val isOld: Boolean,
    val isNew: Boolean,
    val pictureUri: String
)
