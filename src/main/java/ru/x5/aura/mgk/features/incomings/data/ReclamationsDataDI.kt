/*
 * Registers the Koin bindings for the reclamation and excise data layers. Each API client is built
 * on a shared HttpClient looked up by name. Each repository is a singleton that receives its API
 * and mappers through its constructor. The mappers are singletons, and some of them wrap others.
 * Koin resolves definitions only when they are first requested, so the order of declarations
 * inside a module does not matter. Both modules must be loaded together with a module that
 * provides the named HttpClient.
 */
package ru.x5.aura.mgk.features.incomings.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.incomings.data.api.ReclamationsApi
import ru.x5.aura.mgk.features.incomings.data.api.ReclamationsApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.excise.ExciseApi
import ru.x5.aura.mgk.features.incomings.data.api.excise.ExciseApiImpl
import ru.x5.aura.mgk.features.incomings.data.mapper.AttachmentMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.AttachmentTypeMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.PalletControlNumberMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReclamationInfoMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ShortInfoFromBarcodeMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.excise.ExciseMarkKindMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationCreationPartMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationGoodsItemResponseMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletBoxExciseStampMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletBoxMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletBoxStampSetMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletPositionAndMessageMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletPositionMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationResponseMapper
import ru.x5.aura.mgk.features.incomings.data.repository.ReclamationRepositoryImpl
import ru.x5.aura.mgk.features.incomings.data.repository.excise.ExciseRepositoryImpl
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository
import ru.x5.aura.mgk.features.incomings.domain.repository.excise.ExciseRepository

val reclamationsDataModule = module {
    // A factory creates a new ReclamationsApiImpl on every resolution. Its only consumer here is
    // the singleton repository, which resolves it once and keeps that one instance.
    factory<ReclamationsApi> {
        // The qualifier string must exactly match the name under which the HttpClient is
        // registered; otherwise this get call throws when the API is first created.
        ReclamationsApiImpl(get<HttpClient>(named("AuraGkHttpPublicApiClient")))
    }
    single<ReclamationRepository> {
        // Arguments are resolved by type in constructor order, so reordering the constructor
        // parameters means reordering these get calls. Any mapper without a definition makes the
        // repository's creation fail.
        ReclamationRepositoryImpl(
            get<ReclamationsApi>(),
            get<ReclamationResponseMapper>(),
            get<ReclamationCreationPartMapper>(),
            get<ReclamationInfoMapper>(),
            get<PalletControlNumberMapper>(),
            get<ReclamationPalletMapper>(),
            get<ReclamationPalletPositionMapper>(),
            get<ReclamationPalletPositionAndMessageMapper>(),
            get<ReclamationGoodsItemResponseMapper>(),
            get<ReclamationPalletBoxMapper>(),
            get<ReclamationPalletBoxStampSetMapper>(),
            get<AttachmentMapper>(),
            get<AttachmentTypeMapper>(),
            get<ReclamationPalletBoxExciseStampMapper>()
        )
    }
    single {
        ReclamationResponseMapper()
    }
    single {
        ReclamationCreationPartMapper()
    }
    single {
        ReclamationPalletMapper()
    }
    single {
        ReclamationPalletBoxMapper()
    }
    single {
        // Position mapping depends on box mapping, so this mapper and the repository share the
        // same single box mapper instance.
        ReclamationPalletPositionMapper(get<ReclamationPalletBoxMapper>())
    }
    single {
        ReclamationPalletPositionAndMessageMapper(get<ReclamationPalletPositionMapper>())
    }
    single {
        ReclamationPalletBoxExciseStampMapper()
    }
    single {
        // The stamp-set mapper receives the same singleton excise-stamp mapper that the repository
        // also gets directly.
        ReclamationPalletBoxStampSetMapper(get<ReclamationPalletBoxExciseStampMapper>())
    }
    single {
        ShortInfoFromBarcodeMapper()
    }

    single {
        ReclamationGoodsItemResponseMapper(get<ShortInfoFromBarcodeMapper>())
    }

    single {
        AttachmentMapper()
    }

    single {
        AttachmentTypeMapper()
    }

    single {
        ReclamationInfoMapper()
    }

    single {
        PalletControlNumberMapper()
    }
}

val exciseDataModule = module {
    // This follows the same factory-into-singleton pattern as the reclamation API: the repository
    // keeps the one ExciseApiImpl created when it is first resolved.
    factory<ExciseApi> {
        ExciseApiImpl(
            get<HttpClient>(named("AuraGkHttpPublicApiClient"))
        )
    }
    single<ExciseRepository> {
        ExciseRepositoryImpl(
            get<ExciseApi>(),
            get<ExciseMarkKindMapper>()
        )
    }
    single {
        ExciseMarkKindMapper()
    }
}
