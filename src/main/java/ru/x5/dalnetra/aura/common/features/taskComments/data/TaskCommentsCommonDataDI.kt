/*
 * Koin module that registers the comments API and repository as factories, so every injection
 * builds a new instance.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.CommentsApi
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.CommentsApiImpl
import ru.x5.dalnetra.aura.common.features.taskComments.data.repository.CommentsRepositoryImpl
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.CommentsRepository

@Deprecated("")
val taskCommentsCommonDataModule = module {
    // The API gets the HttpClient registered under the "UnaHttpPrivateApiClient" qualifier; if
    // none is registered, resolution fails when this factory runs.
    factory { CommentsApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient"))) } bind CommentsApi::class
    // factoryOf resolves each constructor argument from the container; the bind exposes the
    // instance as CommentsRepository.
    factoryOf(::CommentsRepositoryImpl).bind<CommentsRepository>()
}
