/*
 * Registers the incomings data layer in Koin: the API wrapper, one repository, the filter-data
 * cache and the mappers that turn API models into domain ones. The repository is a single that
 * receives the API, the cache and a set of mappers through named arguments. Mappers are singles
 * too, and a few of them take other mappers through get(). Koin resolves each get() by type when
 * an instance is first built.
 */
package ru.x5.aura.mgk.features.incomings.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.incomings.data.api.IncomingsApi
import ru.x5.aura.mgk.features.incomings.data.api.IncomingsApiImpl
import ru.x5.aura.mgk.features.incomings.data.cache.IncomingsFilterDataCacheImpl
import ru.x5.aura.mgk.features.incomings.data.mapper.ContactlessAcceptanceShortMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.EVSDCertificateMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.EgaisStateMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingCisRequestMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingCisResultMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingExciseStampsSetMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingsExcisePositionBoxMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingsPalletPositionMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.MarkableAlcoholPositionItemMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.MarkableAlcoholPositionWithoutCisInfoMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptIndividualWarningMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptPositionMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptPrintDocMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptReleaseInfoMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptReleaseWarningMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.SealStatusMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ShortReceiptMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.TransportViolationMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.TransportViolationParametersMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.VeterinaryCertificatesBindingCheckMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ViolationTypeMapper
import ru.x5.aura.mgk.features.incomings.data.repository.IncomingsRepositoryImpl
import ru.x5.aura.mgk.features.incomings.domain.cache.IncomingsFilterDataCache
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * The incomings (acceptance) data layer: the GK API over the Aura GK client, the repository with
 * its mappers, and the filter-data cache that the repository keeps for its lifetime.
 */
val incomingsDataModule = module {
    // This is a factory, so every lookup builds a new IncomingsApiImpl. The client is chosen by
    // the "AuraGkHttpPublicApiClient" qualifier, and resolution fails if no HttpClient is
    // registered under exactly that name.
    factory<IncomingsApi> {
        IncomingsApiImpl(get<HttpClient>(named("AuraGkHttpPublicApiClient")))
    }
    // Any class that asks for IncomingsFilterDataCache gets this same instance as the repository.
    single<IncomingsFilterDataCache> { IncomingsFilterDataCacheImpl() }
    // Each get() is resolved by the type of the matching constructor parameter, so adding or
    // retyping a parameter needs a matching definition. The single is built on its first lookup,
    // not when the module loads.
    single<IncomingsRepository> {
        IncomingsRepositoryImpl(
            api = get(),
            shortReceiptMapper = get(),
            receiptMapper = get(),
            receiptPositionMapper = get(),
            incomingsPalletPositionMapper = get(),
            receiptReleaseInfoMapper = get(),
            violationTypeMapper = get(),
            receiptPrintDocMapper = get(),
            transportViolationParametersMapper = get(),
            veterinaryCertificatesBindingCheckMapper = get(),
            receiptReleaseWarningMapper = get(),
            evsdCertificateMapper = get(),
            incomingCisRequestMapper = get(),
            incomingCisResultMapper = get(),
            markableAlcoholPositionItemMapper = get(),
            markableAlcoholPositionWithoutCisInfoMapper = get(),
            cache = get(),
            incomingExciseStampsSetMapper = get(),
            incomingsExcisePositionBoxMapper = get(),
        )
    }
    // Definition order inside the module does not matter. Mappers declared after the repository
    // are still found when the repository is built.
    single { ShortReceiptMapper() }
    // Its three dependencies are resolved by constructor parameter type from the definitions in
    // the container.
    single { ReceiptMapper(get(), get(), get()) }
    single { TransportViolationMapper() }
    single { SealStatusMapper() }
    single { ContactlessAcceptanceShortMapper() }
    single { ReceiptPositionMapper() }
    single { IncomingsPalletPositionMapper() }
    single { ReceiptPrintDocMapper() }
    single { ReceiptReleaseInfoMapper(get()) }
    single { ViolationTypeMapper() }
    single { TransportViolationParametersMapper() }
    single { VeterinaryCertificatesBindingCheckMapper() }
    single { ReceiptIndividualWarningMapper() }
    single { ReceiptReleaseWarningMapper(get()) }
    single { EVSDCertificateMapper() }
    single { IncomingCisRequestMapper() }
    single { IncomingCisResultMapper() }
    single { MarkableAlcoholPositionItemMapper() }
    single { MarkableAlcoholPositionWithoutCisInfoMapper() }
    single { IncomingExciseStampsSetMapper() }
    single { EgaisStateMapper() }
    single { IncomingsExcisePositionBoxMapper(get()) }
}
