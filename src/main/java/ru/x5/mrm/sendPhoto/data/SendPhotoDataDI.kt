/*
 * Koin bindings: each injection gets a new SendPhotoApi built from the shared Retrofit and a new
 * PhotoRepositoryImpl, exposed as PhotoRepository.
 */
package ru.x5.mrm.sendPhoto.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

val sendPhotoDataModule = module {

    factory<SendPhotoApi> {
        get<Retrofit>().create(SendPhotoApi::class.java)
    }

    factoryOf(::PhotoRepositoryImpl) bind PhotoRepository::class
}
