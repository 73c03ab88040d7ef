/*
 * Koin module wiring the remarking CIS data layer: each lookup creates a fresh API client and
 * repository, and the repository receives the API through its RemarkingCisApi binding.
 */
package ru.x5.mrm.printCis.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.printCis.data.api.RemarkingCisApi
import ru.x5.mrm.printCis.data.api.RemarkingCisApiImpl
import ru.x5.mrm.printCis.data.repository.RemarkingCisRepository
import ru.x5.mrm.printCis.data.repository.RemarkingCisRepositoryImpl

val printCisDataModule = module {
    factory {
        // Needs an HttpClient registered under the qualifier gkHttpPrivateApiClient, or resolution
        // fails at runtime.
        RemarkingCisApiImpl(get<HttpClient>(named("gkHttpPrivateApiClient")))
    } bind RemarkingCisApi::class

    factory {
        RemarkingCisRepositoryImpl(
            get<PhotoItemRepository>(),
            get<RemarkingCisApi>()
        )
    } bind RemarkingCisRepository::class
}
