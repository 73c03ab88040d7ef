package io.github.evvenex.internal.domain.requests.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.github.evvenex.internal.domain.requests.formatters.BodyType

/**
 * One recorded HTTP exchange with both bodies; error columns are stored with the error_ prefix.
 */
@Entity(tableName = "Transactions")
data class TransactionFull(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val method: String,
    val sendTime: Long,
    val host: String,
    val path: String,
    val requestBody: ByteArray?,
    val requestHeaders: Map<String, String>,
    val responseBody: ByteArray? = null,
    val responseTime: Long? = null,
    val responseHeaders: Map<String, String> = emptyMap(),
    val responseStatus: Int? = null,
    @Embedded(prefix = "error_")
    val error: SavableErrorFull? = null,
    val responseDefaultType: BodyType? = null,
    val importantInRequest: List<String> = emptyList(),
    val importantInResponse: List<String> = emptyList(),
    val isViewed: Boolean = false,
    val size: Long = 0,
    val sessionIdentifier: String,
)
