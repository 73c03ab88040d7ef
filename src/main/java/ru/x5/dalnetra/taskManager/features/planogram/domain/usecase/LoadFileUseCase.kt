/*
 * Use case, called like a function, that has the repository download a planogram's PDF schemogram
 * and returns the resulting file info unchanged.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.usecase

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PdfFileInfo
import ru.x5.dalnetra.taskManager.features.planogram.domain.repository.PlanogramRepository

class LoadFileUseCase(private val repository: PlanogramRepository) {
    suspend operator fun invoke(planogramId: String): PdfFileInfo =
        repository.downloadPdfSchemogramAngGetPath(planogramId)
}
