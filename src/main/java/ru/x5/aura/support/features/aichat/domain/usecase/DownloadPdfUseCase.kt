/*
 * Downloads from downloadUrl through AiChatRepository.downloadFile and returns its nullable String
 * result unchanged.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class DownloadPdfUseCase constructor(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(
        downloadUrl: String
    ): String? {
        return repo.downloadFile(downloadUrl)
    }
}
