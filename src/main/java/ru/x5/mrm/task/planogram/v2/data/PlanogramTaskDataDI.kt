/*
 * Koin module that supplies the planogram task API, built from the Retrofit instance in the graph,
 * and the repository implementation under its interface type.
 */
package ru.x5.mrm.task.planogram.v2.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.task.planogram.v2.data.api.PlanogramTaskApi

val planogramTaskDataModule = module {
    // A factory creates a new API proxy on each lookup, and it needs a Retrofit instance that Koin
    // can resolve.
    factory<PlanogramTaskApi> {
        get<Retrofit>().create(PlanogramTaskApi::class.java)
    }
    // factoryOf resolves the constructor arguments from the graph, and bind lets callers ask for
    // PlanogramTaskRepository.
    factoryOf(::PlanogramTaskRepositoryImpl) bind PlanogramTaskRepository::class
}
