package ru.x5.una.features.supportRequests.comments.domain.useCase

import kotlinx.coroutines.coroutineScope

import ru.x5.una.features.supportRequests.comments.domain.model.CommentAttachment
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsSendCommentRepository

class SendCommentUseCase(
    private val repository: SupportRequestsSendCommentRepository,
) {

    /**
     * Создание вложений и отправка на сервер комментария с ними
     *
     * @param supportRequestId ID родительского обращения, к которому относится комментарий
     * @param text Текст сообщения комментария
     * @param attachments Список вложений к комментарию
     */
    suspend operator fun invoke(
        supportRequestId: Long,
        text: String,
        attachments: List<CommentAttachment>,
    ) = coroutineScope {
        // Attachments are created first because the comment refers to them by the IDs returned
        // here. If creation throws, sendComment is never called and no comment is sent.
        val attachmentsIds = repository.createAttachments(attachments)
        repository.sendComment(supportRequestId, text, attachmentsIds)
    }
}
