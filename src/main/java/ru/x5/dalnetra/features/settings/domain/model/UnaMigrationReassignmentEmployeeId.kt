/*
 * Wraps a nullable employee id that can be encoded as JSON.
 */
package ru.x5.dalnetra.features.settings.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class UnaMigrationReassignmentEmployeeId(
    private val id: Int?,
) {
    fun getId() = id

    fun toJson(): String {
        val json = Json
        // Default Json settings write a null id as {"id":null}.
        return json.encodeToString(serializer(), this)
    }

}
