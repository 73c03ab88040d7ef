/*
 * Defines a Koin module that includes the markdown data and presentation modules, so loading this
 * one module registers both.
 */
package ru.x5.dalnetra.taskManager.features.markdown

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.markdownDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.markdownPresentationModule

@Deprecated("")
val markdownModule = module {
    includes(markdownDataModule)
    includes(markdownPresentationModule)
}
