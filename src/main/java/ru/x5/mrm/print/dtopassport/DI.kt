/*
 * Koin module for the print data layer. The API is created from the Retrofit instance registered
 * under the "gk_retrofit" qualifier, and the repository is built from an injected dependency.
 */
package ru.x5.mrm.print.dtopassport

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

import ru.x5.mrm.print.dtopassport.data.DtoPassportApi
import ru.x5.mrm.print.dtopassport.data.DtoPassportRepository
import ru.x5.mrm.print.dtopassport.data.DtoPassportRepositoryImpl

val printDtoPassportDataModule = module {
    // A factory returns a new instance on every lookup, not a shared single instance.
    factory {
        get<Retrofit>(named("gk_retrofit")).create(DtoPassportApi::class.java)
    }

    // The bind lets callers resolve this instance by the DtoPassportRepository interface as well
    // as by the implementation class.
    factory {
        DtoPassportRepositoryImpl(get())
    } bind DtoPassportRepository::class
}
