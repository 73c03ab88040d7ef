/*
 * Registers Koin factories for this feature's HTTP-backed API clients and its repository. Every
 * definition is a factory, so each lookup builds a new instance. The repository implementation is
 * bound to two interfaces, and a lookup of either one yields a separate object.
 */
package ru.x5.dalnetra.aura.features.asuz.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api.FileDownloadApi
import ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api.FileDownloadApiImpl
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository.AttachmentDownloadRepository
import ru.x5.dalnetra.aura.features.asuz.data.api.ExternalSystemsApi
import ru.x5.dalnetra.aura.features.asuz.data.api.ExternalSystemsApiImpl
import ru.x5.dalnetra.aura.features.asuz.data.repository.AsuzRepositoryImpl
import ru.x5.dalnetra.aura.features.asuz.domain.repository.AsuzRepository

val asuzDataModule = module {
    // The HTTP client is looked up by the "UnaHttpPrivateApiClient" qualifier rather than by type,
    // so resolution fails at runtime if nothing is registered under that name.
    factory {
        ExternalSystemsApiImpl(
            unaPrivateHttpClient = get(named("UnaHttpPrivateApiClient")),
        )
    } bind ExternalSystemsApi::class

    // Draws on the same qualified HTTP client as the external systems API above.
    factory {
        FileDownloadApiImpl(
            httpClient = get(named("UnaHttpPrivateApiClient"))
        )
    } bind FileDownloadApi::class

    // Constructor dependencies (external systems API, file download API, file provider, app config) are resolved by type
    factoryOf(::AsuzRepositoryImpl) binds arrayOf(
        AsuzRepository::class,
        AttachmentDownloadRepository::class,
    )
}
