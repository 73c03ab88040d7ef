/*
 * Registers Koin factory definitions, so each injection of the API or the repository builds a new
 * instance.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.LinkQrCodeApi
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.LinkQrCodeApiImpl
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.repository.LinkQrCodeRepositoryImpl
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository.LinkQrCodeRepository

val linkQrCodeBlockDataModule = module {

    // The implementation receives the HTTP client registered under the qualifier
    // "UnaHttpPrivateApiClient"; without a definition of that name, resolution fails.
    factory<LinkQrCodeApi> {
        LinkQrCodeApiImpl(
            get(named("UnaHttpPrivateApiClient")),
        )
    }

    // factoryOf fills each constructor parameter with get(), and bind exposes the instance under
    // the LinkQrCodeRepository interface.
    factoryOf(::LinkQrCodeRepositoryImpl) bind LinkQrCodeRepository::class

}
