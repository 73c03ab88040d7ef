/*
 * Binds the sandbox repository interface to its sample implementation in a Koin module.
 */
package unnamed

import org.koin.dsl.module
import ru.x5.aura.features.sample.data.repository.SandboxSampleRepositoryImpl
import ru.x5.aura.features.sample.domain.repository.SandboxRepository

val sandboxSampleDataModule = module {
    // Single keeps one shared instance, registered under the SandboxRepository type so consumers
    // request the interface.
    single<SandboxRepository> {
        SandboxSampleRepositoryImpl()
    }
}
