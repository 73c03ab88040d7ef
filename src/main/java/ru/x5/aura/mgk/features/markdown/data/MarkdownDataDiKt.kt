/*
 * Registers Koin factories for the markdown HTTP API and its repository; the repository is built
 * from the API, a device resolved from the graph, and the list mapper object.
 */
package ru.x5.aura.mgk.features.markdown.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.markdown.data.api.MarkdownApi
import ru.x5.aura.mgk.features.markdown.data.api.MarkdownApiImpl
import ru.x5.aura.mgk.features.markdown.data.mapper.MarkdownListMapper
import ru.x5.aura.mgk.features.markdown.data.repository.MarkdownRepositoryImpl
import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

val markdownDataModule = module {

    // A factory creates a new instance on each get; the client is chosen by its named qualifier,
    // not by type alone.
    factory<MarkdownApi> {
        MarkdownApiImpl(
            gkClient = get(qualifier = named("AuraGkHttpPublicApiClient"))
        )
    }
    factory<MarkdownRepository> {
        MarkdownRepositoryImpl(
            api = get(),
            device = get(),
            mapper = MarkdownListMapper
        )
    }
}
