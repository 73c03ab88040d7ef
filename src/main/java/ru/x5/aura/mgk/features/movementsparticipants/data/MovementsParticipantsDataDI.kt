/*
 * Registers the supplier lookup chain in Koin: an API built on a named HTTP client, plus a
 * singleton repository and mapper.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.aura.mgk.features.movementsparticipants.data.api.GoodsMovementParticipantApi
import ru.x5.aura.mgk.features.movementsparticipants.data.api.GoodsMovementParticipantApiImpl
import ru.x5.aura.mgk.features.movementsparticipants.data.mapper.SupplierMapper
import ru.x5.aura.mgk.features.movementsparticipants.data.repository.GoodsMovementParticipantRepositoryImpl
import ru.x5.aura.mgk.features.movementsparticipants.domain.repository.GoodsMovementParticipantRepository

val movementsParticipantsDataModule = module {
    factory<GoodsMovementParticipantApi> {
        // The qualifier selects one specific HttpClient binding; resolution fails at runtime if
        // none is registered under that name.
        GoodsMovementParticipantApiImpl(get(named("AuraGkHttpPublicApiClient")))
    }

    single<GoodsMovementParticipantRepository> {
        // Both arguments are resolved by parameter type when the singleton is first created.
        GoodsMovementParticipantRepositoryImpl(get(), get())
    }

    single {
        SupplierMapper()
    }
}
