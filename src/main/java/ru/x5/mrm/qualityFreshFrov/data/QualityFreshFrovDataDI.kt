/*
 * Provides the API from the Retrofit qualified gk_auth_retrofit and binds the repository
 * implementation to its interface, both as factories built anew per lookup.
 */
package ru.x5.mrm.qualityFreshFrov.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val qualityFreshFrovDataModule = module {
    factory<QualityFreshFrovApi> {
        get<Retrofit>(named("gk_auth_retrofit")).create(QualityFreshFrovApi::class.java)
    }
    factoryOf(::QualityFreshFrovRepositoryImpl) bind QualityFreshFrovRepository::class
}
