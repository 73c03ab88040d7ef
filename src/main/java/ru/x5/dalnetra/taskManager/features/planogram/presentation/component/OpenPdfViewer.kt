/*
 * Routes to the PDF viewer with the file's path and name.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PdfFileInfo

internal fun DefaultPlanogramComponent.openPdfViewer(file: PdfFileInfo) {
    // The last flag is true when the planograms list is empty at the moment of routing.
    route(
        PlanogramComponent.Route.PdfViewer(
            file.path,
            file.fileName,
            planograms.isEmpty(),
        )
    )
}
