/*
 * Robolectric and Compose tests for the quality acts of disagreement: the section pager, the
 * open-acts list, an act's details, its invoice with pallets and products, the defect form, the
 * act's edit form and the quality root. Every test calls startBackend first, which wires the app's
 * data and presentation modules into a TestBackend along with an in-memory Room database bound as
 * Database. A test then either preloads repositories inside runBlocking, so the screen finds
 * stored rows, or lets the pager load them. It builds a component on a fresh LifecycleRegistry,
 * resumes it and waits with idleUntil. The checks cover component state, the routes handed to
 * onRoute, the requests the backend recorded, the objects it keeps, and rows read straight from
 * the database.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import backend.standin.text
import backend.standin.standInJson
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationActsDisagreementDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationShipmentDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.FetchActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.DeleteActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.SubscribeOnListByTypesUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.ActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.DefaultActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.ActDisagreementQualityListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.ActDisagreementQualityListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.DefaultActDisagreementQualityListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.LoadActsDisagreementUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.SubscribeOnInvoiceListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.DefaultActDisagreementSectionPagerComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.DefaultInvoiceListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.Child as SectionChild
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.Intent as SectionIntent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.Route as SectionRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.InvoiceListComponent.Intent as InvoiceListIntent
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationInvoiceProductListDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.DeleteDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.LoadDefectListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.SubscribeOnDefectListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.LoadInvoiceProductListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.SubscribeOnInvoiceProductListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList.DefaultDefectListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.DefaultInvoiceProductListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.InvoiceProductListComponent.Intent as ProductListIntent
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceProductListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.DeleteAttachmentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.LoadCreateDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SaveDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SubscribeOnDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UpdateDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UploadAttachmentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent as DefectIntent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Route as DefectRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.DefaultCreateDefectComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SaveActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.UpdateActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.Field
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.Intent as EditIntent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.Route as EditRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.DefaultActsDisagreementDetailsEditComponent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.DefaultCreateDefectRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.DefaultQualityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.QualityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.qualityPresentationModules
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The quality acts' list and an act's details over the backend stand-in (the data module as the app wires it). */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementQualityTest {

    /**
     * Only the defect sheet test renders content; the other tests drive components and read their
     * state directly.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Assigned in startBackend, which every test calls before touching it.
     */
    private lateinit var backend: TestBackend
    /**
     * Built per test instance, so acts, invoices and defects stored by one test are never seen by
     * the next. The tests also read it through its DAOs to check what the repositories stored.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        // The backend is closed before the database it was given.
        backend.close()
        database.close()
    }

    /**
     * The repositories that tests preload are fetched from the Koin graph built here, so this must
     * run before any backend.koin lookup.
     */
    private fun startBackend() {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            unaMigrationActsDisagreementDataModule,
            unaMigrationShipmentDataModule,
            unaMigrationInvoiceProductListDataModule,
            productsCommonDataModule,
            attachmentCommonDataModule,
            qualityPresentationModules,
            module {
                // Binding the in-memory database here lets the DAO reads in the tests see exactly
                // what the repositories stored.
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single { UnaMigrationActsDisagreementConfig() }
            },
        )
    }

    @Test
    fun `the section pager lists the open acts and makes a new act for a chosen incoming`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<SectionRoute>()
        // Routes are only collected here, so the test can read which act the pager asked to open.
        val pager = DefaultActDisagreementSectionPagerComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        lifecycle.resume()
        // Page 0 is the open acts' list. The pager and the list load separately, so the wait
        // covers both the pager's loading flag and the two listed acts.
        val open = (pager.pages.value.items[0].instance as SectionChild.List).component
        idleUntil { !pager.state.value.isLoading && open.state.value.items.size == 2 }

        pager.postIntent(SectionIntent.CreateAct)
        // CreateAct opens the invoice sheet in a slot, and the wait ends once its three incomings
        // are loaded.
        idleUntil { pager.invoiceListSlot.value.child?.instance?.state?.value?.invoices?.size == 3 }
        val sheet = pager.invoiceListSlot.value.child!!.instance
        // the newest incoming first
        assertEquals(listOf(8110L, 8106L, 8101L), sheet.state.value.invoices.map { it.id })
        // Picks incoming 8106 without the FROV position flag, then asks for the act.
        sheet.postIntent(InvoiceListIntent.InvoiceSelected(8106, selectFrovPosition = false))
        sheet.postIntent(InvoiceListIntent.CreateAct)
        idleUntil { routes.isNotEmpty() }

        // the act is made on GK for the incoming (only marked positions, as the feature is set up), stored and listed
        val made = routes.single() as SectionRoute.OpenNewAct
        assertEquals(8106L, made.invoiceId)
        // single() fails unless exactly one reclamation POST was made. Its body must carry the
        // incoming id, the QUALITY type, FROV positions and CREATED status.
        val sent = standInJson.parseToJsonElement(backend.standIn.requests.single { it.method == "POST" && it.path == "/gk/api/incomings/reclamations" }.body).jsonObject
        assertEquals(listOf("8106", "QUALITY", "FROV", "CREATED"), listOf("incomingId", "type", "positionsType", "status").map { sent.getValue(it).jsonPrimitive.content })
        // The new act joins the open list, which grows from two acts to three, and is found by the
        // id the route carried.
        idleUntil { open.state.value.items.size == 3 }
        assertEquals("ТТН-55106", open.state.value.items.single { it.id == made.actId }.ttnNumber)
        // Making the act also closes the invoice sheet.
        assertEquals(null, pager.invoiceListSlot.value.child)
    }

    @Test
    fun `the open quality acts are listed, open their details or edit, and one is deleted`() {
        startBackend()
        // the section pager loads the store's quality acts of every status
        runBlocking {
            // Loads acts of every status for the date. The list below keeps only the open quality
            // ones out of that stored set.
            backend.koin.get<ActsDisagreementRepository>().load(UnaMigrationActDisagreementStatus.entries.map { it.name }, "01.11.2026")
        }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        // Counts onReloadActs calls; the delete is expected to trigger exactly one.
        var reloads = 0
        val list = DefaultActDisagreementQualityListComponent(
            DefaultComponentContext(lifecycle), UnaMigrationActDisagreementTypeStatus.OPENED, onReloadActs = { reloads++ }, onRoute = { routes += it },
        )
        lifecycle.resume()
        idleUntil { list.state.value.items.isNotEmpty() }

        // the finished act and the quantity acts are not on the open quality list
        assertEquals(setOf("АР-7101", "АР-7106"), list.state.value.items.map { it.number }.toSet())
        // Two clicks in this order. routes records them in click order, which the assertion below
        // compares against.
        list.postIntent(Intent.ActClick(7106))
        list.postIntent(Intent.ActClick(7101))
        idleUntil { routes.size == 2 }
        // a created act is still edited (with its invoice); an open one shows its details
        assertEquals(listOf(Route.OpenEditDetails(7106, 8106), Route.OpenDetails(7101)), routes)

        // The delete is checked through the reload callback and through the act's status on the
        // backend, not by the act leaving the list.
        list.postIntent(Intent.ConfirmDeleteClick(7106))
        idleUntil { reloads == 1 }
        // the act is deleted on GK by its status
        assertEquals("DEL", backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7106" }.text("status"))

        // Shares the lifecycle already resumed above, so the details component starts without
        // another resume call.
        val details = DefaultActsDisagreementDetailsComponent(DefaultComponentContext(lifecycle), 7101, onRoute = {})
        idleUntil { details.state.value.details != null && !details.state.value.isLoading }
        val shown = details.state.value.details!!
        assertEquals("АР-7101", details.state.value.title)
        assertEquals(listOf("Иванова А.", "ТТН-55101", "ООО Свежие овощи"), listOf(shown.creator, shown.ttnNumber, shown.supplier))
        // Planned and actual pallets are compared as one pair: 3 planned, 2 found.
        assertEquals(3 to 2, shown.palletsPlan to shown.palletsFact)
        val defect = shown.defectList.single()
        assertEquals(listOf("Томаты", "Гниль", "Мятые"), listOf(defect.name, defect.type, defect.comment))
        assertEquals(4.5f, defect.count)
    }

    @Test
    fun `an act's invoice lists its pallets and products, and a product opens its defect list`() {
        startBackend()
        // the pager has stored the incomings, the act's details its defects
        runBlocking {
            // The incomings and the act's defects are stored first, so the product list finds its
            // invoice and can count the defect on its pallet.
            backend.koin.get<InvoiceListRepository>().load("01.11.2026")
            backend.koin.get<ActDisagreementDetailsRepository>().fetchDetails(7101)
        }
        val lifecycle = LifecycleRegistry()
        // Opens act 7101 on its incoming 8101.
        val list = DefaultInvoiceProductListComponent(DefaultComponentContext(lifecycle), actId = 7101, invoiceId = 8101, onRoute = {})
        lifecycle.resume()
        // Waits for both pallets and for loading to end before reading the invoice.
        idleUntil { list.state.value.invoice?.pallets?.size == 2 && !list.state.value.isLoading }

        // the incoming's positions are stored by pallet and read back with the invoice
        val invoice = list.state.value.invoice!!
        assertEquals("ТТН-55101" to "ООО Свежие овощи", invoice.number to invoice.supplierName)
        assertEquals(
            listOf("П-1" to listOf("Томаты", "Огурцы"), "П-2" to listOf("Перец")),
            invoice.pallets.map { pallet -> pallet.number to pallet.products.map { it.name } },
        )
        // the product with a defect on its pallet is counted
        assertEquals(listOf("3001234" to 1), invoice.productWithDefectCountList.map { it.plu to it.defectCount })

        // Pallet 91 is the first pallet, П-1. Clicking it opens it, and only then is product 41 on
        // that pallet clicked.
        list.postIntent(ProductListIntent.PalletClick(91))
        idleUntil { list.state.value.invoice!!.pallets.first().isOpen }
        list.postIntent(ProductListIntent.ProductClick(productId = 41, palletId = 91))
        idleUntil { list.defectsSlot.value.child?.instance?.state?.value?.product?.productThumbnail != null }

        // the defect list shows the product's defect on that pallet, and its photo fetched and stored
        val product = list.defectsSlot.value.child!!.instance.state.value.product!!
        assertEquals("Томаты", product.productName)
        assertEquals("https://aura.example/media/items/3001234-small.jpg", product.productThumbnail)
        assertEquals(listOf("Гниль" to 4.5f), product.defects.map { it.name to it.count })
    }

    @Test
    fun `a new defect of a product is checked, made on GK for its pallet and stored`() {
        startBackend()
        // the act's details are stored (its defects belong to them) and its invoice's products
        runBlocking {
            // Stores the act's details with its existing defect and the invoice's products, both
            // needed before the form reads product 41.
            backend.koin.get<ActDisagreementDetailsRepository>().fetchDetails(7101)
            backend.koin.get<InvoiceProductListRepository>().load(8101, false)
        }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<DefectRoute>()
        // Act 7101, product 41 on pallet П-1 and no local defect id: a new defect, so the finish
        // route below is expected with isEdit false.
        val form = DefaultCreateDefectComponent(DefaultComponentContext(lifecycle), 7101, 41, "П-1", defectLocalId = null, onRoute = { routes += it })
        lifecycle.resume()
        // the act's defect kinds and the product's stock are fetched and stored with the product
        idleUntil { form.state.value.defect.product?.quantity == 24f && !form.state.value.isLoading }
        assertEquals(listOf("Гниль", "Плесень", "Механические повреждения"), form.state.value.defect.defectTypes)
        // the product keeps the balance its stored defects of this act account for (the act's one defect of it: 40 kg)
        assertEquals(40f, runBlocking { database.invoiceProductDao().getProductById(41) }?.availableQuantity)

        // an empty form is not sent: every required field is marked
        form.postIntent(DefectIntent.SaveClick)
        // Saving an empty form only marks errors. If this save had also posted, the single() on
        // pallet positions below would fail.
        idleUntil { form.state.value.errors.hasAny() }
        // Type and quantity are the required fields expected to be marked.
        assertEquals(listOf(true, true), listOf(form.state.value.errors.type != null, form.state.value.errors.quantity != null))

        // Every field is set before SaveClick, which comes last in the list.
        listOf(
            DefectIntent.DefectTypePicked("Плесень"), DefectIntent.QuantityChanged("4"), DefectIntent.ExpirationUnitTypePicked("DAY"),
            DefectIntent.ExpirationUnitCountChanged("5"), DefectIntent.DatePicked("10.12.2026"), DefectIntent.TimePicked("08:00"),
            DefectIntent.SupplierChanged("ООО Свежие овощи"), DefectIntent.CommentChanged("Пятна"), DefectIntent.SaveClick,
        ).forEach(form::postIntent)
        idleUntil { routes.isNotEmpty() }

        assertEquals(listOf(DefectRoute.Finish(isEdit = false)), routes)
        // 4 of the 40 received is 10 %; the shelf life runs 5 days from production
        val sent = standInJson.parseToJsonElement(backend.standIn.requests.single { it.method == "POST" && it.path.endsWith("/pallet-positions") }.body).jsonObject
        assertEquals(
            listOf("3001234", "П-1", "Плесень", "4.0", "10.0", "10.12.2026 08:00:00", "15.12.2026 08:00:00"),
            listOf("article", "palletNumber", "defectCharacteristic", "defectCount", "defectPercent", "productionDateTime", "expirationDateTime")
                .map { sent.getValue(it).jsonPrimitive.content },
        )
        // GK keeps it as a position of the act
        assertEquals("Плесень", backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7101" }["positions"]!!.jsonArray.last().jsonObject.text("defectCharacteristic"))
    }

    @Test
    fun `a created act's form is checked, saved on GK and sent`() {
        startBackend()
        runBlocking {
            // Acts of every status are loaded so the form finds act 7106 stored.
            backend.koin.get<ActsDisagreementRepository>().load(UnaMigrationActDisagreementStatus.entries.map { it.name }, "01.11.2026")
        }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<EditRoute>()
        // Act 7106 is still created, so it opens in the edit form together with its incoming 8106.
        val form = DefaultActsDisagreementDetailsEditComponent(DefaultComponentContext(lifecycle), actId = 7106, invoiceId = 8106, onRoute = { routes += it })
        lifecycle.resume()
        idleUntil { form.state.value.details != null && !form.state.value.isLoading }
        // the fields show what GK keeps of the act
        assertEquals(listOf("АР-7106", "2", "2", ""), with(form.state.value) { listOf(title, palletsPlanText, palletsFactText, vehicleNumberText) })
        // The act comes with one defect.
        assertEquals(1, form.state.value.details!!.defectListSize)

        // the vehicle and the signers are required: nothing is saved without them
        form.postIntent(EditIntent.SaveClick)
        // The wait is on the vehicle error, and the other errors are read once it is set.
        idleUntil { form.state.value.vehicleNumberError != null }
        // Pallets plan already holds 2, so it has no error. Director and driver are empty, so both
        // are marked.
        assertEquals(listOf(null, true, true), with(form.state.value) { listOf(palletsPlanError, directorError != null, driverError != null) })

        // Eight fields are filled, one intent each. The ACCEPTOR text shows up on the backend as
        // creatorName.
        listOf(
            Field.VEHICLE_NUMBER to "В456ОР", Field.VEHICLE_TYPE to "Фургон", Field.VEHICLE_STATUS to "Чистая", Field.PALLETS_FACT to "1",
            Field.DIRECTOR to "Петров П.", Field.ACCEPTOR to "Орлова Н.", Field.SECURITY to "Козлов К.", Field.DRIVER to "Смирнов С.",
        ).forEach { (field, text) -> form.postIntent(EditIntent.ChangeText(field, text)) }
        form.postIntent(EditIntent.SaveClick)
        // The save counts as done once the PATCH to the act's information was recorded and loading
        // has ended.
        idleUntil { backend.standIn.requests.any { it.method == "PATCH" && it.path.endsWith("/7106/information") } && !form.state.value.isLoading }
        // GK keeps the form; the act stays created
        val information = backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7106" }.getValue("information").jsonObject
        assertEquals(listOf("В456ОР", "1", "Смирнов С.", "Орлова Н."), listOf("vehicleNumber", "palletsFactQuantity", "driverName", "creatorName").map { information.text(it) })
        // Saving alone leaves the act's status unchanged.
        assertEquals("CREATED", backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7106" }.text("status"))
        assertEquals(null, form.state.value.vehicleNumberError)

        // the act opened again shows what the save stored
        val reopened = LifecycleRegistry()
        // A fresh component on a new lifecycle reads the act again. routes is shared, but neither
        // save added anything to it.
        val again = DefaultActsDisagreementDetailsEditComponent(DefaultComponentContext(reopened), actId = 7106, invoiceId = 8106, onRoute = { routes += it })
        reopened.resume()
        idleUntil { again.state.value.details?.defectListSize == 1 && !again.state.value.isLoading }
        assertEquals("В456ОР", again.state.value.vehicleNumberText)

        // sending releases the act on GK and leaves the form
        again.postIntent(EditIntent.SendClick)
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf<EditRoute>(EditRoute.Back), routes)
        assertEquals("OPEN", backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7106" }.text("status"))
    }

    @Test
    fun `saving an act's form keeps its stored defects`() {
        startBackend()
        val repository = backend.koin.get<ActDisagreementDetailsRepository>()
        val defects = runBlocking {
            // Loads the acts and the act's details, then saves the edit state exactly as first
            // emitted, without changes.
            backend.koin.get<ActsDisagreementRepository>().load(UnaMigrationActDisagreementStatus.entries.map { it.name }, "01.11.2026")
            repository.fetchDetails(7106)
            repository.saveDetails(repository.subscribeOnDetailsEdit(7106).first())
            // The defects are read from the database after the save.
            database.actDisagreementDetailsDao().getDefectListByActId(7106)
        }
        assertTrue(backend.standIn.requests.any { it.method == "PATCH" && it.path.endsWith("/7106/information") })
        // The stored defects' serverIds must match the backend's position ids in the same order,
        // so saving the form must neither drop nor reorder them.
        assertEquals(
            backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7106" }["positions"]!!.jsonArray.map { it.jsonObject.text("id") },
            defects.map { it.serverId },
        )
    }

    @Test
    fun `the defect form shows the product's defect kinds in its sheet and the chosen one in its field`() {
        startBackend()
        runBlocking {
            backend.koin.get<ActDisagreementDetailsRepository>().fetchDetails(7101)
            backend.koin.get<InvoiceProductListRepository>().load(8101, false)
        }
        val lifecycle = LifecycleRegistry()
        // Same act, product and pallet as the new-defect test, with no local defect id; back and
        // finish do nothing here.
        val root = DefaultCreateDefectRootComponent(DefaultComponentContext(lifecycle), 7101, 41, "П-1", null, onBack = {}, onFinish = {})
        lifecycle.resume()
        // The root's first screen is the form.
        val form = (root.stack.value.active.instance as CreateDefectRootComponent.Child.Form).component
        // The form's data is loaded before any content is set.
        idleUntil { form.state.value.defect.product?.quantity == 24f && !form.state.value.isLoading }
        compose.setContent { HaloTheme { root.Content() } }

        // Opens the kinds sheet; the node lookups below wait for Compose to go idle first.
        form.postIntent(DefectIntent.PickDefectTypeClick)
        compose.onNodeWithText("Механические повреждения").assertExists()
        // onNodeWithText needs exactly one match, so this works only while the field is still
        // empty and the sheet is the only place showing the kind.
        compose.onNodeWithText("Плесень").performClick()
        // Lets the click's state change settle before the state is read.
        compose.waitForIdle()
        // the sheet is closed and the field shows the kind
        assertEquals("Плесень" to false, form.state.value.defect.type to form.state.value.showDefectTypes)
        compose.onNodeWithText("Плесень").assertExists()
        // No node shows the other kind any more, so the sheet is gone.
        assertEquals(0, compose.onAllNodesWithText("Механические повреждения").fetchSemanticsNodes().size)
    }

    @Test
    fun `the quality root opens a created act's form from its sections and goes back out`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        var left = false
        // onNavigateBack only records that the root was left.
        val root = DefaultQualityRootComponent(DefaultComponentContext(lifecycle), onNavigateBack = { left = true })
        lifecycle.resume()
        // The root starts on the sections pager, whose first page is the open acts' list.
        val pager = (root.childStack.value.active.instance as QualityRootComponent.Child.Sections).component
        val open = (pager.pages.value.items[0].instance as SectionChild.List).component
        idleUntil { !pager.state.value.isLoading && open.state.value.items.size == 2 }

        // 7106 is a created act, so clicking it leads to the edit form rather than to the details.
        open.postIntent(Intent.ActClick(7106))
        idleUntil { root.childStack.value.active.instance is QualityRootComponent.Child.DetailsEdit }
        val form = (root.childStack.value.active.instance as QualityRootComponent.Child.DetailsEdit).component
        idleUntil { form.state.value.details != null }
        assertEquals("АР-7106", form.state.value.title)

        // The first back pops the form and is checked at once, without waiting. The second back,
        // from the sections, leaves the root.
        root.onBackClicked()
        assertEquals(true, root.childStack.value.active.instance is QualityRootComponent.Child.Sections)
        root.onBackClicked()
        assertEquals(true, left)
    }
}
