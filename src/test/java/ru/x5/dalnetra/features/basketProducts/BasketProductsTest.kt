/*
 * Exercises the basket products feature through DefaultBasketProductsRootComponent, and its
 * repository through TestBackend. root() starts Koin with the feature and products-common modules,
 * sends both named HTTP clients to one Backend, and supplies DAOs from an in-memory Room database
 * plus an Android device. It then resumes the root. The UI tests script each server reply before
 * the action that triggers it. Before an update they re-register the items reply with the new
 * content, so the reload after it shows the change. The last test uses TestBackend's own Koin and
 * reads the bodies it recorded.
 */
package ru.x5.dalnetra.features.basketProducts

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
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
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.model.ProductEnterQuantityBottomSheetResult
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component.ProductDetailComponent
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.BasketProductsRootComponent
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.DefaultBasketProductsRootComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository
import kotlinx.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent

/** The basket products' root with its own Koin module: the current basket is loaded, a product's quantity is edited. */
@RunWith(RobolectricTestRunner::class)
class BasketProductsTest {

    private val backend = Backend()
    /**
     * Built with the application context. It supplies the photo and price-tag DAOs given to Koin
     * and is closed after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    private fun root(onBack: () -> Unit): DefaultBasketProductsRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                basketProductsModule,
                productsCommonDataModule,
                module {
                    // Both qualifiers resolve to the same Backend client, so one set of answers
                    // serves requests made through either name.
                    single(named("GkHttpPrivateApiClient")) { backend.client }
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { database.itemPhotosDao() }
                    single { database.priceTagDao() }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack is passed through unchanged; the first test checks that onBackClicked calls it.
        return DefaultBasketProductsRootComponent(DefaultComponentContext(lifecycle), onBack).also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    /**
     * Builds one basket item with the given plu and quantity; all other fields are fixed. The item
     * name is built from the plu, and the sheet's name check depends on that.
     */
    private fun item(plu: String, quantity: Double) =
        """{"plu":"$plu","quantity":$quantity,"enRoute":0,"soldToday":1,"unitOfMeasureCode":"ST","checkoutPrice":99.9,"oldPrice":null,""" +
            """"itemName":"Товар $plu","presentationStock":null,"producer":null,"lastSellDateTime":"2026-12-10 09:15:00.000",""" +
            """"expectedShipDateTime":null,"lastShipDateTime":null,"stock":12}"""

    @Test
    fun `the current basket is loaded, a product's quantity is edited through the sheet, back leaves the basket`() {
        // The search returns a current basket with id 7, and that id appears in every items path
        // answered below.
        backend.answer(
            HttpMethod.Post, "/api/baskets/criteria/search",
            """[{"basketHeader":{"id":7,"name":"Текущая","type":"current","createTimestamp":"2026-12-01 10:00:00.000","creator_id":1,"lastEditTimestamp":null},"basketItems":[{"plu":"3001","quantity":2}]}]""",
        )
        backend.answer(HttpMethod.Get, "/api/baskets/7/items", "[${item("3001", 2.0)},${item("3002", 1.0)}]")
        backend.answer(HttpMethod.Post, "/api/photos/", "[]")
        var left = false
        val root = root { left = true }

        // The stack opens on the basket child; the cast fails the test if another child is active.
        val basket = (root.stack.value.active.instance as BasketProductsRootComponent.Child.Basket).component
        idleUntil { basket.state.value.products != null }
        assertEquals(7L, basket.state.value.basketId)
        assertEquals(listOf("3001" to 2.0, "3002" to 1.0), basket.state.value.products!!.map { it.plu to it.quantity })

        basket.postIntent(BasketComponent.Intent.EditQuantityClick("3002"))
        // The sheet is read with no wait after the intent. isNewProduct is false because 3002 is
        // already in the basket.
        val sheet = root.productEnterQuantityBottomSheet.value.child!!.instance
        assertEquals("Товар 3002", sheet.name)
        assertEquals(false, sheet.isNewProduct)

        // The update reply and a reload with 3002 at 4.5 are registered before the sheet's result
        // is delivered.
        backend.answer(HttpMethod.Post, "/api/baskets/7/items/update", """{"items":[{"plu":"3002","quantity":4.5}],"message":null}""")
        backend.answer(HttpMethod.Get, "/api/baskets/7/items", "[${item("3001", 2.0)},${item("3002", 4.5)}]")
        // The sheet takes a Float while the basket holds Doubles. 4.5 is exact in both types, so
        // comparisons with 4.5 hold.
        sheet.onQuantityEntered(ProductEnterQuantityBottomSheetResult(plu = "3002", quantity = 4.5f, isNewProduct = false))
        idleUntil { basket.state.value.products!!.any { it.quantity == 4.5 } }
        // The sheet slot must be closed once its result is handled.
        assertEquals(null, root.productEnterQuantityBottomSheet.value.child)
        // Exactly one update body was sent, and it holds only the edited item.
        assertEquals(listOf("""[{"plu":"3002","quantity":4.5}]"""), backend.askedFor(HttpMethod.Post, "/api/baskets/7/items/update"))
        assertEquals(listOf("3001" to 2.0, "3002" to 4.5), basket.state.value.products!!.map { it.plu to it.quantity })

        root.onBackClicked()
        assertTrue(left)
    }

    @Test
    fun `a quantity saved and a product deleted on its detail show in the basket it goes back to`() {
        backend.answer(
            HttpMethod.Post, "/api/baskets/criteria/search",
            """[{"basketHeader":{"id":7,"name":"Текущая","type":"current","createTimestamp":"2026-12-01 10:00:00.000","creator_id":1,"lastEditTimestamp":null},"basketItems":[{"plu":"3001","quantity":2}]}]""",
        )
        backend.answer(HttpMethod.Get, "/api/baskets/7/items", "[${item("3001", 2.0)},${item("3002", 1.0)}]")
        backend.answer(HttpMethod.Post, "/api/photos/", "[]")
        val root = root {}
        val basket = (root.stack.value.active.instance as BasketProductsRootComponent.Child.Basket).component
        idleUntil { basket.state.value.products != null }

        // Opening a card pushes ProductDetail. The same basket instance is read again after the
        // detail pops.
        basket.postIntent(BasketComponent.Intent.PositionCardClick("3002"))
        val detail = (root.stack.value.active.instance as BasketProductsRootComponent.Child.ProductDetail).component
        idleUntil { detail.state.value.detailProduct != null && !detail.state.value.isLoading }
        backend.answer(HttpMethod.Post, "/api/baskets/7/items/update", """{"items":[{"plu":"3002","quantity":4.5}],"message":null}""")
        backend.answer(HttpMethod.Get, "/api/baskets/7/items", "[${item("3001", 2.0)},${item("3002", 4.5)}]")
        detail.postIntent(ProductDetailComponent.Intent.Save(4.5f))
        // Waits for the stack to return to the basket and for its reload to finish, not just for
        // the pop.
        idleUntil { root.stack.value.active.instance is BasketProductsRootComponent.Child.Basket && !basket.state.value.isLoading }
        assertEquals(listOf("3001" to 2.0, "3002" to 4.5), basket.state.value.products!!.map { it.plu to it.quantity })

        basket.postIntent(BasketComponent.Intent.PositionCardClick("3001"))
        val removed = (root.stack.value.active.instance as BasketProductsRootComponent.Child.ProductDetail).component
        idleUntil { removed.state.value.detailProduct != null && !removed.state.value.isLoading }
        // The remove reply and a reload holding only 3002 are set before the delete flow starts.
        backend.answer(HttpMethod.Post, "/api/baskets/7/items/remove", "{}")
        backend.answer(HttpMethod.Get, "/api/baskets/7/items", "[${item("3002", 4.5)}]")
        removed.postIntent(ProductDetailComponent.Intent.DeleteProductClick)
        // Delete first shows a confirmation dialog, and the removal proceeds only from its
        // positive button.
        idleUntil { removed.dialog.value.child != null }
        (removed.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        idleUntil { root.stack.value.active.instance is BasketProductsRootComponent.Child.Basket && !basket.state.value.isLoading }
        assertEquals(listOf("3002" to 4.5), basket.state.value.products!!.map { it.plu to it.quantity })
    }

    @Test
    fun `the stand-in's current basket is found by its type, and a removed product is gone from the reloaded basket`() {
        // Clears any global Koin before TestBackend builds its own container.
        stopKoin()
        ManifestProviders.install()
        TestBackend(basketProductsModule, productsCommonDataModule, module {
            single { database.itemPhotosDao() }
            single { database.priceTagDao() }
        }).use { backend ->
            val baskets = backend.koin.get<BasketProductsRepository>()
            // The repository must pick the basket whose type is current.
            val current = runBlocking { baskets.loadBasketProducts() }
            assertEquals("Текущая корзина", current.basketHeader!!.name)
            assertEquals(listOf("3001", "4001"), current.basketItems!!.map { it.plu })
            val left = runBlocking { baskets.deleteProduct(current.basketHeader!!.id, "4001") }
            assertEquals(listOf("3001"), left.basketItems!!.map { it.plu })
            // Whitespace is stripped from the recorded bodies, so formatting does not affect the
            // match. The path's basket id 1 comes from the loaded header.
            assertEquals(listOf("""["4001"]"""), backend.sentTo("/gk/api/baskets/1/items/remove").map { it.filterNot(Char::isWhitespace) })
        }
    }
}
