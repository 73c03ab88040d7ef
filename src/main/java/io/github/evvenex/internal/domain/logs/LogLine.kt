package io.github.evvenex.internal.domain.logs

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.github.aakira.napier.LogLevel
import kotlinx.serialization.Serializable

/**
 * One recorded log entry; id 0 lets the database assign the next id.
 */
@Serializable
@Entity
data class LogLine(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val tag: String?,
    val message: String,
    val level: LogLevel,
    val time: Long,
    val sessionIdentifier: String,
)
