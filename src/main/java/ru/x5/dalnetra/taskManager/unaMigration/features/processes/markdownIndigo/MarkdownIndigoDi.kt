/*
 * Combines the markdown Indigo data and presentation Koin modules into one module, so loading
 * markdownIndigoModule registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.markdownIndigoDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.markdownIndigoPresentationModule

/**
 * Markdown Indigo Koin module.
 */
@Deprecated("")
val markdownIndigoModule = module {
    includes(markdownIndigoDataModule)
    includes(markdownIndigoPresentationModule)
}
