/*
 * Runs the real write-off creation component against a fake server that lists write-off reasons
 * and creates document 78. openCreate starts Koin with the write-off data module, the creation use
 * cases scoped to the component, one fake server behind every named client and an in-memory Room
 * database. It then builds and resumes the component. Each test waits for the reason list to load
 * and posts form intents. It then checks both the POST the server recorded and the routes the
 * component emitted. tearDown stops Koin and closes the database so the next test can start over.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffTypesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.DefaultWriteOffCreateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * One test covers a complete form, which is sent and opened. The other covers an empty name, which
 * sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class WriteOffCreateTest {

    /** GK's write-off reasons and its creation of document 78. */
    private val server = Server(
        mapOf(
            "GET api/write-offs/reasons" to { _ ->
                """[{"code":"963","name":"Потери по истеч. срока годности"},{"code":"901","name":"Брак"}]"""
            },
            "POST api/write-offs" to { _ -> """{"id":78,"name":"Брак витрины","reason":{"code":"901","name":"Брак"}}""" },
        )
    )
    /**
     * A new in-memory database for each test instance, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Collects the routes passed to onRoute; the first test expects one DocumentDetail, the second
     * none.
     */
    private val routes = mutableListOf<Route>()

    /** The creation screen as the write-off root opens it, with the use cases its module scopes to it; a store clerk (no type to choose). */
    private fun openCreate(): DefaultWriteOffCreateComponent {
        // openCreate starts Koin, so it runs once per test, and tearDown stops the container
        // again.
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffDataModule,
                module {
                    // Each get() resolves by the use case's constructor parameter type, taken from
                    // the write-off data module.
                    scope<DefaultWriteOffCreateComponent> {
                        scoped { GetWriteOffTypesUseCase(get()) }
                        scoped { GetWriteOffReasonsUseCase(get()) }
                        scoped { CreateWriteOffUseCase(get()) }
                    }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // The permission use case is handed a StoredUser(null) of its own rather than
                    // the UserInfoStorage binding on this line.
                    single<UserInfoStorage> { StoredUser(null) }
                    single { HasPermissionUseCase(StoredUser(null)) }
                    // All four qualified clients, Aura included, are separate clients of the same
                    // fake server, so each call is recorded in server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // The database built for this test instance, the one tearDown closes.
                    single<Database> { database }
                },
            )
        }
        // The component is built on the registry before resume, then moved through create, start
        // and resume like a screen on display.
        val lifecycle = LifecycleRegistry()
        // onRoute is the only way the component's routes reach the test.
        val create = DefaultWriteOffCreateComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        lifecycle.resume()
        return create
    }

    /**
     * Null until the document data is Success, such as while reasons are still loading; it becomes
     * the loaded form after that.
     */
    private fun DefaultWriteOffCreateComponent.form() = state.value.documentData as? WriteOffCreateData.Success

    /**
     * stopKoin frees the global container for the next test's startKoin; close releases the
     * in-memory database.
     */
    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a named document with a chosen reason is created in GK and opened`() {
        val create = openCreate()
        // The form is Success only after the reasons have come back from GET
        // api/write-offs/reasons.
        idleUntil { create.form() != null }
        // single fails unless exactly one loaded reason has code 901. Of the two the server sends,
        // 963 and 901, that picks 901.
        val defect = create.form()!!.reasons.single { it.code == "901" }

        // Intents are posted in order: name, then reason, then create, so Create acts on a filled
        // form.
        create.postIntent(Intent.NameChanged("Брак витрины"))
        create.postIntent(Intent.ReasonSelected(defect))
        create.postIntent(Intent.Create)
        // The route follows the server's POST answer, hence the wait.
        idleUntil { routes.isNotEmpty() }

        // single fails unless exactly one POST was sent. Its body is parsed as a JSON object to
        // read the name field.
        val body = Json.parseToJsonElement(server.sent.single { it.method == "POST" }.body).jsonObject
        assertEquals("Брак витрины", body.getValue("name").jsonPrimitive.content)
        // The test fixes only the name field's shape, so the chosen reason is checked by finding
        // its code 901 anywhere in the body.
        assertTrue(body.toString().contains("901"))
        // The route must be DocumentDetail, otherwise the cast throws. Its id 78 is the one in the
        // server's POST answer.
        assertEquals(78L, (routes.single() as Route.DocumentDetail).documentId)
    }

    @Test
    fun `a document without a name is not sent`() {
        val create = openCreate()
        idleUntil { create.form() != null }

        // An empty name is entered before Create.
        create.postIntent(Intent.NameChanged(""))
        create.postIntent(Intent.Create)
        // The wait ends once the form flags the name field, the visible result of rejecting the
        // empty name.
        idleUntil { create.form()?.nameFieldError == true }

        // Only a POST would create a document; the earlier GET of reasons is expected and is
        // ignored here.
        assertTrue(server.sent.none { it.method == "POST" })
        // No route means the screen stays on the form instead of opening a document.
        assertTrue(routes.isEmpty())
    }
}
