/*
 * Runs the promo calendar feature through its Decompose root against a `Server` with fixed
 * answers, an in-memory Room database seeded with two categories, and Koin with the real data
 * modules. `show` goes through the filter screen the list opens first, picks the dates and
 * categories, and waits for the list again. Tests then check the promotions request's query, the
 * listed products, and where a print click sends a tag. A tag is printed at once or queued
 * depending on `mobilePrinter`, which is merged into the printers flow, and on `printRefusal`,
 * which makes the single-print route answer 422.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar

import android.content.Context
import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__price_tag_added_to_print_air_queue
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__default_layout_name
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__quick_print_message
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.printPriceTagDataModule
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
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
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.categories.data.categoryDataModule
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.PromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.PromoCalendarRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class PromoCalendarTest {

    /** GK's promo items of the week: two dairy products on promotion and bread with a child card price. */
    private val items = """[
        {"article":"1001","fullName":"Кефир 1%","unitOfMeasureCode":"ST","stock":12,"regularPrice":99.9,"merchandiseGroupUI2Id":"101",
         "promo":{"promoPrice":true,"verificationPrice":79.9,"effectiveDate":"2026-12-14","expirationDate":"2026-12-20"}},
        {"article":"1002","fullName":"Молоко 3,2%","unitOfMeasureCode":"ST","stock":30,"regularPrice":89.9,"merchandiseGroupUI2Id":"101",
         "promo":{"promoPrice":true,"verificationPrice":69.9,"effectiveDate":"2026-12-15","expirationDate":"2026-12-18"}},
        {"article":"2001","fullName":"Хлеб белый","unitOfMeasureCode":"ST","stock":5,"regularPrice":45.0,"merchandiseGroupUI2Id":"202",
         "promo":{"promoPrice":true,"verificationPrice":39.0,"effectiveDate":"2026-12-10","expirationDate":"2026-12-25"}}
    ]"""
    /**
     * The segments route returns one segment holding categories 101 and 202. The photo route
     * answers only for 1001 with null photos, so its url is the photo expected.
     */
    private val server = Server(
        mapOf(
            "GET api/segments/" to { _ -> """[{"id":1,"department":10,"categories":[101,202]}]""" },
            "GET api/promotions/items-promotions" to { _ -> items },
            "POST api/photos/" to { _ -> """[{"plu":"1001","url":"https://photos.example/1001.jpg","photos":null}]""" },
            // GK's single print: every sent item has a price, none comes back unprinted; a refusal code answers 422
            "POST api/price-tags/safeprint" to { _ ->
                printRefusal?.let { throw Server.Refuse(HttpStatusCode.UnprocessableEntity, "Не печатается: $it", it) }
                """{"zeroPriceItems":[]}"""
            },
        )
    )
    /**
     * A new test instance is made for every test, so each test starts on an empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * While null, no mobile printer is added to the printers flow, and print clicks are expected
     * to queue the tag.
     */
    private var mobilePrinter: Printer? = null
    /**
     * Read inside the safeprint handler on every request, so changing it mid-test changes the next
     * answer; the string becomes both the refusal code and the end of its message.
     */
    private var printRefusal: String? = null
    /**
     * Matches the seeded category 101 by id, name and code.
     */
    private val dairy = Category(id = 101, name = "Молочные продукты", code = "101", isAutoAdaptationAllowed = false)

    private fun openPromoCalendar(): DefaultPromoCalendarRootComponent {
        ManifestProviders.install()
        // The categories the store's catalogue sync keeps in the database
        runBlocking {
            // Seeded before Koin starts, so the categories are already stored when the filter
            // reads them.
            database.categoryDao().insertAll(listOf(CategoryEntity(101, "Молочные продукты", "101"), CategoryEntity(202, "Хлеб", "202")))
        }
        startKoin {
            modules(
                databaseModule,
                categoryDataModule,
                productsCommonDataModule,
                printSettingsDataModule,
                printPriceTagDataModule,
                promoCalendarModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // Registered at the root by the app's print modules
                    // (the printer table's mapper never marks a printer active, so the chosen mobile printer is added here)
                    factory {
                        // Delegates every member to the bound PrintSettingsRepository except
                        // printersFlow.
                        SubscribeOnPrintersUseCase(object : PrintSettingsRepository by get<PrintSettingsRepository>() {
                            // mobilePrinter is read on each emission, so the printer the test set
                            // before opening appears in every list of printers.
                            override val printersFlow = get<PrintSettingsRepository>().printersFlow.map { it + listOfNotNull(mobilePrinter) }
                        })
                    }
                    // All five named clients share the one server, so every module's calls land in
                    // one route table and in one `server.sent` log.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPublicApiClient")) { server.client() }
                    single(named("AuraGkHttpPublicApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<UserInfoStorage> { StoredUser(null) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // onBack does nothing, so leaving the feature is not followed.
        val root = DefaultPromoCalendarRootComponent(DefaultComponentContext(lifecycle), onBack = {})
        // Resumed after creation, so the list starts loading the user's categories and then opens
        // the filter.
        lifecycle.resume()
        return root
    }

    /**
     * Resolves a Compose string resource on the calling thread, so assertions can compare against
     * the localized text.
     */
    private fun text(resource: StringResource) = runBlocking { getString(resource) }

    /**
     * Casts the active child, so it throws if any screen other than the list is on top.
     */
    private fun DefaultPromoCalendarRootComponent.list() = (stack.active.instance as Child.List).component

    /** Waits for the filter the list opens first, picks the dates and categories and shows the products. */
    private fun DefaultPromoCalendarRootComponent.show(from: LocalDate, to: LocalDate, vararg categories: Category) {
        // Once the user's categories are read the list opens the filter as the flow's first screen
        idleUntil { stack.active.instance is Child.Filter }
        val filter = (stack.active.instance as Child.Filter).component
        assertTrue("the filter is the first screen", filter.state.value.isFirstScreen)
        // The filter shows its chips once the store's categories are read; a choice made before that is replaced
        idleUntil { filter.state.value.dateRangeText != null }
        // Dates are sent first and categories second, both after the chips are shown, so neither
        // choice is replaced.
        filter.postIntent(PromoCalendarFilterComponent.Intent.DateRangeSelected(from, to))
        filter.postIntent(PromoCalendarFilterComponent.Intent.CategoriesSelected(categories.toList()))
        // Show is enabled only once the filter has both choices.
        idleUntil { filter.state.value.isShowEnabled }
        filter.postIntent(PromoCalendarFilterComponent.Intent.ShowClick)
        // Show pops back to the list, which then loads with the chosen filter.
        idleUntil { stack.active.instance is Child.List }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the database is closed.
        stopKoin()
        database.close()
    }

    @Test
    fun `the week's promo products of the chosen category are fetched from GK and listed with their prices`() {
        // Opens with no mobile printer and no print refusal.
        val root = openPromoCalendar()
        root.show(LocalDate(2026, 12, 15), LocalDate(2026, 12, 21), dairy)

        val list = root.list()
        // GK, the photos and the database run off the main thread: give them a few rounds
        idleUntil { list.state.value.products.isNotEmpty() && !list.state.value.isLoading }
        val products = list.state.value.products
        // Sorted because the order of products is not checked. Bread, in group 202, is left out
        // although the server returns it, because only dairy was picked.
        assertEquals(listOf("1001", "1002"), products.map { it.plu }.sorted())
        val kefir = products.single { it.plu == "1001" }
        assertEquals("Кефир 1%", kefir.name)
        // The category name comes from the seeded database category 101.
        assertEquals("Молочные продукты", kefir.category)
        assertEquals("https://photos.example/1001.jpg", kefir.photoUrl)
        // The shown promo price is text that starts with the kefir's verificationPrice of 79.9.
        assertTrue("the promo price is shown", kefir.promoPrice.startsWith("79"))
        // single() fails unless exactly one promotions request was sent.
        val request = server.sent.single { it.path == "api/promotions/items-promotions" }.query
        // The query carries the picked range as dateFrom and dateTo and the picked category as
        // merchandiseGroupIds=101.
        assertTrue(request, "dateFrom=2026-12-15" in request && "dateTo=2026-12-21" in request && "merchandiseGroupIds=101" in request)
    }

    @Test
    fun `a listed product's price tag goes to the print queue with its name and photo`() {
        val root = openPromoCalendar()
        root.show(LocalDate(2026, 12, 15), LocalDate(2026, 12, 21), dairy)
        val list = root.list()
        idleUntil { list.state.value.products.isNotEmpty() && !list.state.value.isLoading }

        list.postIntent(PromoCalendarListComponent.Intent.PrintProductClick("1001"))
        // Each call reads the current contents of the price tag table as the DAO flow's first
        // emission.
        val queue = { runBlocking { database.priceTagDao().subscribeOn().first() } }
        // With no mobile printer, the click adds the tag to the table instead of printing it.
        idleUntil { queue().isNotEmpty() }

        val tag = queue().single()
        // single() also checks that exactly one tag was queued.
        assertEquals("1001" to "Кефир 1%", tag.plu to tag.productName)
        assertEquals("https://photos.example/1001.jpg", tag.photo)
        // A tag queued this way stores no layout type name.
        assertEquals(null, tag.layoutTypeName)
    }

    @Test
    fun `with a mobile printer a listed product's price tag is printed on it in a small layout`() {
        // A mobile printer is set before opening, so the merged printers flow holds it from the
        // start.
        mobilePrinter = Printer("1", PrinterType.MOBILE, "Zebra", true, true, false, false, false)
        val root = openPromoCalendar()
        root.show(LocalDate(2026, 12, 15), LocalDate(2026, 12, 21), dairy)
        val list = root.list()
        idleUntil { list.state.value.products.isNotEmpty() && !list.state.value.isLoading }

        list.postIntent(PromoCalendarListComponent.Intent.PrintProductClick("1001"))
        // Printing on the mobile printer shows an Alert whose message says the tag was added to
        // the print queue on the printer.
        idleUntil { list.dialog.value.child?.configuration is DialogConfig.Alert }
        assertEquals(text(Res.string.features_processes_promo_calendar__price_tag_added_to_print_air_queue), (list.dialog.value.child!!.configuration as DialogConfig.Alert).message)
        val print = server.sent.single { it.path == "api/price-tags/safeprint" }.body
        // The safeprint body names item 1001, the printer and the Small layout.
        assertTrue(print, "\"itemId\":\"1001\"" in print && "\"name\":\"Zebra\"" in print && "\"layout\":\"Small\"" in print)
        // Each poll waits at most 10 ms for a message and stops once one equals the quick-print
        // text built from the default layout name and the printer's name.
        idleUntil { runBlocking { withTimeoutOrNull(10) { list.messages.first() } }?.text == runBlocking { getString(Res.string.features_processes_promo_calendar__quick_print_message, getString(Res.string.features_processes_promo_calendar__default_layout_name), "Zebra") } }
        val queue = { runBlocking { database.priceTagDao().subscribeOn().first() } }
        // A tag printed directly is not also put in the price tag table.
        assertEquals("not queued", 0, queue().size)

        // An unprintable item: GK's reason is shown; single printing unavailable: the tag goes to the print queue instead
        printRefusal = "UNPRINTABLE_ITEM"
        // The 422 refusal's message is shown in an Alert as it came from the server.
        list.postIntent(PromoCalendarListComponent.Intent.PrintProductClick("1001"))
        idleUntil { (list.dialog.value.child?.configuration as? DialogConfig.Alert)?.message == "Не печатается: UNPRINTABLE_ITEM" }
        printRefusal = "SINGLE_PRINTING_UNAVAILABLE"
        list.postIntent(PromoCalendarListComponent.Intent.PrintProductClick("1001"))
        // With single printing unavailable, the click queues the tag instead.
        idleUntil { queue().isNotEmpty() }
        // Only this last attempt queued anything, so exactly one tag with PLU 1001 is in the
        // table.
        assertEquals("1001", queue().single().plu)
    }
}
