/*
 * Koin module for the layout data layer: it builds a Retrofit-backed LayoutApi, exposes three
 * repositories under their interfaces and adds a print settings repository. Every definition is a
 * factory, so each injection gets a new instance.
 */
package ru.x5.mrm.rollcages.layout.data

import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.rollcages.layout.data.api.LayoutApi
import ru.x5.mrm.rollcages.layout.data.repository.department.DepartmentRepository
import ru.x5.mrm.rollcages.layout.data.repository.department.DepartmentRepositoryImpl
import ru.x5.mrm.rollcages.layout.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.layout.data.repository.product.ProductRepositoryImpl
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.RollCageRepositoryImpl

val layoutDataModule = module {
    // Resolves Retrofit from the Koin graph, so startup must include a module that defines it.
    factory { get<Retrofit>().create(LayoutApi::class.java) }

    // Constructor arguments are resolved by type, and consumers must request the interface.
    factory { DepartmentRepositoryImpl(get(), get(), get()) } bind DepartmentRepository::class
    factory { RollCageRepositoryImpl(get(), get(), get()) } bind RollCageRepository::class
    factory { ProductRepositoryImpl(get(), get(), get(), get(), get()) } bind ProductRepository::class
    // Registered only under its concrete class.
    factory { PrintSettingsRepository(get()) }
}
