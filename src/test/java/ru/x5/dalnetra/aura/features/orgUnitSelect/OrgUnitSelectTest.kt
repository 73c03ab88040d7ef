/*
 * Checks the org-unit search use case on its own, then the selector block and both bottom sheets
 * wired through Koin, all against answers registered on Backend. search() builds the use case by
 * hand around a repository that returns the given user. startSelector() starts Koin for one
 * feature module with a user, no granted permission, no store groups, no current store, and a
 * selected unit kept in a state flow. Component tests create a lifecycle, resume it and then wait
 * on state. runUntil moves the main looper's clock so that debounced searches fire. Two tests
 * render the Compose content and click on it, and tearDown stops Koin after each test.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.Content
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.Content as ReMainSheetContent
import android.os.Looper
import io.ktor.http.HttpMethod
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.TreeSelectionState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.storeSelectionModule
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.DefaultStoreSelectorBottomSheetComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.orgunit.data.orgUnitCommonDataModule
import ru.x5.dalnetra.aura.common.features.orgunit.domain.orgUnitCommonDomainModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model.StoreGroupInfo
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.StoreGroupInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.DefaultOrgUnitSelectBlockComponent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.OrgUnitSelectBlockComponent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import io.ktor.client.HttpClient
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.OrgUnitSelectApiImpl
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.repository.OrgUnitSelectRepositoryImpl
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SearchOrgUnitsUseCase

/** The org-unit selector's search as its sheet runs it: the user's network's org units, stores with their SAP code. */
@RunWith(RobolectricTestRunner::class)
class OrgUnitSelectTest {

    /**
     * One per test instance; both search() and startSelector() hand its client to the code under
     * test.
     */
    private val backend = Backend()

    /**
     * Builds the use case without Koin. User info comes from a repository that returns user, at
     * once and as a one-value flow, and org units come from the repository and API over the
     * client. A null user means there is no user info at all.
     */
    private fun search(user: UserInfo?) = SearchOrgUnitsUseCase(
        GetUserInfoUseCase(object : UserInfoRepository {
            override suspend fun getUserInfo() = user
            override suspend fun saveUserInfo(userInfo: UserInfo) = Unit
            override suspend fun clearUserInfo() = Unit
            override fun observeUserInfo() = kotlinx.coroutines.flow.flowOf(user)
        }),
        OrgUnitSelectRepositoryImpl(OrgUnitSelectApiImpl(backend.client)),
    )

    @Test
    fun `a search gives the org units found, a store with its SAP code and whether the user may switch to it`() {
        // One division and one store. The store's extra holds sap_id and can_switch, the latter as
        // the string "true".
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/",
            """{"count":2,"results":[
                {"id":10,"type":"division","name":"Дивизион Северо-Запад","ou_source_id":"D10","children_count":3,"extra":null,"commercial_network":"TS5"},
                {"id":77,"type":"store","name":"Магазин Охта","ou_source_id":"S77","children_count":0,"extra":{"sap_id":"E123","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
        // Invoked with a level and the query text. The result keeps both units the answer lists,
        // the division included, although STORE was asked for.
        val found = runBlocking { search(user())(OrgUnitLevel.STORE, "Охта") }
        assertEquals(listOf(OrgUnitLevel.DIVISION, OrgUnitLevel.STORE), found.map { it.level })
        // The second unit maps to OrgUnit.Store. Its sap_id becomes sapCode, the string "true" in
        // can_switch becomes Boolean true, and commercial_network carries over.
        val store = found[1] as OrgUnit.Store
        assertEquals("E123", store.sapCode)
        assertEquals(true, store.canSwitch)
        assertEquals("TS5", store.commercialNetwork)
    }

    @Test
    fun `without the user's commercial network nothing is asked and the search fails`() {
        // A null user gives no commercial network. The test expects an IllegalArgumentException
        // and, checked next, no request at all, so the check runs before any call goes out.
        val failure = runCatching { runBlocking { search(null)(null, "Охта") } }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
        assertTrue(backend.asked.isEmpty())
    }

    @Test
    fun `the stand-in's stores are found by name and a store switch is sent for the employee`() {
        ManifestProviders.install()
        // use closes the TestBackend at the end. Its own Koin supplies the client under
        // AuraHttpPrivateApiClient, which the repository and API are built on.
        TestBackend().use { standIn ->
            val orgUnits = OrgUnitSelectRepositoryImpl(OrgUnitSelectApiImpl(standIn.koin.get<HttpClient>(named("AuraHttpPrivateApiClient"))))
            // Page 1 of size 100 at STORE level with a lowercase query. The result expects the
            // store whose name is capitalised, so the match ignores case.
            val stores = runBlocking { orgUnits.getAll("TS5", 1, 100, level = OrgUnitLevel.STORE, query = "охта") }
            assertEquals(listOf("Магазин Охта"), stores.map { it.name })
            assertEquals("E123", (stores.single() as OrgUnit.Store).sapCode)
            // Switching employee 7 to SAP code E123 is expected to post just that code.
            runBlocking { orgUnits.switchStore(7, "E123") }
            // Whitespace is stripped from the sent body before comparing, so how the JSON is laid
            // out does not matter.
            assertEquals(listOf("""{"sap_id":"E123"}"""), standIn.sentTo("/api/v3/employees/7/switch-store/").map { it.filterNot(Char::isWhitespace) })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** Koin as the app wires the selector [feature]: the user of network TS5 with no store groups, nothing selected yet. */
    private fun startSelector(feature: org.koin.core.module.Module) {
        ManifestProviders.install()
        // Holds the selected unit. It starts as null, which the block reports as nothing selected,
        // and save() from a sheet reaches every observer of this flow.
        val selected = MutableStateFlow<OrgUnit?>(null)
        startKoin {
            modules(feature, orgUnitCommonDomainModule, orgUnitCommonDataModule, module {
                // Under the qualifier AuraHttpPrivateApiClient, the components' org-unit calls go
                // to this test's Backend.
                single(named("AuraHttpPrivateApiClient")) { backend.client }
                single<Analytics> { NoAnalytics }
                single<FeatureFlags> { Flags() }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single { GetUserInfoUseCase(object : UserInfoRepository {
                    override suspend fun getUserInfo() = user()
                    override suspend fun saveUserInfo(userInfo: UserInfo) = Unit
                    override suspend fun clearUserInfo() = Unit
                    override fun observeUserInfo() = flowOf(user())
                }) }
                // Any permission check answers false, both at once and as a flow.
                single { HasPermissionUseCase(object : UserPermissionsRepository {
                    override suspend fun isAllowed(permission: String) = false
                    override fun observeIsAllowed(permission: String): Flow<Boolean> = flowOf(false)
                }) }
                // Reads and writes go straight to selected, and clear sets it back to null.
                single<SelectedOrgUnitStorage> { object : SelectedOrgUnitStorage {
                    override suspend fun save(org: OrgUnit?) { selected.value = org }
                    override suspend fun get() = selected.value
                    override fun observe(): Flow<OrgUnit?> = selected
                    override suspend fun clear() { selected.value = null }
                } }
                // No store groups are held, and saving them is dropped.
                single<StoreGroupInfoStorage> { object : StoreGroupInfoStorage {
                    override suspend fun save(data: List<StoreGroupInfo>) = Unit
                    override suspend fun get() = emptyList<StoreGroupInfo>()
                    override suspend fun clear() = Unit
                } }
                // There is no current store, at once or as a flow.
                single<StoreInfoStorage> { object : StoreInfoStorage {
                    override val flow: Flow<StoreInfo?> = flowOf(null)
                    override suspend fun get(): StoreInfo? = null
                    override suspend fun clear() = Unit
                    override suspend fun save(storeInfo: StoreInfo?) = Unit
                } }
            })
        }
    }


    @Test
    fun `the selector's block opens its sheet on the stores of the user's network, and a store clicked can be saved`() {
        // Two switchable stores at the root level, so the sheet opens on a flat list of stores.
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/",
            """{"count":2,"results":[
                {"id":77,"type":"store","name":"Магазин Охта","ou_source_id":"S77","children_count":0,"extra":{"sap_id":"E123","can_switch":"true"},"commercial_network":"TS5"},
                {"id":78,"type":"store","name":"Магазин Ржевка","ou_source_id":"S78","children_count":0,"extra":{"sap_id":"E456","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
        startSelector(orgUnitSelectModule)
        val lifecycle = LifecycleRegistry()
        // Resumed at once; the next test shows that a click made before resuming is ignored.
        val block = DefaultOrgUnitSelectBlockComponent(DefaultComponentContext(lifecycle)).also { lifecycle.resume() }
        // A non-empty hint is taken as the sign that the block's root level has loaded.
        idleUntil { block.state.value.hint.isNotEmpty() }
        // orgSelected is false because the selected-unit flow still holds null.
        assertEquals(false, block.state.value.orgSelected)

        // The click puts the sheet into the block's slot during postIntent, because the next line
        // reads the slot with no wait.
        block.postIntent(OrgUnitSelectBlockComponent.Intent.OrgUnitClicked)
        val sheet = (block.slot.value.child!!.instance as OrgUnitSelectBlockComponent.Child.OrgUnitSelectBottomSheet).component
        idleUntil { sheet.state.value.orgUnitsState is OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content }
        val items = (sheet.state.value.orgUnitsState as OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content).treeItems
        assertEquals(listOf("Магазин Охта", "Магазин Ржевка"), items.map { it.label })
        // Nothing is picked yet, so save is off.
        assertEquals(false, sheet.state.value.saveButtonEnabled)

        // Clicking the second row, Магазин Ржевка, is expected to enable save.
        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.ItemClicked(items[1]))
        idleUntil { sheet.state.value.saveButtonEnabled }
        assertTrue(sheet.state.value.saveButtonEnabled)
    }

    @Test
    fun `a click on the block before its root level has loaded opens nothing, and one after it opens the sheet`() {
        startSelector(orgUnitSelectModule)
        val lifecycle = LifecycleRegistry()
        // Only created, not resumed, so the block has not loaded its root level yet.
        val block = DefaultOrgUnitSelectBlockComponent(DefaultComponentContext(lifecycle)).also { lifecycle.create() }
        block.postIntent(OrgUnitSelectBlockComponent.Intent.OrgUnitClicked)
        // Runs the pending main-looper work, so any sheet the click opened would already be in the
        // slot; the slot stays empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, block.slot.value.child)

        // No answers are registered in this test, yet a non-empty hint is still awaited after
        // resuming and before the second click.
        lifecycle.resume()
        idleUntil { block.state.value.hint.isNotEmpty() }
        block.postIntent(OrgUnitSelectBlockComponent.Intent.OrgUnitClicked)
        // Checked without waiting, so the slot is filled during postIntent.
        assertTrue(block.slot.value.child?.instance is OrgUnitSelectBlockComponent.Child.OrgUnitSelectBottomSheet)
    }

    @Test
    fun `a region can't be picked while region selection is off, a tap opens it on its stores, and a store tapped is picked`() {
        // Two regions at the root, with children_count 2 and 1.
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/",
            """{"count":2,"results":[
                {"id":20,"type":"region","name":"Кластер Север","ou_source_id":"R20","children_count":2,"extra":null,"commercial_network":"TS5"},
                {"id":21,"type":"region","name":"Кластер Юг","ou_source_id":"R21","children_count":1,"extra":null,"commercial_network":"TS5"}
            ]}""",
        )
        // Region 20's children, asked for with parent_id once that region is tapped.
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/?parent_id=20",
            """{"count":2,"results":[
                {"id":77,"type":"store","name":"Магазин Охта","ou_source_id":"S77","children_count":0,"extra":{"sap_id":"E123","can_switch":"true"},"commercial_network":"TS5"},
                {"id":78,"type":"store","name":"Магазин Ржевка","ou_source_id":"S78","children_count":0,"extra":{"sap_id":"E456","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
        startSelector(orgUnitSelectModule)
        val lifecycle = LifecycleRegistry()
        // Built directly, without the block, on level REGION, with null and an empty lambda as its
        // other arguments.
        val sheet = ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.DefaultOrgUnitSelectBottomSheetComponent(
            DefaultComponentContext(lifecycle), OrgUnitLevel.REGION, null, {},
        ).also { lifecycle.resume() }
        // Reads the current rows, or an empty list while the state is not Content, so a size check
        // can be waited on at any moment.
        val items = { (sheet.state.value.orgUnitsState as? OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content)?.treeItems.orEmpty() }
        idleUntil { items().size == 2 }

        // Tapping the first region, Кластер Север, expands it instead of picking it, because
        // region selection is off.
        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.ItemClicked(items().first()))
        idleUntil { items().size == 4 }
        // The region's two stores are inserted right after it and before Кластер Юг, so the row
        // count goes from 2 to 4.
        assertEquals(listOf("Кластер Север", "Магазин Охта", "Магазин Ржевка", "Кластер Юг"), items().map { it.label })
        // Neither the expanded region nor either store is selected, so save stays off.
        assertTrue(items().none { it.selectionState == ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeSelectionState.Selected })
        assertEquals(false, sheet.state.value.saveButtonEnabled)

        // items()[2] is Магазин Ржевка, the second child of the expanded region.
        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.ItemClicked(items()[2]))
        idleUntil { sheet.state.value.saveButtonEnabled }
        assertEquals(
            ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeSelectionState.Selected,
            items().single { it.label == "Магазин Ржевка" }.selectionState,
        )
    }

    /** The regions of the user's network as the sheets' roots, and the stores a search for "Ржевка" finds. */
    private fun answerRegionsAndStoreSearch() {
        // The region roots are asked with type=region, and the typed search with type=store plus
        // the query text.
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/?type=region",
            """{"count":2,"results":[
                {"id":20,"type":"region","name":"Кластер Север","ou_source_id":"R20","children_count":2,"extra":null,"commercial_network":"TS5"},
                {"id":21,"type":"region","name":"Кластер Юг","ou_source_id":"R21","children_count":1,"extra":null,"commercial_network":"TS5"}
            ]}""",
        )
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/?type=store&search=Ржевка",
            """{"count":1,"results":[
                {"id":78,"type":"store","name":"Магазин Ржевка","ou_source_id":"S78","children_count":0,"extra":{"sap_id":"E456","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
    }

    /** Runs the main looper with its clock, so the search's debounce passes. */
    private fun runUntil(done: () -> Boolean) = idleUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }, done)

    @Test
    fun `the sheet's search over region roots asks for stores and lists the stores found`() {
        answerRegionsAndStoreSearch()
        startSelector(orgUnitSelectModule)
        val lifecycle = LifecycleRegistry()
        val sheet = ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.DefaultOrgUnitSelectBottomSheetComponent(
            DefaultComponentContext(lifecycle), OrgUnitLevel.REGION, null, {},
        ).also { lifecycle.resume() }
        val items = { (sheet.state.value.orgUnitsState as? OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content)?.treeItems.orEmpty() }
        // runUntil rather than idleUntil, so the looper's clock moves while the root level loads.
        runUntil { items().size == 2 }

        // Six letters, at least the three a search needs. After the debounce a store search runs
        // over the REGION-rooted sheet, and the rows become the one store found.
        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.SearchFieldChangedText("Ржевка"))
        runUntil { items().map { it.label } == listOf("Магазин Ржевка") }
        assertEquals(listOf("Магазин Ржевка"), items().map { it.label })
    }

    @Test
    fun `the sheet's search shortened below three letters and typed again lists its stores again`() {
        answerRegionsAndStoreSearch()
        startSelector(orgUnitSelectModule)
        val lifecycle = LifecycleRegistry()
        val sheet = ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.DefaultOrgUnitSelectBottomSheetComponent(
            DefaultComponentContext(lifecycle), OrgUnitLevel.REGION, null, {},
        ).also { lifecycle.resume() }
        val items = { (sheet.state.value.orgUnitsState as? OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content)?.treeItems.orEmpty() }
        runUntil { items().size == 2 }

        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.SearchFieldChangedText("Ржевка"))
        runUntil { items().map { it.label } == listOf("Магазин Ржевка") }
        // Two letters fall below three, so the rows go back to the two region roots.
        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.SearchFieldChangedText("Рж"))
        runUntil { items().size == 2 }
        // The same text as before, typed again after the reset, must produce the store list again.
        sheet.postIntent(OrgUnitSelectBottomSheetComponent.Intent.SearchFieldChangedText("Ржевка"))
        runUntil { items().map { it.label } == listOf("Магазин Ржевка") }
    }

    @Test
    fun `the ReMain store selector's search shows its loading, finds stores, and a failed search shows the error state`() {
        answerRegionsAndStoreSearch()
        startSelector(storeSelectionModule)
        val lifecycle = LifecycleRegistry()
        // The ReMain sheet takes two callbacks; both are empty here.
        val sheet = DefaultStoreSelectorBottomSheetComponent(DefaultComponentContext(lifecycle), OrgUnitLevel.REGION, null, {}, {})
            .also { lifecycle.resume() }
        val items = { (sheet.state.value.orgUnitsState as? StoreSelectorBottomSheetComponent.OrgUnitsState.Content)?.treeItems.orEmpty() }
        runUntil { items().size == 2 }

        // Appended from whichever thread emits, while the test reads it, so a copy-on-write list
        // is used.
        val seen = java.util.concurrent.CopyOnWriteArrayList<StoreSelectorBottomSheetComponent.OrgUnitsState>()
        // Unconfined collection runs right where each new state is set, so a brief Loading between
        // the roots and the results is recorded, which polling state.value could miss.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { sheet.state.collect { seen += it.orgUnitsState } }
        sheet.postIntent(StoreSelectorBottomSheetComponent.Intent.SearchFieldChangedText("Ржевка"))
        runUntil { items().map { it.label } == listOf("Магазин Ржевка") }
        // Loading must have appeared at least once during the search.
        assertTrue(seen.any { it is StoreSelectorBottomSheetComponent.OrgUnitsState.Loading })

        // No store answers this search: the back end refuses it.
        sheet.postIntent(StoreSelectorBottomSheetComponent.Intent.SearchFieldChangedText("Невский"))
        // No answer is registered for this query, and the sheet is expected to end in Error.
        runUntil { sheet.state.value.orgUnitsState is StoreSelectorBottomSheetComponent.OrgUnitsState.Error }
        // Stops the collection started above; its scope is not tied to the test.
        watch.cancel()
    }

    @Test
    fun `the ReMain store selector's search shortened below three letters and typed again lists its stores again`() {
        answerRegionsAndStoreSearch()
        startSelector(storeSelectionModule)
        val lifecycle = LifecycleRegistry()
        val sheet = DefaultStoreSelectorBottomSheetComponent(DefaultComponentContext(lifecycle), OrgUnitLevel.REGION, null, {}, {})
            .also { lifecycle.resume() }
        val items = { (sheet.state.value.orgUnitsState as? StoreSelectorBottomSheetComponent.OrgUnitsState.Content)?.treeItems.orEmpty() }
        runUntil { items().size == 2 }

        sheet.postIntent(StoreSelectorBottomSheetComponent.Intent.SearchFieldChangedText("Ржевка"))
        runUntil { items().map { it.label } == listOf("Магазин Ржевка") }
        sheet.postIntent(StoreSelectorBottomSheetComponent.Intent.SearchFieldChangedText("Рж"))
        runUntil { items().size == 2 }
        sheet.postIntent(StoreSelectorBottomSheetComponent.Intent.SearchFieldChangedText("Ржевка"))
        runUntil { items().map { it.label } == listOf("Магазин Ржевка") }
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `in the block's content the sheet opens on the tree of stores, and a store tapped is picked`() {
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/",
            """{"count":2,"results":[
                {"id":77,"type":"store","name":"Магазин Охта","ou_source_id":"S77","children_count":0,"extra":{"sap_id":"E123","can_switch":"true"},"commercial_network":"TS5"},
                {"id":78,"type":"store","name":"Магазин Ржевка","ou_source_id":"S78","children_count":0,"extra":{"sap_id":"E456","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
        startSelector(orgUnitSelectModule)
        val lifecycle = LifecycleRegistry()
        val block = DefaultOrgUnitSelectBlockComponent(DefaultComponentContext(lifecycle)).also { lifecycle.resume() }
        // Renders the block's Content inside HaloTheme, so the clicks below go through the UI
        // rather than through postIntent.
        compose.setContent { HaloTheme { block.Content() } }

        // The tag marks the block's button that opens the sheet.
        compose.onNodeWithTag("OrgUnitSelectBlockComponentContent_ChooseOrgUnit").performClick()
        // Waits up to 60 seconds for the sheet's rows. onAllNodesWithText with a non-empty check
        // waits without failing on zero matches, which onNodeWithText would not allow.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Магазин Ржевка").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Магазин Ржевка").performClick()
        compose.waitForIdle()

        // The click through the UI has put the sheet into the block's slot, and the sheet is read
        // here to check its state.
        val sheet = (block.slot.value.child!!.instance as OrgUnitSelectBlockComponent.Child.OrgUnitSelectBottomSheet).component
        idleUntil { sheet.state.value.saveButtonEnabled }
        val items = (sheet.state.value.orgUnitsState as OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content).treeItems
        assertEquals(
            ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeSelectionState.Selected,
            items.single { it.label == "Магазин Ржевка" }.selectionState,
        )
    }

    @Test
    fun `the ReMain store selector's sheet content shows the stores of the user's network and marks the store tapped`() {
        // Two stores: a single root is expanded at once and its children asked for, which this path-only back end
        // would answer with the same list again (the store as its own child).
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/",
            """{"count":2,"results":[
                {"id":77,"type":"store","name":"Магазин Охта","ou_source_id":"S77","children_count":0,"extra":{"sap_id":"E123","can_switch":"true"},"commercial_network":"TS5"},
                {"id":78,"type":"store","name":"Магазин Ржевка","ou_source_id":"S78","children_count":0,"extra":{"sap_id":"E456","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
        startSelector(storeSelectionModule)
        val lifecycle = LifecycleRegistry()
        // Level STORE, so the two stores are the roots of the tree.
        val sheet = DefaultStoreSelectorBottomSheetComponent(DefaultComponentContext(lifecycle), OrgUnitLevel.STORE, null, {}, {})
            .also { lifecycle.resume() }
        // ReMainSheetContent is the store selector sheet's Content, imported under another name
        // beside the block's Content.
        compose.setContent { HaloTheme { sheet.ReMainSheetContent() } }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Магазин Охта").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Магазин Охта").performClick()
        compose.waitForIdle()
        val items = { (sheet.state.value.orgUnitsState as StoreSelectorBottomSheetComponent.OrgUnitsState.Content).treeItems }
        // Waits for the tapped first row, Магазин Охта, to be Selected; the rows keep their
        // answered order and the other store stays Unselected.
        idleUntil { items().first().selectionState == TreeSelectionState.Selected }
        assertEquals(listOf("Магазин Охта", "Магазин Ржевка"), items().map { it.label })
        assertEquals(listOf(TreeSelectionState.Selected, TreeSelectionState.Unselected), items().map { it.selectionState })
        // The store picked differs from the sheet's initial one (none), so it can be saved.
        idleUntil { sheet.state.value.saveButtonEnabled }
    }
}
