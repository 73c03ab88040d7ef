/*
 * Koin module for the digital core task feature: it pulls in the data and presentation modules and
 * adds one bootstrapper built from the graph and two fixed feature flags.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task

import org.koin.dsl.module
import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.digitalCoreTaskDataModule
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.digitalCoreTaskPresentationModule

val digitalCoreTaskModule = module {
    includes(digitalCoreTaskDataModule)
    includes(digitalCoreTaskPresentationModule)

    // As a single, the bootstrapper is created on first resolution and that one instance is reused
    // afterwards.
    single {
        DigitalCoreBootstrapper(
            featureFlags = get(),
            featureFlag = TaskManagerFeatures.DigitalCoreTask,
            itemStoragesTaskCardFeatureFlag = TaskManagerFeatures.ItemStoragesTaskCard,
            hasPermission = get(),
            repository = get(),
        )
    }
}
