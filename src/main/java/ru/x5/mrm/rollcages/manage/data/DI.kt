/*
 * Koin module for the manage data layer. It builds ManageApi from the shared Retrofit instance.
 * Both repositories are factories, created on every request and exposed under their interfaces
 * through bind.
 */
package ru.x5.mrm.rollcages.manage.data

import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.rollcages.manage.data.api.ManageApi
import ru.x5.mrm.rollcages.manage.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.manage.data.repository.product.ProductRepositoryImpl
import ru.x5.mrm.rollcages.manage.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.manage.data.repository.rollcage.RollCageRepositoryImpl

val manageDataModule = module {
    // In factory scope, Retrofit.create builds a new proxy each time ManageApi is resolved.
    factory { get<Retrofit>().create(ManageApi::class.java) }

    // Resolves ManageApi and DepartmentDao
    factory { RollCageRepositoryImpl(get(), get()) }
        .bind(RollCageRepository::class)

    // Resolves ManageApi, GkApi and PhotoItemRepository
    factory {
        // Each untyped get() is resolved from the constructor parameter's type, so a missing
        // definition fails only when this factory first runs.
        ProductRepositoryImpl(
            get(),
            get(),
            get<PhotoItemRepository>()
        )
    }
        .bind(ProductRepository::class)
}
