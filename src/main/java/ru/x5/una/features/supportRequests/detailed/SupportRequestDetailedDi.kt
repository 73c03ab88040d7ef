/*
 * Joins the data and UI Koin modules of the detailed support request feature into one module.
 */
package ru.x5.una.features.supportRequests.detailed

import org.koin.dsl.module
import ru.x5.una.features.supportRequests.detailed.data.supportRequestsDetailedDataModule
import ru.x5.una.features.supportRequests.detailed.presentation.supportRequestDetailedUiModule

/**
 * Loading this one module also loads the definitions of both included modules.
 */
val supportRequestsDetailedModule = module {
    includes(supportRequestsDetailedDataModule)
    includes(supportRequestDetailedUiModule)
}
