/*
 * Uploads a photo for a survey by forwarding the raw bytes, file name and MIME type to the survey
 * repository and returning the UploadedAttachment it reports.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.UploadedAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class UploadSurveyPhotoUseCase(
    private val repository: IcqSurveyRepository
) {
    suspend operator fun invoke(surveyId: String, content: ByteArray, fileName: String, mimeType: String): UploadedAttachment {
        return repository.uploadPhoto(surveyId, content, fileName, mimeType)
    }
}
