package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тело запроса создания задачи на списание.
 *
 * @property reasonCode       Код причины списания.
 * @property comment          Комментарий к списанию (необязательный).
 * @property name             Название задачи.
 * @property typeCode         Тип задачи (необязательный).
 * @property origin           Источник создания, по умолчанию `"MRM"`.
 * @property positions        Список позиций на списание; сериализуется как `positionsCreationParameters`.
 */
@Serializable
class WriteOffRequestBody(
    val reasonCode: String,
    val comment: String? = null,
    val name: String,
    val typeCode: String? = null,
    val origin: String = "MRM",
    @SerialName("positionsCreationParameters")
    val positions: List<WriteOffPositionRequest>? = null
)
