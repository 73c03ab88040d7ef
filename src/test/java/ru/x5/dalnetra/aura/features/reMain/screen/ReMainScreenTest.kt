/*
 * Tests the ReMain screen component on a large Koin graph. The graph mixes the real feature
 * modules (processes, link-QR, support requests, banners, permissions, org units, store storage)
 * with fakes: the Backend fake behind both private HTTP clients, an in-memory Room database, fixed
 * feature flags, no-op analytics and telemetry, and reflective proxies for the employees
 * repository and navigation. Each test first scripts backend replies or database rows, then builds
 * the screen with a set of permissions and polls component state with `idleUntil`. The last test
 * instead draws the screen with the Compose rule and clicks by test tag. Navigation is checked by
 * the recorded method names and, for the print queue, by the arguments passed.
 */
package ru.x5.dalnetra.aura.features.reMain.screen

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import coil3.ImageLoader
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.Content
import ru.x5.dalnetra.servicesPowers.features.exploitation.exploitationModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.supportRequestCatalogsModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.supportViewsModule
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.orgunit.data.orgUnitCommonDataModule
import ru.x5.dalnetra.aura.common.features.orgunit.domain.orgUnitCommonDomainModule
import ru.x5.dalnetra.aura.common.storage.appSettings.appSettingsStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.storeGroupInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.selectedOrgUnitStorage
import ru.x5.dalnetra.aura.features.KeptErrors
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.infobanner.informationalBannersModule
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.features.main.processes.processesBlockModule
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.linkQrCodeBlockModule
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponent
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.DefaultReMainScreenComponent
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.ReMainScreenComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The ReMain screen as the root opens it: its blocks and tabs shown by the user's permissions (a shown block starts and
 * loads, a hidden one is never started), the store's information banner, the AI chat opened from it.
 */
@RunWith(RobolectricTestRunner::class)
class ReMainScreenTest {

    private val backend = Backend()
    /**
     * Names of the navigation methods called, in call order. It is copy-on-write so the test
     * thread can read it while the component appends.
     */
    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()
    /**
     * The last argument list passed to each navigation method, keyed by method name. A repeated
     * call to the same method replaces the earlier entry.
     */
    private val navigatedWith = java.util.concurrent.ConcurrentHashMap<String, List<Any?>>()
    /**
     * A Room database held only in memory and created per test instance, so every test starts with
     * no rows. It is closed in `tearDown`.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Only the support-requests test draws the screen with this rule; the others drive the
     * components directly.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Starts Koin globally, so each test may build only one screen; `tearDown` stops it for the
     * next test.
     */
    private fun screen(vararg permissions: String): DefaultReMainScreenComponent {
        ManifestProviders.install()
        applicationStartupTimer.markStart()
        // One user object backs both `UserInfoStorage` and `UserInfoFlowStorage`, so both report
        // the same permissions.
        val signedIn = user(permissions = permissions.toList())
        startKoin {
            modules(
                reMainScreenModule,
                processesBlockModule,
                linkQrCodeBlockModule,
                // the support-request modules as the SAP root's module lists them (the support tab's list and catalog)
                exploitationModule,
                supportRequestCatalogsModule,
                supportViewsModule,
                module { includes(informationalBannersModule) },
                permissionsCommonDataModule,
                permissionsCommonDomainModule,
                orgUnitCommonDomainModule,
                orgUnitCommonDataModule,
                storeGroupInfoStorageModule,
                storeInfoStorageModule,
                module {
                    single<Context> { ApplicationProvider.getApplicationContext() }
                    // Called inside the module block, so these register their storages into this
                    // same module.
                    selectedOrgUnitStorage()
                    appSettingsStorage()
                    single { ErrorHandler(KeptErrors()) }
                    // The DAO comes from this test's database, so the rows a test inserts before
                    // building the screen are the ones the quick actions block reads.
                    single { database.priceTagDao() }
                    // Both qualified clients are the same fake, so a reply registered for a path
                    // answers it whichever client sends the request.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    // The same signed-in user as the flow storage below.
                    single<UserInfoStorage> { StoredUser(signedIn) }
                    single<UserInfoFlowStorage> { SignedIn(signedIn) }
                    // `Flags()` supplies the feature flags here in place of any other source.
                    single<FeatureFlags> { Flags() }
                    single<Analytics> { NoAnalytics }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<EmployeesRepository> {
                        // Answers only `getUserCustomId`, with a fixed id. Any other call fails
                        // with the method's name.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmployeesRepository::class.java)) { _, method, _ ->
                            if (method.name == "getUserCustomId") "custom-7" else error("not in these tests: ${method.name}")
                        } as EmployeesRepository
                    }
                    single<RootNavigation> {
                        // Arguments are stored as a list; for a method with no parameters the
                        // proxy receives null, which `orEmpty` turns into an empty list.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, args ->
                            navigatedWith[method.name] = args?.toList().orEmpty()
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Built before the lifecycle is resumed, and returned already resumed.
        return DefaultReMainScreenComponent(DefaultComponentContext(lifecycle)).also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the screen shows what the user may see, starts the shown blocks and opens the AI chat`() {
        // Both replies are registered before the screen is built, since its blocks may request as
        // soon as it resumes.
        backend.answer(HttpMethod.Get, "/api/work-processes/", """[{"id":1,"name":"Basket","code":"basket_products","primary_order":0}]""")
        backend.answer(HttpMethod.Get, "/api/info-banners/", """[{"id":5,"title":"Inventory","description":"Tomorrow at 8","type":"info","placement":"MainPage.Header"}]""")
        // Only the processes permission, so the processes block should be the only
        // permission-gated block shown.
        val screen = screen("AURA_GROUP_PROCESS")
        idleUntil { screen.state.value.isProcessesVisible }
        idleUntil { screen.infoBlockComponent.state.value is InformationalBannersComponent.State.Visible }

        val state = screen.state.value
        // With only `AURA_GROUP_PROCESS`, every other permission-gated block and tab checked here
        // stays hidden.
        assertFalse(state.isTasksVisible || state.isAnalyticsVisible || state.isStoreSelectionVisible || state.isLinkQrCodeToStoreVisible)
        assertFalse(state.isLocalInventoryScheduleTabVisible || state.isSupportRequestsTabVisible)
        idleUntil { screen.processesBlockComponent.state.value is ProcessesBlockComponent.State.Success }
        // The reply holds one process, so the block's success state holds exactly one item.
        assertEquals(1, (screen.processesBlockComponent.state.value as ProcessesBlockComponent.State.Success).processes.items.size)

        screen.postIntent(ReMainScreenComponent.Intent.AiChatClicked)
        // The chat intent leads to a recorded `navigateToAiChat` call.
        idleUntil { navigatedTo.contains("navigateToAiChat") }
    }

    @Test
    fun `without the processes permission the processes block is hidden and not started`() {
        backend.answer(HttpMethod.Get, "/api/info-banners/", """[{"id":6,"title":"Audit","description":"Friday","type":"info","placement":"MainPage.Header"}]""")
        // No permissions at all.
        val screen = screen()
        // the store's banner, which needs no permission, is shown
        idleUntil { screen.infoBlockComponent.state.value is InformationalBannersComponent.State.Visible }
        // The single banner in the reply is the one shown.
        assertEquals(listOf("Audit"), (screen.infoBlockComponent.state.value as InformationalBannersComponent.State.Visible).banners.map { it.title })
        assertFalse(screen.state.value.isProcessesVisible)
        // No request to the processes path at all shows that the hidden block was never started,
        // not merely hidden.
        assertTrue(backend.askedFor(HttpMethod.Get, "/api/work-processes/").isEmpty())
    }

    @Test
    fun `the store selection block opens the store selector sheet, the link-QR block the Orange introduce sheet and its scan button the scanner`() {
        // The store-management and Orange permissions show the store selection and link-QR blocks.
        val screen = screen("AURA_MAIN_MANAGE_MY_STORES_GROUPS", "AURA:MAIN:ORANGE:VIEW")
        idleUntil { screen.state.value.isStoreSelectionVisible && screen.state.value.isLinkQrCodeToStoreVisible }
        // Waits for the store selection block to fill its hint before clicking it.
        idleUntil { screen.storeSelectionBlockComponent.state.value.hint.isNotEmpty() }

        screen.storeSelectionBlockComponent.postIntent(
            ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent.Intent.OrgUnitClicked,
        )
        // Clicking the org unit puts the store selector into the bottom-sheet slot.
        idleUntil { screen.bottomSheetSlot.value.child?.instance is ReMainScreenComponent.BottomSheetChild.StoreSelector }
        assertTrue(screen.bottomSheetSlot.value.child?.instance is ReMainScreenComponent.BottomSheetChild.StoreSelector)

        screen.linkQrCodeToStoreBlockComponent.postIntent(
            ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent.Intent.BlockClick,
        )
        // The link-QR block's click replaces the slot's child with the Orange introduce sheet.
        idleUntil { screen.bottomSheetSlot.value.child?.instance is ReMainScreenComponent.BottomSheetChild.OrangeIntroduceInformation }
        val orange = screen.bottomSheetSlot.value.child?.instance as ReMainScreenComponent.BottomSheetChild.OrangeIntroduceInformation
        // Opened from the link-QR block, the sheet offers the way to the scanner.
        assertTrue(orange.component.state.value.showNavigationToScanner)

        // its scan button closes the sheet and opens the link-QR scanner
        orange.component.postIntent(
            ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components
                .OrangeIntroduceInformationBottomSheetComponent.Intent.QrCodeButtonClick,
        )
        // The scan button both navigates to the scanner and empties the slot, as the null child
        // below shows.
        idleUntil { navigatedTo.contains("navigateToOrangeLinkQrCodeScanner") }
        assertNull(screen.bottomSheetSlot.value.child)
    }

    @Test
    fun `the quick actions' print button sends the price tags queued in the database to the print queue`() {
        // `insertSuspend` is a suspend call, so it runs blocking here, and the row exists before
        // the screen is built.
        kotlinx.coroutines.runBlocking {
            database.priceTagDao().insertSuspend(
                ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity(plu = "4001", productName = "Молоко 1 л", photo = null, layoutTypeName = null),
            )
        }
        // No permissions are needed for the quick actions block.
        val screen = screen()
        val quickActions = screen.quickActionsBlockComponent
        // Waits until the quick actions block has read the queued row from the database.
        idleUntil { quickActions.state.value.priceTags.isNotEmpty() }

        quickActions.postIntent(ru.x5.dalnetra.features.reMain.quickActions.presentation.component.QuickActionsBlockComponent.Intent.PrinterClick)
        // Waits for the print-queue navigation with its recorded arguments.
        idleUntil { navigatedWith.containsKey("navigateToPrintQueue") }
        @Suppress("UNCHECKED_CAST")
        val sent = navigatedWith.getValue("navigateToPrintQueue").single() as List<ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute.RootProductPriceTag>
        // The queued row's PLU and product name come through unchanged as the route's `plu` and
        // `name`.
        assertEquals(listOf("4001" to "Молоко 1 л"), sent.map { it.plu to it.name })
    }

    @Test
    fun `the support-requests tab of the drawn screen shows the store's requests`() {
        // One page holding one support request, with its paging fields.
        val page = """{"content":[{"entityId":502,"createDate":"2025-12-08T08:00:00.000Z","sla":"2025-12-12T12:00:00.000Z","status":"Ожидание","subject":"No light in the hall","closureCode":null,"suspendReason":null}],""" +
            """"pageable":{"pageNumber":0,"pageSize":20},"totalElements":1,"totalPages":1,"last":true,"first":true,"empty":false,"size":20}"""
        // `JsonPrimitive` turns the page into a quoted, escaped JSON string, so the envelope's
        // `value` field carries the page as a string rather than as a nested object.
        val wrapped = """{"value":${kotlinx.serialization.json.JsonPrimitive(page)},"token":null,"statusCode":200,"needUpdate":false}"""
        backend.answer(HttpMethod.Get, "/api/support-appeals/", wrapped)
        val screen = screen("AURA_NAVIGATION_BAR_REQUESTS")
        // The support-requests tab shows only with the `AURA_NAVIGATION_BAR_REQUESTS` permission;
        // the screen is drawn after it appears.
        idleUntil { screen.state.value.isSupportRequestsTabVisible }
        compose.setContent { screen.Content() }

        // Opens the tab through its test tag, which starts loading the store's requests from the
        // backend.
        compose.onNodeWithTag("ReMain_SupportRequestsTabButton").performClick()
        // The list loads asynchronously after the click, so the test waits up to 60 seconds for
        // the request's subject to be drawn.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("No light in the hall").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No light in the hall").assertExists()
    }
}
