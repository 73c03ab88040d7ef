/*
 * Holds one dialog record decoded by kotlinx.serialization, with its timestamps read as Instant
 * values through the custom serializer named on each of those fields.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import ru.x5.aura.support.features.aichat.data.LocalDateTimeOptionalSerializerIso8601

/**
 * Every property is nullable and defaults to null, so a payload missing any key, even an empty
 * object, still decodes. Null shouldGrade stays distinct from false.
 */
@Serializable
data class DialogResponse(
    val id :String? = null,
    val userId :String? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val lastActivity : Instant? = null,
    val platform : String? = null,
    val agentId : String? = null,
    val state : String? = null,
    val title : String? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val createdAt : Instant? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val updatedAt : Instant? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val deletedAt : Instant? = null,
    val shouldGrade : Boolean? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val expiredAt : Instant? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val pinnedAt : Instant? = null
)
