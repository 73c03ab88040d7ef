package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

/**
 * Варианты ответу для вопроса
 *
 * @param id Идентификатор варианта ответа
 * @param value Текст варианта ответа
 * @param serviceId Идентификатор услуги (для вариантов ответа отличных от консультации)
 * @param fields Список полей для вариантов ответа
 * @param question Вопрос для вариантов ответа с встроенной консультацией
 */
@Serializable
class AnswerResponse(
    val id: Int,
    val value: String,
    val serviceId: Int? = null,
    val fields: List<FieldResponse>? = null,
    val question: QuestionResponse? = null,
)
