/*
 * Holds a nullable employee id and turns it into a JSON string and back again, using the default
 * Json instance in both directions.
 */
package ru.x5.dalnetra.aura.common.database.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
internal data class UnaMigrationReassignmentEmployeeId(
    val id: Int?,
) {

    fun toJson(): String = Json.encodeToString(this)

    companion object {
        fun fromJson(json: String): UnaMigrationReassignmentEmployeeId {
            // Malformed JSON makes decoding throw rather than return a value.
            return Json.decodeFromString<UnaMigrationReassignmentEmployeeId>(json)
        }
    }
}
