/*
 * Adds ASUZ configuration lookup to the attachment-download contract, so one implementation serves
 * both.
 */
package ru.x5.dalnetra.aura.features.asuz.domain.repository

import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository.AttachmentDownloadRepository
import ru.x5.dalnetra.aura.features.asuz.domain.model.AsuzConfiguration

interface AsuzRepository : AttachmentDownloadRepository {

    suspend fun getAsuzConfiguration(): AsuzConfiguration
}
