/*
 * Tests the police reports flow through DefaultPoliceReportsRootComponent, with a TestBackend that
 * loads policeReportsModule plus fixed storage, flags, analytics and telemetry. openPoliceReports
 * chooses the starting route, and the component runs on a shared LifecycleRegistry. The list tests
 * poll the report list state and parse the JSON bodies sent to the incident endpoints. One test
 * stops and resumes the lifecycle to check that a status filter survives the reload. Two tests
 * open no flow: one checks an analytics event's plu attribute, the other renders CuspSection and
 * taps it. tearDown destroys the lifecycle before closing any backend it opened.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.sap.CurrentStore
import ru.x5.dalnetra.aura.sap.Flags
import ru.x5.dalnetra.aura.sap.NoAnalytics
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.aura.sap.SignedInUser
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.DefaultPoliceReportsRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.PoliceReportsRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.PoliceReportsRoute
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.AllReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.ReportFilterComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilterChip
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.ReportListComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.IncidentAnalyticsItem
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.ReportRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.InventoriesAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.CuspSection
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.aura.sap.store
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class PoliceReportsTest {

    /**
     * Assigned only in openPoliceReports. The analytics and cusp tests never call it, which is why
     * tearDown checks isInitialized.
     */
    private lateinit var backend: TestBackend
    /**
     * The root's lifecycle; the filter test stops and resumes this same registry.
     */
    private val lifecycle = LifecycleRegistry()
    private var closed = false

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The route picks the root's first child: AllReports or ArchiveReports in these tests. A new
     * TestBackend is built on each call.
     */
    private fun openPoliceReports(route: PoliceReportsRoute): PoliceReportsRootComponent {
        ManifestProviders.install()
        // GK's incident service and the Aura backend: the stand-in on its start data
        backend = TestBackend(
            policeReportsModule,
            module {
                single<FileProvider> { FileProviderPlatform() }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single { ErrorHandler(NoErrorTracking) }
                single<Analytics> { NoAnalytics }
                single<StoreInfoStorage> { CurrentStore(store) }
                // Flags() has an empty set, so every feature flag reads as disabled.
                single<FeatureFlags> { Flags() }
            },
        )
        // onBack sets closed, which the archive test waits on.
        val root = DefaultPoliceReportsRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            route = route,
            onBack = { closed = true },
        )
        lifecycle.resume()
        return root
    }

    /**
     * The active child of the root's stack.
     */
    private val PoliceReportsRootComponent.top get() = stack.active.instance

    /**
     * Waits until the Report child is on top and its nested stack has an active child, then casts
     * that child to ReportDetails. Any other child type throws ClassCastException.
     */
    private fun PoliceReportsRootComponent.reportDetails(): ReportDetailsComponent {
        idleUntil { (top as? PoliceReportsRootComponent.Child.Report)?.component?.stack?.active?.instance != null }
        val report = (top as PoliceReportsRootComponent.Child.Report).component
        return (report.stack.active.instance as ReportRootComponent.Child.ReportDetails).component
    }

    @After
    fun tearDown() {
        // the screens end before the backend and Koin that they reach
        lifecycle.destroy()
        if (::backend.isInitialized) backend.close()
    }

    @Test
    fun `the reports list shows the store's open incidents and creating one opens its report`() {
        val root = openPoliceReports(PoliceReportsRoute.AllReports)
        val allReports = (root.top as PoliceReportsRootComponent.Child.AllReports).component
        val list = allReports.reportListComponent
        // The reports load after resume, so the test polls until Content.
        idleUntil { list.state.value is ReportListComponent.State.Content }

        val reports = (list.state.value as ReportListComponent.State.Content).reports
        assertEquals(listOf("INC-0001", "INC-0002"), reports.map { it.number })
        // sentTo gives the bodies sent to that path. The first search body asks for non-archived
        // incidents of the single type "01".
        val search = Json.parseToJsonElement(backend.sentTo("/gk/api/incidents/search").first()).jsonObject
        assertFalse(search.getValue("isArchived").jsonPrimitive.boolean)
        assertEquals("01", search.getValue("incidentTypes").jsonArray.single().jsonPrimitive.content)

        // Creating sends a new incident and opens its report inside the flow.
        allReports.postIntent(AllReportsComponent.Intent.CreateClick)
        val details = root.reportDetails()
        idleUntil { details.state.value.reportSummary != null }

        // Exactly one create request is sent; its body carries employee id 100 and the agency
        // police.
        val created = Json.parseToJsonElement(backend.sentTo("/gk/api/incidents").single()).jsonObject
        assertEquals("100", created.getValue("employeeId").jsonPrimitive.content)
        assertEquals("police", created.getValue("governmentAgency").jsonPrimitive.content)
        val state = details.state.value
        assertEquals(created.getValue("incidentType").jsonPrimitive.content, "01")
        assertTrue(state.reportSummary?.number.orEmpty().startsWith("INC-"))
        // A new report is a draft: its data step is open for editing, its materials wait for it.
        assertEquals(ReportStepAccess.Editable, state.dataStepState.access)
        assertEquals(ReportStepAccess.Locked, state.materialsStepState.access)
        assertTrue(state.showDeleteReportBtn)
        // Creating navigates within the flow, so onBack has not run.
        assertFalse(closed)
    }

    @Test
    fun `the archive lists the archived reports and back leaves the flow`() {
        val root = openPoliceReports(PoliceReportsRoute.ArchiveReports)
        val archive = (root.top as PoliceReportsRootComponent.Child.ArchiveReports).component
        idleUntil { archive.reportListComponent.state.value is ReportListComponent.State.Content }

        val reports = (archive.reportListComponent.state.value as ReportListComponent.State.Content).reports
        // The archive route lists only INC-0003, not the open reports.
        assertEquals(listOf("INC-0003"), reports.map { it.number })

        // On the root's first screen back has nothing to pop, so onBack runs.
        root.onBackClicked()
        idleUntil { closed }
        assertTrue(closed)
    }

    @Test
    fun `the status filter still holds when the reports list comes back after a stop`() {
        val root = openPoliceReports(PoliceReportsRoute.AllReports)
        val list = (root.top as PoliceReportsRootComponent.Child.AllReports).component.reportListComponent
        idleUntil { list.state.value is ReportListComponent.State.Content }
        // The status of the second listed report, INC-0002.
        val wanted = (list.state.value as ReportListComponent.State.Content).reports[1].status

        // The user picks INC-0002's status in the status sheet and applies it.
        val filter = list.reportFilterComponent
        // Clicking the status chip opens a sheet in the filter's bottom sheet slot.
        filter.postIntent(ReportFilterComponent.Intent.FilterClick(UiReportFilterChip.Status()))
        idleUntil { filter.bottomSheetSlot.value.child != null }
        // The cast throws if the slot holds a different sheet child.
        val sheet = (filter.bottomSheetSlot.value.child!!.instance as ReportFilterComponent.Child.Status).component
        // copy keeps the rest of the current filter and replaces the selection with just the
        // wanted status; ApplyClick then filters the list.
        sheet.postIntent(FilterSelectorComponent.Intent.Update(sheet.currentFilter.value.copy(selected = setOf(wanted))))
        sheet.postIntent(FilterSelectorComponent.Intent.ApplyClick)
        idleUntil { (list.state.value as? ReportListComponent.State.Content)?.reports?.map { it.number } == listOf("INC-0002") }

        // Leaving and coming back reloads the list; the chips still show the chosen status.
        lifecycle.stop()
        lifecycle.resume()
        // Resuming sends a second search request. Waiting for the count to reach 2 makes the check
        // read the reloaded list, not the one from before the stop.
        idleUntil { backend.sentTo("/gk/api/incidents/search").size == 2 && list.state.value is ReportListComponent.State.Content }
        // The reloaded list still holds only INC-0002, so the chosen status was applied again on
        // reload.
        assertEquals(listOf("INC-0002"), (list.state.value as ReportListComponent.State.Content).reports.map { it.number })
    }

    @Test
    fun `adding two items reports both of their plus`() {
        val events = mutableListOf<AnalyticsEvent>()
        // Delegates every Analytics member to NoAnalytics except sendEvent, which records the
        // event.
        val recorder = object : Analytics by NoAnalytics {
            override fun sendEvent(event: AnalyticsEvent) { events += event }
        }
        // SignedInUser(null) supplies no user; the store is the shared E123 one.
        InventoriesAnalytics(PoliceAnalytics(recorder, CurrentStore(store), SignedInUser(null)))
            .addItemsClick(listOf(IncidentAnalyticsItem("1001"), IncidentAnalyticsItem("1002")))
        // Two items produce one event whose plu attribute joins their plus with a comma and no
        // space.
        assertEquals("1001,1002", events.single().attributes?.get("plu"))
    }

    @Test
    fun `a tap on the cusp field after the materials turn read-only reaches the disabled-field handler`() {
        ManifestProviders.install()
        // Held in mutableStateOf so that changing it recomposes CuspSection with the new readOnly
        // value.
        var readOnly by mutableStateOf(false)
        var disabledTaps = 0
        compose.setContent {
            HaloTheme {
                // The arguments are positional, and the sixth one is the lambda that counts taps
                // on the disabled field.
                CuspSection("", IncidentMaterialsComponent.PhotoSlot.Empty, readOnly, {}, {}, { disabledTaps++ }, {}, {})
            }
        }
        // The report is signed: the section turns read-only while it stays on screen.
        readOnly = true
        // Lets the read-only recomposition finish before the tap.
        compose.waitForIdle()

        compose.onNodeWithTag("Reports_TicketTextField").performClick()
        compose.waitForIdle()
        // Exactly one tap reached the disabled-field handler.
        assertEquals(1, disabledTaps)
    }
}
