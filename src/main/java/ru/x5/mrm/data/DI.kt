/*
 * Registers the sealing data layer with Koin: a Retrofit-built SealingApi and four repository
 * implementations, each exposed under its interface through bind. Every definition is a factory,
 * so each injection builds a new instance and resolves its constructor arguments from the graph at
 * that moment.
 */
package ru.x5.mrm.data

import android.content.Context
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.data.api.SealingApi
import ru.x5.mrm.data.repository.action.SealActionRepository
import ru.x5.mrm.data.repository.action.SealActionRepositoryImpl
import ru.x5.mrm.data.repository.action.create.CreateSealActionRepository
import ru.x5.mrm.data.repository.action.create.CreateSealActionRepositoryImpl
import ru.x5.mrm.data.repository.action.pending.PendingSealActionRepository
import ru.x5.mrm.data.repository.action.pending.PendingSealActionRepositoryImpl
import ru.x5.mrm.data.repository.photo.PhotoRepository
import ru.x5.mrm.data.repository.photo.PhotoRepositoryImpl
import ru.x5.mrm.database.dao.PendingSealOperationDao
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val sealingDataModule = module {
    factory {
        // Needs a Retrofit instance defined in the Koin graph; create builds the API proxy from
        // it.
        get<Retrofit>().create(SealingApi::class.java)
    }
    factory {
        // The untyped get() calls are resolved by the constructor's parameter types, so matching
        // definitions must exist.
        SealActionRepositoryImpl(get(), get(), get<Context>())
    } bind SealActionRepository::class
    factory { PendingSealActionRepositoryImpl(get<PendingSealOperationDao>()) } bind PendingSealActionRepository::class
    factory {
        CreateSealActionRepositoryImpl(get(), get(), get<UserPermissionProvider>())
    } bind CreateSealActionRepository::class
    factory {
        PhotoRepositoryImpl(get(), get<StoreProvider>())
    } bind PhotoRepository::class
}
