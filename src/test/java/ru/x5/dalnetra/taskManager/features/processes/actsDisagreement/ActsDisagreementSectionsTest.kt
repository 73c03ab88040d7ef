/*
 * Builds a TestBackend from the acts-of-disagreement data module, the permissions modules and a
 * component scope that provides the counts use case, then creates the sections component on a
 * resumed lifecycle. The test waits until loading has ended and the quantity count has left "0",
 * then checks the three counts, that no error is set, and the statuses sent in the one call to the
 * reclamations information endpoint.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationActsDisagreementDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetActDisagreementCountsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.DefaultUnaMigrationActsDisagreementSectionsComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acts of disagreement's sections screen over the backend stand-in (the data module as the app wires it). */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementSectionsTest {

    /**
     * Assigned inside the test body and closed in tearDown; being lateinit, tearDown throws if the
     * test fails before the backend is built.
     */
    private lateinit var backend: TestBackend

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun `the sections show how many of the store's acts of each kind are open`() {
        ManifestProviders.install()
        backend = TestBackend(
            unaMigrationActsDisagreementDataModule,
            permissionsCommonDataModule,
            permissionsCommonDomainModule,
            module {
                // as the feature's presentation module declares it
                scope<DefaultUnaMigrationActsDisagreementSectionsComponent> { scopedOf(::UnaMigrationGetActDisagreementCountsUseCase) }
            },
        )
        val lifecycle = LifecycleRegistry()
        // onRoute does nothing because the test only reads the component's state and never follows
        // a section.
        val sections = DefaultUnaMigrationActsDisagreementSectionsComponent(DefaultComponentContext(lifecycle), onRoute = {})
        lifecycle.resume()
        // Waiting on isLoading alone could stop at a state that is not loading yet still shows
        // "0", so the wait also needs the quantity count to change.
        idleUntil { !sections.state.value.isLoading && sections.state.value.quantityCount != "0" }

        // the finished and approved acts are not open; one open quantity act still needs a shelf life
        val state = sections.state.value
        assertEquals(listOf("2", "2", "1"), listOf(state.qualityCount, state.quantityCount, state.shelfLifeCount))
        assertEquals(null, state.error)
        // single fails if the information endpoint was called not at all or more than once.
        val asked = backend.standIn.requests.single { it.path.endsWith("reclamations/information") }
        // Splits the query on '&' and keeps each value after '=', so the statuses are compared in
        // the order they were sent, whatever the parameter names.
        assertEquals(listOf("CREATED", "OPEN", "PROCESS"), asked.query.split("&").map { it.substringAfter("=") })
    }
}
