package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ответ `api/incomings/reclamations/information`. Возвращает три счётчика документов:
 * по качеству, по количеству и по срокам годности.
 */
@Serializable
data class UnaMigrationActDisagreementSectionsResponseDto(
    @SerialName("quantityOfNotReleasedQualityTypeDocs")
    val qualityCount: Int,
    @SerialName("quantityOfNotReleasedQuantityTypeDocs")
    val quantityCount: Int,
    @SerialName("quantityOfNeedInputShelfLifeDocs")
    val shelfLifeCount: Int,
)
