package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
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
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.markdownDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.DefaultMarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.MarkdownPriceErrorType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.markdownPresentationModule
import ru.x5.dalnetra.testing.ManifestProviders

/** Markdown creation: the detail of a product on the store's markdown list, as the markdown root opens it. */
@RunWith(RobolectricTestRunner::class)
class MarkdownDetailTest {

    /** The store's markdown list (a yoghurt), GK's price check and markdown creation, the store's note of it. */
    private val server = Server(
        mapOf(
            "GET api/stores/1/markdown-items/" to { _ ->
                """{"next":null,"previous":null,"results":[
                   {"id":"m1","plu":"3001","photos":null,"title":"Йогурт","category":7,"unit":"ST","created_at":"2024-03-05T10:00:00Z"}]}"""
            },
            "GET api/price-tags/checks" to { _ ->
                """[{"article":"3001","fullName":"Йогурт 2%","unitOfMeasureCode":"ST","stock":6,"regularPrice":99.9,"sellingPrice":99.9,
                    "minMarkdownPrice":50.0,"createMarkdownAllowed":true}]"""
            },
            "POST api/markdowns/plural" to { _ ->
                """[{"markdownId":21,"markdownCode":"MD21","statusCode":"IN_SALE","article":"3001","itemName":"Йогурт 2%","quantity":2.0,
                    "unitOfMeasureCode":"ST","minMarkdownPrice":50.0,"markdownPercentage":40.0,
                    "creationDateTime":"05.03.2024 12:00:00","regularPrice":99.9,"markdownPrice":60.0}]"""
            },
            "POST api/stores/1/markdown-items/m1/markdown_created/" to { _ ->
                """{"id":"m1","plu":"3001","photos":null,"title":"Йогурт","category":7,"unit":"ST","created_at":"2024-03-05T10:00:00Z"}"""
            },
        )
    )
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    private val routes = mutableListOf<Route>()

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /** The detail of the list's yoghurt, once the list has been loaded from the store and GK. */
    private fun openDetail(): DefaultMarkdownDetailComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markdownDataModule,
                markdownPresentationModule,
                errorHandlerModule,
                module {
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<UserInfoStorage> { StoredUser(null) }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        runBlocking {
            database.categoryDao().insertAll(listOf(CategoryEntity(id = 7, name = "Молочные", code = "MG7")))
            val repository = KoinPlatform.getKoin().get<MarkdownRepository>()
            val list = repository.subscribeOnMarkdownProductsPagingData(emptyList())
            repository.markdownProductsRefresh(20)
            list.first()
        }
        val lifecycle = LifecycleRegistry()
        val detail = DefaultMarkdownDetailComponent("m1", null, DefaultComponentContext(lifecycle)) { routes += it }
        lifecycle.resume()
        idleUntil { detail.state.value.product != null }
        return detail
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a markdown of the list's product is created in GK at the price and quantity entered, and the store notes it`() {
        val detail = openDetail()
        assertEquals("Йогурт 2%", detail.state.value.product!!.uiProduct.name)

        detail.postIntent(Intent.PriceChange(60f))
        detail.postIntent(Intent.QuantityChange(2f))
        detail.postIntent(Intent.Create)
        idleUntil { routes.isNotEmpty() }

        assertEquals(listOf(21), (routes.single() as Route.MarkdownCreated).createdMarkdowns.map { it.id })
        val position = Json.parseToJsonElement(server.sent.single { it.path == "api/markdowns/plural" }.body)
            .jsonObject.getValue("positions").jsonArray.single().jsonObject
        assertEquals("3001", position.getValue("article").jsonPrimitive.content)
        assertEquals(60f, position.getValue("markdownPrice").jsonPrimitive.content.toFloat())
        assertEquals(2f, position.getValue("quantity").jsonPrimitive.content.toFloat())
        assertTrue(server.sent.any { it.path == "api/stores/1/markdown-items/m1/markdown_created/" })
    }

    @Test
    fun `a price below GK's minimum markdown price is refused and nothing is created`() {
        val detail = openDetail()

        detail.postIntent(Intent.PriceChange(40f))
        detail.postIntent(Intent.QuantityChange(2f))
        detail.postIntent(Intent.Create)
        idleUntil { detail.state.value.priceError != null }

        assertEquals(MarkdownPriceErrorType.LESS_MIN_PRICE, detail.state.value.priceError)
        assertTrue(server.sent.none { it.path == "api/markdowns/plural" })
        assertTrue(routes.isEmpty())
    }
}
