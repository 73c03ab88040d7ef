/*
 * Deserializable description of an excise stamp kind, where each field accepts a JSON null.
 */
package ru.x5.mrm.gk.model.exciseStamps

import kotlinx.serialization.Serializable

@Serializable
class ExciseStampKindResponse(
    val code: String?,
    val name: String?,
    val isOld: Boolean?,
    val isNew: Boolean?,
    val pictureUri: String?
)
