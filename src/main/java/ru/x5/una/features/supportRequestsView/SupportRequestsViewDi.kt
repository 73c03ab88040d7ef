/*
 * Assembles the support-requests-view Koin module from its presentation and data submodules, so
 * registering this one module brings in both.
 */
package ru.x5.una.features.supportrequestsview

import org.koin.dsl.module
import ru.x5.una.features.supportrequestsview.data.di.supportRequestsViewDataModule
import ru.x5.una.features.supportrequestsview.presentation.di.supportRequestsViewPresentationModule

val supportRequestsViewModule = module {
    includes(supportRequestsViewPresentationModule)
    includes(supportRequestsViewDataModule)
}
