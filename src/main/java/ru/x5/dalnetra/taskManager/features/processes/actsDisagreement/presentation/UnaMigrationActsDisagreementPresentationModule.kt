/*
 * Registers the Koin definitions for the acts-disagreement presentation layer. It holds one shared
 * config, merges in the quantity and quality presentation modules, and ties a counts use case to
 * the sections component's scope.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetActDisagreementCountsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.qualityPresentationModules
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.quantityPresentationModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.DefaultUnaMigrationActsDisagreementSectionsComponent

val unaMigrationActsDisagreementPresentationModule = module {
    // single keeps one config instance for the whole Koin application, shared by every consumer.
    single { UnaMigrationActsDisagreementConfig() }
    includes(quantityPresentationModule, qualityPresentationModules)

    // Definitions in this block resolve only from a Koin scope created for
    // DefaultUnaMigrationActsDisagreementSectionsComponent, so the use case is built once per such
    // scope and released with it.
    scope<DefaultUnaMigrationActsDisagreementSectionsComponent> {
        scopedOf(::UnaMigrationGetActDisagreementCountsUseCase)
    }
}
