/*
 * Runs the sealing root component through its action list, details, filter and install-creation
 * flows, plus one direct Compose render of the create screen. A route map answers the actions
 * list, narrowing it when the query carries a seal number. It also answers install creation with
 * one OK status per submitted seal, and the details of action a1. openSealing starts Koin with the
 * sealing module and local bindings, builds the root on a resumed lifecycle and returns it. The
 * tests then post intents and wait with idleUntil for child or state changes. The role field is
 * read when Koin first builds the user, so it must be set before openSealing, and tearDown stops
 * Koin and closes the database.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__car_seals_installed
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_remove
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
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
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.FilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiFilterInput
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationDefaultSealingRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationSealingRootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApiImpl
import ru.x5.dalnetra.taskManager.features.acceptance.data.repository.PhotoRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PhotoRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role

/**
 * Robolectric supplies the Android context for Room, the device binding and the Compose rule.
 */
@RunWith(RobolectricTestRunner::class)
class SealingTest {

    /** Seal actions of the store on the Una backend. */
    private val actions = listOf(
        """{"id":"a1","action_type":"install","seals":[{"id":"s1","number":"S-1"},{"id":"s2","number":"S-2"}],"accompanying_sheet":"AS-77","created_at":"2024-03-05T07:15:30.000000Z"}""",
        """{"id":"a2","action_type":"remove","seals":[{"id":"s3","number":"S-3"}],"accompanying_sheet":"AS-78","created_at":"2024-03-04T08:00:00.000000Z"}""",
    )
    /**
     * Requests land in server.sent, which the tests inspect for the paths and queries the
     * component built.
     */
    private val server = Server(
        mapOf(
            "GET api/seals/actions" to { call ->
                if (call.query.contains("seal_number=")) {
                    // Regex.find returns the first match, so only each action's first seal number
                    // is compared with the query. For seal_number=S-404, neither a1's S-1 nor a2's
                    // S-3 appears, and the answer is [].
                    actions.filter { call.query.contains("seal_number=" + Regex("\"number\":\"([^\"]+)\"").find(it)!!.groupValues[1]) }
                        .joinToString(",", "[", "]")
                } else {
                    // Without a seal number, both actions are returned whatever other parameters
                    // the query carries.
                    actions.joinToString(",", "[", "]")
                }
            },
            // a created install answers each seal of the request as installed
            "POST api/seals/actions/install/" to { call ->
                val sheet = Regex("\"accompanying_sheet\":\"([^\"]+)\"").find(call.body)!!.groupValues[1]
                // The items of the seal_numbers array are only counted, and each becomes an OK
                // status; for ["S-9"] the answer carries one OK seal.
                val seals = Regex("\"seal_numbers\":\\[([^\\]]*)]").find(call.body)!!.groupValues[1].split(",").map { """{"status":"OK","message":null,"detailed_status":null}""" }
                """{"id":"a3","accompanying_sheet":"$sheet","created_at":"2024-03-06T09:00:00Z","seals":${seals.joinToString(",", "[", "]")},"action_type":"install"}"""
            },
            "GET api/seals/actions/a1/" to { _ ->
                """{"id":"a1","accompanying_sheet":"AS-77","created_at":"2024-03-05T07:15:30Z","seals":[{"number":"S-1"},{"number":"S-2"}],
                   "employee":{"first_name":"Иван","last_name":"Петров","middle_name":"Сергеевич"},"action_type":"install",
                   "additional_data":{"empty_body":true,"photo":[{"url":"https://photos/a1-1.jpg"}]}}"""
            },
        )
    )
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Read inside the UserInfoStorage binding, which Koin builds lazily on first request, so a
     * value set before openSealing is the one used. It is null unless a test sets it.
     */
    private var role: Role? = null

    /**
     * Only the last test renders content with it; the others drive components without UI.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Besides its store role it is passed straight into PhotoRepositoryImpl in openSealing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * isMain is passed through to the root unchanged, and onBack does nothing, so a back press at
     * the root has no visible effect.
     */
    private fun openSealing(isMain: Boolean = false): UnaMigrationDefaultSealingRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                unaMigrationSealingModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<UserInfoStorage> { StoredUser(user().copy(role = role)) }
                    // Denies every permission, both in the one-off check and in the observed flow,
                    // so no test depends on a granted permission.
                    single<UserPermissionsRepository> { object : UserPermissionsRepository {
                        override suspend fun isAllowed(permission: String) = false
                        override fun observeIsAllowed(permission: String): Flow<Boolean> = flowOf(false)
                    } }
                    single { HasPermissionUseCase(get()) }
                    // Both clients of the acceptance API come from the same server as the sealing
                    // client.
                    single<PhotoRepository> { PhotoRepositoryImpl(AcceptanceApiImpl(server.client(), server.client()), Store) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Built before resume, like the other root, so its children exist when the lifecycle
        // reaches RESUMED.
        val root = UnaMigrationDefaultSealingRootComponent(DefaultComponentContext(lifecycle), onBack = {}, isMain = isMain)
        lifecycle.resume()
        return root
    }

    private val UnaMigrationDefaultSealingRootComponent.active get() = stack.active.instance

    /**
     * Throws ClassCastException unless the actions list is the active child, so it is read while
     * the list is on top and the reference is kept.
     */
    private val UnaMigrationDefaultSealingRootComponent.actionsScreen: SealingActionsComponent
        get() = (active as Child.SealingActionsChild).component

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `installed and removed seal actions are loaded, kept in the database and listed by day`() {
        val actionsScreen = openSealing().actionsScreen
        // Both conditions are needed: the days can appear before loading ends, and the test
        // asserts on the settled state.
        idleUntil { actionsScreen.state.value.sealActionsByDate.size == 2 && !actionsScreen.state.value.isLoading }

        val asked = server.sent.first { it.path == "api/seals/actions" }
        // The initial load asks for both action types, install before remove, with no other
        // filter.
        assertEquals("action_types=install&action_types=remove", asked.query)
        val byDay = actionsScreen.state.value.sealActionsByDate
        // Days come newest first: a1 was created on 2024-03-05 and a2 on 2024-03-04.
        assertEquals(listOf("2024-03-05", "2024-03-04"), byDay.keys.map { it.date.toString() })
        // The first day holds only a1. Its number is the accompanying sheet AS-77, and its count
        // of 2 comes from its two seals.
        val installed = byDay.values.first().single()
        assertEquals("AS-77", installed.number)
        assertEquals(2, installed.sealCount)
        // Looking up S-3 through the DAO finds a2, so loaded actions are stored together with
        // their seal numbers.
        assertEquals("a2", runBlocking { database.sealActionDao().findSealActionsBySealNumbers(listOf("S-3")) }.single().id)
    }

    @Test
    fun `an action opened from the list shows its seals, performer and photos`() {
        val root = openSealing()
        val actionsScreen = root.actionsScreen
        idleUntil { actionsScreen.state.value.sealActionsByDate.isNotEmpty() }

        // Clicking a1 opens the details child, which loads from the api/seals/actions/a1/ route.
        actionsScreen.postIntent(SealingActionsComponent.Intent.SealActionClicked("a1"))
        idleUntil { root.active is Child.DetailsChild }
        val details = (root.active as Child.DetailsChild).component
        idleUntil { details.state.value.sealNumbers.isNotEmpty() }

        with(details.state.value) {
            assertEquals(listOf("S-1", "S-2"), sealNumbers)
            // Built from last_name followed by the initials of first_name and middle_name: Петров,
            // И., С. give Петров И.С.
            assertEquals("Петров И.С.", employeeName)
            assertEquals(SealActionType.INSTALL, operationType)
            assertEquals(listOf("https://photos/a1-1.jpg"), photos)
            // Comes from additional_data.empty_body being true in the details answer.
            assertTrue(isEmptyBody)
        }
    }

    @Test
    fun `a filter by a seal number that matches nothing empties the list and tells so`() {
        val root = openSealing()
        val actionsScreen = root.actionsScreen
        idleUntil { actionsScreen.state.value.sealActionsByDate.size == 2 && !actionsScreen.state.value.isLoading }

        actionsScreen.postIntent(SealingActionsComponent.Intent.FilterClick)
        idleUntil { root.active is Child.FilterChild }
        val filter = (root.active as Child.FilterChild).component
        // The text is entered and applied back to back; Apply closes the filter and reloads the
        // list with the new query.
        filter.postIntent(FilterComponent.Intent.TextChanged(UiFilterInput.SEAL_NUMBER, "S-404"))
        filter.postIntent(FilterComponent.Intent.Apply)

        // The server's filter answers [] for S-404, as traced at its route, so the list empties.
        idleUntil { root.active is Child.SealingActionsChild && actionsScreen.state.value.sealActionsByDate.isEmpty() }
        // The seal number is appended after the two action types.
        assertEquals("action_types=install&action_types=remove&seal_number=S-404", server.sent.last { it.path == "api/seals/actions" }.query)
        assertTrue(actionsScreen.state.value.isFilterActive)
        // An empty filtered result raises an alert on the actions screen, which is reached through
        // its DialogHostComponent side.
        idleUntil { (actionsScreen as DialogHostComponent).dialog.value.child?.instance is DialogHostComponent.Child.Alert }
    }

    @Test
    fun `a filter by a day asks for that day's actions in the backend's date form`() {
        val root = openSealing()
        val actionsScreen = root.actionsScreen
        idleUntil { actionsScreen.state.value.sealActionsByDate.size == 2 && !actionsScreen.state.value.isLoading }

        actionsScreen.postIntent(SealingActionsComponent.Intent.FilterClick)
        idleUntil { root.active is Child.FilterChild }
        val filter = (root.active as Child.FilterChild).component
        // A single day sets both bounds of the date range.
        filter.postIntent(FilterComponent.Intent.DateSelected(LocalDate(2024, 3, 5)))
        filter.postIntent(FilterComponent.Intent.Apply)

        // The first request was the initial load, so a count of two marks the filtered reload.
        idleUntil { root.active is Child.SealingActionsChild && server.sent.count { it.path == "api/seals/actions" } == 2 }
        // Both bounds carry the selected day in ISO form, lte before gte.
        assertEquals(
            "action_types=install&action_types=remove&created_at_lte=2024-03-05&created_at_gte=2024-03-05",
            server.sent.last { it.path == "api/seals/actions" }.query,
        )
    }

    @Test
    fun `a seal installed by a distribution centre employee, of no known sheet, asks for the sheet, the scanned sheet becomes the action's sheet, and the created install goes back to the list, which tells of it`() {
        // A distribution centre employee scans the seals first, with no accompanying sheet.
        role = Role.DISTRIBUTION_CENTER_ISSUER
        // The role is set just before this call because the user binding reads it when first
        // built. isMain is true only in this test.
        val root = openSealing(isMain = true)
        val actionsScreen = root.actionsScreen
        idleUntil { actionsScreen.state.value.sealActionsByDate.isNotEmpty() && !actionsScreen.state.value.isLoading }

        actionsScreen.postIntent(SealingActionsComponent.Intent.InstallSealClicked)
        idleUntil { root.active is Child.ScannerChild }
        (root.active as Child.ScannerChild).component.run {
            // The barcode is counted before completion is posted, so the create screen receives
            // S-9.
            postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("S-9", UiBarcodeFormat.CODE_128, false))))
            idleUntil { state.value.scannedBarcodesCount == 1 }
            postIntent(ScannerComponent.Intent.CompleteClick)
        }
        idleUntil { root.active is Child.CreateSealChild }
        val create = (root.active as Child.CreateSealChild).component

        // No issued action holds seal S-9, so the sheet is not found: after the alert the scanner opens for the sheet.
        idleUntil { (create as DialogHostComponent).dialog.value.child != null }
        ((create as DialogHostComponent).dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component.onButtonClicked()
        // Pressing the alert's button closes it, and the scanner opens a second time, now for the
        // sheet.
        idleUntil { root.active is Child.ScannerChild }
        (root.active as Child.ScannerChild).component
            .postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("AS-500", UiBarcodeFormat.CODE_39, false))))

        // After the sheet is scanned, the flow moves on to taking a photo.
        idleUntil { root.active is Child.TakePhotoChild }
        // The scanned sheet AS-500 replaced the missing one, and the seal list still holds only
        // S-9.
        assertEquals("AS-500" to listOf("S-9"), create.state.value.accompanyingSheetNumber to create.state.value.sealNumbers)
        // The sheet lookup asks for issue actions holding S-9. The server compares first seal
        // numbers, finds none with S-9 and answers [], which is why the sheet is not found.
        assertEquals("action_types=issue&seal_number=S-9", server.sent.last { it.path == "api/seals/actions" }.query)

        // With a photo the install is created: the create screen finishes back to the list, which tells of the installed seals.
        root.onBackClicked()
        // Writes a real 2×2 PNG to a temporary file so the photo result points at an existing
        // image.
        val photo = File.createTempFile("seal", ".png").apply { outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        create.postIntent(CreateSealComponent.Intent.PhotoResult(listOf(photo.path)))
        // Accept sends the install POST, whose route answers one OK seal for S-9.
        create.postIntent(CreateSealComponent.Intent.AcceptClick)
        idleUntil { root.active is Child.SealingActionsChild }
        var message: SnackbarMessage? = null
        // Each pass waits at most 10 ms for the next message, so idleUntil keeps polling until one
        // arrives. A message of another type would make the cast throw.
        idleUntil { message = runBlocking { withTimeoutOrNull(10) { actionsScreen.messages.first() } } as SnackbarMessage?; message != null }
        // The snackbar text must equal the installed-seals resource string, read through the same
        // resources the component uses.
        assertEquals(runBlocking { getString(Res.string.features_processes_sealing__car_seals_installed) }, message!!.message)
    }

    @Test
    fun `a seal removal is shown as a removal, without the empty-body check that only an install has`() {
        // Called directly because this test does not go through openSealing before rendering.
        ManifestProviders.install()
        // The state is built by hand as a REMOVE with isEmptyBody false, so no component or server
        // is involved.
        val removal = CreateSealComponent.State(
            accompanyingSheetNumber = "AS-78", date = null, photos = emptyList(), sealNumbers = listOf("S-3"),
            employeeName = "Петров И.С.", isEmptyBody = false, isPhotosAvailable = true, actionType = SealActionType.REMOVE,
        )
        // Intents are ignored, so the render shows only what the given state produces.
        compose.setContent { HaloTheme { CreateSealContent(state = removal, messageHostState = AuraMessageHostState(), onIntent = {}) } }
        compose.waitForIdle()

        compose.onNodeWithText(runBlocking { getString(Res.string.features_processes_sealing__seal_control_type_remove) }).assertExists()
        // The empty-body label must be absent for a removal.
        compose.onNodeWithText("Пустой кузов").assertDoesNotExist()
    }
}
