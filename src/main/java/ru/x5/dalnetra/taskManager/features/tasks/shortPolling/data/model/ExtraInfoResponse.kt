/*
 * Wire model for a transaction's optional extra details, read by kotlinx.serialization. Each
 * snake_case JSON key is mapped to a property, and every field may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtraInfoResponse(
    @SerialName(value = "task_id")
    val taskId: String?,
    @SerialName(value = "task_local_inventory_product_id")
    val productId: String?,
    @SerialName(value = "help_text")
    val helpErrorText: String?,
    @SerialName(value = "dependent_articles")
    val dependentArticles: List<String>?
)
