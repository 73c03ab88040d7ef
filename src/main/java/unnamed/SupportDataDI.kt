/*
 * Binds the support bot repository interface to its web-view implementation in a Koin module.
 */
package unnamed

import org.koin.dsl.module
import ru.x5.aura.features.support.data.repository.SupportWebViewRepositoryImpl
import ru.x5.aura.features.support.domain.repository.SupportBotRepository

val supportWebViewDataModule = module {
    // One shared instance, registered under the SupportBotRepository type so consumers request the
    // interface.
    single<SupportBotRepository> {
        SupportWebViewRepositoryImpl()
    }
}
