package ru.x5.dalnetra.taskManager.features.products.movements

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent.Intent
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class MovementListTest {

    private val paths = mutableListOf<String>()
    private var movementsStatus = HttpStatusCode.OK

    /** GK and the backend for one product: its card, its photo and its stock movements. */
    private val services = HttpClient(MockEngine { request ->
        paths += request.url.encodedPath
        val json = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        when (request.url.encodedPath) {
            "/api/item" -> respond("""{"article":"3456","fullName":"Вода питьевая 1,5 л","unitOfMeasureCode":"ST","stock":42}""", HttpStatusCode.OK, json)
            "/api/photos/" -> respond("""[{"plu":"3456","url":"https://img/3456.jpg","photos":null}]""", HttpStatusCode.OK, json)
            "/api/items/3456/movements" -> respond(
                """[{"dateTime":"01.12.2026 09:15:00","type":"Продажа","comment":null,"quantity":-2,"resultStock":42,"unitOfMeasureCode":"ST","sellingPrice":59.9,"promoType":null},
                    {"dateTime":"03.12.2026 18:40:00","type":"Приёмка","comment":"ТТН 77","quantity":24,"resultStock":66,"unitOfMeasureCode":"ST","sellingPrice":null,"promoType":null}]""",
                movementsStatus, json,
            )
            else -> respond("", HttpStatusCode.NotFound)
        }
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    private fun movementsOf(plu: String): DefaultMovementListComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                productMovementsModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("GkHttpPrivateApiClient")) { services }
                    single(named("UnaHttpPrivateApiClient")) { services }
                    single(named("AuraGkHttpPublicApiClient")) { services }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val component = DefaultMovementListComponent(DefaultComponentContext(lifecycle), plu, onRoute = {})
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the product's movements are listed newest first with its card and photo`() {
        val component = movementsOf("3456")
        idleUntil { component.state.value.product != null || component.state.value.error != null }

        assertNull(component.state.value.error)
        val product = component.state.value.product!!
        assertEquals("Вода питьевая 1,5 л", product.name)
        assertEquals("https://img/3456.jpg", product.url)
        assertEquals(42f, product.stock)
        assertEquals(listOf("Приёмка", "Продажа"), product.items.map { it.type })
        assertEquals("03.12.26 18:40", product.items.first().dateTime)
        assertEquals(24f, product.items.first().quantity)
        assertEquals(66f, product.items.first().resultStock)
        assertFalse(component.state.value.isLoading)
    }

    @Test
    fun `expanding a movement opens only that row`() {
        val component = movementsOf("3456")
        idleUntil { component.state.value.product != null }
        val (first, second) = component.state.value.product!!.items

        component.postIntent(Intent.Expand(second.id, true))
        idleUntil { component.state.value.product!!.items[1].expanded }

        assertEquals(listOf(false, true), component.state.value.product!!.items.map { it.expanded })
        assertEquals(first.id, component.state.value.product!!.items[0].id)
    }

    @Test
    fun `a failed load shows the error and a retry loads the movements`() {
        movementsStatus = HttpStatusCode.InternalServerError
        val component = movementsOf("3456")
        idleUntil { component.state.value.error != null }
        assertNull(component.state.value.product)
        assertFalse(component.state.value.isLoading)

        movementsStatus = HttpStatusCode.OK
        component.postIntent(Intent.RetryClick)
        idleUntil { component.state.value.product != null }

        assertNotNull(component.state.value.product)
        assertNull(component.state.value.error)
    }
}
