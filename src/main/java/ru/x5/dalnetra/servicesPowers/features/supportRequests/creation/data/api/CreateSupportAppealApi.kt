package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateSupportAppealResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.DownloadAttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestCreationRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestTemplateResponse

/**
 * API обращений в поддержку
 */
internal interface CreateSupportAppealApi {

    /**
     * Получить шаблон обращения в поддержку
     *
     * @param templateId идентификатор шаблона обращений
     */
    suspend fun getSupportRequestTemplate(
        templateId: Int,
    ): SupportRequestTemplateResponse

    /**
     * Создать обращение в поддержку
     *
     * @param request Запрос на создание обращения в поддержку
     */
    suspend fun createSupportAppeal(
        request: SupportRequestCreationRequest,
    ): CreateSupportAppealResponse

    /**
     * Загрузить приложение к обращению в поддержку
     *
     * @param request Запрос на создание приложения
     * @return Ответ с идентификатором приложения
     */
    suspend fun createAttachment(
        request: CreateAttachmentRequest,
    ): CreateAttachmentResponse

    /**
     * Получить данные для скачивания приложения
     *
     * @param id Идентификатор приложения
     */
    suspend fun downloadAttachment(
        id: Int,
    ): DownloadAttachmentResponse?
}
