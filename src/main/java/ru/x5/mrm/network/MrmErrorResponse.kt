package ru.x5.mrm.network

import kotlinx.serialization.Serializable
import ru.x5.mrm.core.json.JsonAsStringSerializer

/**
 * Описание ошибки, отдаваемое сервисом при запросе и возвращающее ошибку
 */
@Serializable
class MrmErrorResponse(
    /**
     * Описание ошибки
     */
    val detail: String?,
    /**
     * Информация по ошибке. Поле является dynamic, поэтому сериализуется в json, а затем кладется в строку
     */
    @Serializable(with = JsonAsStringSerializer::class)
    val data: String?
)
