/*
 * Provides one shared support bot web-view interactor, with its constructor dependency resolved
 * through get().
 */
package unnamed

import org.koin.dsl.module
import ru.x5.aura.features.support.domain.usecases.SupportBotWebViewInteractorImpl

val supportWebViewDomainModule = module {
    single { SupportBotWebViewInteractorImpl(get()) }
}
