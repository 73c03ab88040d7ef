/*
 * Koin module that wires the markdown data layer: one API and two repositories, each bound to its
 * domain interface. Every binding is a factory, so each resolution builds a new instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.MarkdownApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.MarkdownApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository.MarkdownRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository.RestoreAlcoholStampRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.RestoreAlcoholStampRepository

@Deprecated("")
val markdownDataModule = module {
    factory {
        // The two HTTP clients are picked by qualifier name, and their order must match the
        // constructor's parameter order.
        MarkdownApiImpl(
            get(named("AuraHttpPrivateApiClient")),
            get(named("GkExceptionsHttpPrivateApiClient")),
        )
    } bind MarkdownApi::class

    factory {
        // All five arguments are resolved from the graph by type alone.
        MarkdownRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind MarkdownRepository::class

    // Both dependencies are resolved by type, with no qualifier.
    factory {
        RestoreAlcoholStampRepositoryImpl(
            get(),
            get()
        )
    } bind RestoreAlcoholStampRepository::class
}
