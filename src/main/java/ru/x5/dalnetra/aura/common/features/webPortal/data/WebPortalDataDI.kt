/*
 * Registers the web portal data-layer definitions in Koin. The config registry is a single
 * instance built from the current app environment's champion URL. The session provider, file
 * provider, download API and attachment repository are factories, so each lookup builds a new
 * instance. The repository sits at the end of this chain and takes the other three from the
 * container. Each `bind` makes the implementation resolvable by its interface type.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api.FileDownloadApi
import ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api.FileDownloadApiImpl
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.repository.AttachmentDownloadRepository
import ru.x5.dalnetra.aura.common.features.webPortal.data.registry.WebPortalConfigRegistryImpl
import ru.x5.dalnetra.aura.common.features.webPortal.data.registry.championConfig
import ru.x5.dalnetra.aura.common.features.webPortal.data.repository.WebPortalAttachmentRepositoryImpl
import ru.x5.dalnetra.aura.common.features.webPortal.data.session.WebPortalSessionProviderImpl
import ru.x5.dalnetra.aura.common.features.webPortal.domain.registry.WebPortalConfigRegistry
import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform

val webPortalDataModule = module {
    // As a single, this is built once on first lookup, so the environment is read only then and
    // later environment changes do not reach the registry.
    single<WebPortalConfigRegistry> {
        val envValues = get<AppConfig>().environment.value.values
        val championUrl = envValues.championUrl
        WebPortalConfigRegistryImpl(
            configs = listOf(
                championConfig(championUrl = championUrl),
            ),
        )
    }
    
    // Both tokensStorage and refreshCoordinator must be defined elsewhere in the container, or
    // resolving this provider fails.
    factory { 
        WebPortalSessionProviderImpl(
            tokensStorage = get(),
            refreshCoordinator = get()
        )
    } bind WebPortalSessionProvider::class
    
    factory { 
        FileProviderPlatform()
    } bind FileProvider::class
    
    factory {
        // Takes the HTTP client registered under the "AuraHttpDownloadClient" qualifier, and fails
        // if no definition has that name.
        FileDownloadApiImpl(httpClient = get(named("AuraHttpDownloadClient")))
    } bind FileDownloadApi::class
    
    // Each dependency here resolves through the interface bindings above, so every repository gets
    // its own API, file provider and session provider.
    factory {
        WebPortalAttachmentRepositoryImpl(
            fileDownloadApi = get(),
            fileProvider = get(),
            sessionProvider = get()
        )
    } bind AttachmentDownloadRepository::class
}
