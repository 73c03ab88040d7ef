/*
 * Defines the shared privacy Koin module, which includes the platform-specific module and
 * registers one decorated screenshots manager.
 */
package ru.x5.dalnetra.aura.common.privacy

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.privacy.screenshots.AuraComposeScreenshotsManagerDecorator
import ru.x5.dalnetra.platform.core.privacy.screenshots.ComposeScreenshotsManager
import ru.x5.dalnetra.platform.core.privacy.screenshots.ComposeScreenshotsManagerImpl

val Module.privacyCommonModule: Module
    get() = module {
        includes(privacyExpectCommonModule)
        single<ComposeScreenshotsManager> {
            // Both get() calls resolve from the container, so AppConfig and the wrapped
            // implementation's dependency must be registered.
            AuraComposeScreenshotsManagerDecorator(ComposeScreenshotsManagerImpl(get()), get<AppConfig>())
        }
    }
