/*
 * Drives the support-requests feature through its root component's stack in Robolectric and checks
 * both screen state and what reaches the backend. startApp seeds an in-memory Room database with
 * one profile and builds a TestBackend from the feature's Koin modules plus the test's own
 * bindings. openRoot then builds the root on the shared LifecycleRegistry and resumes it, so
 * startApp must come first. Each test posts intents to the active child, waits with idleUntil for
 * the state it needs, and reads the JSON bodies the app posted. tearDown destroys the lifecycle
 * before closing the backend and database.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__request_was_reterned_to_work
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__send
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.Content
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
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.infobanner.informationalBannersModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.sap.NoAnalytics
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.servicesPowers.features.exploitation.exploitationModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.supportRequestCatalogsModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.supportRequestsCommentsModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.supportRequestsCreationModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.DefaultSupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.SupportRequestsDetailsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestComplaintReason
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.supportRequestsDetailedModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.supportViewsModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/**
 * The Robolectric runner provides the Android application context that ApplicationProvider hands
 * to Room below, and the environment the compose rule renders in.
 */
@RunWith(RobolectricTestRunner::class)
class SupportRequestsTest {

    /**
     * Only the return-to-work test sets content on this rule, so that it can press the send button
     * on the rendered screen rather than post an intent.
     */
    @get:Rule
    val compose = createComposeRule()

    /** The support service and the banners of the header: the stand-in on its start data. */
    private lateinit var backend: TestBackend

    /** The bodies that the app posted to [path]. */
    private fun posted(path: String) = backend.standIn.requests.filter { it.method == "POST" && it.path == path }.map { it.body }

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own empty
     * in-memory database. The same instance is bound into Koin in startApp, so the rows the test
     * inserts are the rows the screens read.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Owned by the test rather than by a host. It stays in its initial state until openRoot
     * resumes it, and tearDown destroys it, which ends the root and every child built on it.
     */
    private val lifecycle = LifecycleRegistry()

    /**
     * Runs once at the start of each test, before openRoot, because the root's components resolve
     * their dependencies from the modules this builds. The lateinit backend is set only here.
     */
    private fun startApp() {
        ManifestProviders.install()
        // runBlocking makes the profile row exist before any screen starts. The creation test's
        // initiator error relies on this profile having no phone.
        runBlocking {
            database.profileDao().insert(
                ProfileEntity(7, "Ivan", "Ivanov", "Petrovich", "ivanov", "200", null, emptyList(), "Cashier", true, null, null, true),
            )
        }
        // The last module binds this test's database, and it binds NoTelemetry, NoAnalytics and
        // NoErrorTracking for the trace recorder, analytics and error tracker that the screens
        // inject.
        backend = TestBackend(
            databaseModule,
            errorHandlerModule,
            employeesCommonDataModule,
            attachmentCommonDataModule,
            module { includes(informationalBannersModule) },
            // The support-request modules as the SAP root's module lists them.
            exploitationModule,
            supportRequestCatalogsModule,
            supportRequestsCreationModule,
            supportRequestsDetailedModule,
            supportRequestsCommentsModule,
            supportViewsModule,
            module {
                // Hands Koin the same in-memory instance built above instead of any other Database
                // definition, so the inserted profile is visible to the feature.
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<Analytics> { NoAnalytics }
                single<ErrorTracker> { NoErrorTracking }
            },
        )
    }

    /**
     * Set only by the root's onBack callback, which fires when back is pressed while the list is
     * the only screen. The first test waits for it after popping its screens.
     */
    private var left = false

    /**
     * With deeplink null, the stack starts on the list screen, which each test reads with top
     * right away.
     */
    private fun openRoot(): DefaultSupportRequestsRootComponent {
        val root = DefaultSupportRequestsRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            deeplink = null,
            onBack = { left = true },
        )
        // The root is resumed only after it is constructed; every wait for data in the tests comes
        // after this call.
        lifecycle.resume()
        return root
    }

    /**
     * Because T is reified, the as T cast is checked at run time. If the active child is of
     * another type, the call throws ClassCastException instead of returning a wrong child.
     */
    private inline fun <reified T> DefaultSupportRequestsRootComponent.top(): T = stack.value.active.instance as T

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() {
        // The finally block closes the backend and database even if destroying the screens throws.
        // Because backend is lateinit, a test that never reached startApp would throw here
        // instead.
        try {
            lifecycle.destroy()
        } finally {
            backend.close()
            database.close()
        }
    }

    @Test
    fun `a listed request opens with its attachments, resolution and last comment, then its comments`() {
        startApp()
        val root = openRoot()
        val list = root.top<SupportRequestsRootComponent.Child.SupportRequestList>().component
        // The list is read only once its data state is Success with two loaded items. Until then
        // the ?. chain yields null and the wait goes on.
        idleUntil { (list.state.value.dataState as? SupportRequestsListComponent.State.DataState.Success)?.pagingState?.items?.size == 2 }

        // Read again after the wait. The cast and !! assume the state is still the Success seen
        // there.
        val items = (list.state.value.dataState as SupportRequestsListComponent.State.DataState.Success).pagingState!!.items
        // newest first
        assertEquals(listOf(502L, 501L), items.map { it.entityId })
        // Paired with the ids above, 502 is waiting and 501 is done, so the later clicks on 501
        // open a done request.
        assertEquals(listOf(SupportRequestStatus.Waiting, SupportRequestStatus.Done), items.map { it.status })
        // A request waiting for the user's answer is marked so.
        assertEquals(listOf(true, false), items.map { it.answerRequired })

        // Opens the done request 501. The root pushes a details screen, which the next wait sees
        // as the active child.
        list.postIntent(SupportRequestsListComponent.Intent.SupportRequestClick(entityId = 501, source = SupportRequestSource.Sap))
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestDetail }
        val details = root.top<SupportRequestsRootComponent.Child.SupportRequestDetail>().component
        // Details load after the push, so the test waits for LoadableState.Success before reading
        // its data.
        idleUntil { details.state.value.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success }

        val full = (details.state.value.uiSupportRequestDetailedFull as SupportRequestsDetailsComponent.LoadableState.Success).data
        assertEquals("Не работает касса", full.uiSupportRequestDetailed.briefDescription)
        assertEquals("Блок питания заменён", full.uiSupportRequestDetailed.resolution)
        // True for this done request; the second test uses the same request to press return to
        // work.
        assertTrue(full.uiSupportRequestDetailed.showComplaintAndReturnToWorkButton)
        // The request's own attachments and the resolution's attachments come back as two separate
        // lists, one file each.
        assertEquals(listOf("акт_71.pdf"), full.uiSupportRequestAttachmentList.map { it.name })
        assertEquals(listOf("счёт_72.pdf"), full.uiResolutionAttachmentList.map { it.name })
        // The same text shows as the only comment on the comments screen below.
        assertEquals("Мастер выехал", full.uiSupportRequestLastComment?.text)

        // Pushes a third screen, so the stack is now list, details, comments.
        details.postIntent(SupportRequestsDetailsComponent.Intent.CommentsIconClick)
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestComments }
        val commentsScreen = root.top<SupportRequestsRootComponent.Child.SupportRequestComments>().component
        // A local helper, so each read sees the latest state. A state that is not yet Success
        // gives an empty list rather than throwing.
        fun shownComments() = (commentsScreen.state.value.dataState as? SupportRequestsCommentsComponent.State.DataState.Success)
            ?.pagingState?.items.orEmpty()
        idleUntil { shownComments().isNotEmpty() }
        assertEquals(listOf("Мастер выехал"), shownComments().map { it.text })
        // A done request takes no new comments.
        assertEquals(false, commentsScreen.state.value.canCreateComments)

        // Three backs unwind the three-screen stack: comments to details, then details to list,
        // and on the list the root calls onBack, which sets left.
        root.onBackClicked()
        root.onBackClicked()
        root.onBackClicked()
        // onBack may run after the third call returns, so the test waits for left before asserting
        // it.
        idleUntil { left }
        assertTrue(left)
    }

    @Test
    fun `a done request is returned to work with the chosen reason and comment`() {
        startApp()
        val root = openRoot()
        val list = root.top<SupportRequestsRootComponent.Child.SupportRequestList>().component
        // The click carries the request id, so it is posted without waiting for the list to load.
        list.postIntent(SupportRequestsListComponent.Intent.SupportRequestClick(entityId = 501, source = SupportRequestSource.Sap))
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestDetail }
        val details = root.top<SupportRequestsRootComponent.Child.SupportRequestDetail>().component
        idleUntil { details.state.value.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success }

        // Pushes the complaint screen, as SupportRequestReturnToWork, on top of details.
        details.postIntent(SupportRequestsDetailsComponent.Intent.ReturnToWorkClick)
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestReturnToWork }
        val complaint = root.top<SupportRequestsRootComponent.Child.SupportRequestReturnToWork>().component
        complaint.postIntent(SupportRequestsComplaintComponent.Intent.ReasonSelect(UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED))
        // A reason alone leaves sending disabled, and the comment below enables it. Both asserts
        // follow their intents without a wait, so the test expects postIntent to update the state
        // at once.
        assertEquals(false, complaint.state.value.isSendButtonEnabled)
        complaint.postIntent(SupportRequestsComplaintComponent.Intent.CommentChange("Касса снова не включается"))
        assertTrue(complaint.state.value.isSendButtonEnabled)
        // sent by the screen's button, under the part's send label
        compose.setContent { HaloTheme { complaint.Content() } }
        // getString is a suspend function of Compose resources, hence runBlocking. The label comes
        // from the resource, so the test follows the resource text rather than a literal.
        val send = runBlocking { getString(Res.string.feature_support_requests_detailed__send) }
        // waitUntil polls the semantics tree for up to 60 000 ms until some node has the label,
        // and throws on timeout.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(send)).fetchSemanticsNodes().isNotEmpty() }
        // onNode expects exactly one matching node, so a second node with the same label would
        // fail the click.
        compose.onNode(hasText(send)).performClick()

        // After sending, the complaint screen is popped and details are active again.
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestDetail }
        // single fails unless exactly one body was posted to this exact path, so a repeated send
        // fails here too.
        val sent = posted("/api/support-appeals/501/return-to-work/").single()
        assertTrue(sent, sent.contains("Касса снова не включается"))
        // No files were attached, so files_ids must be present and empty; getValue throws if the
        // key is absent.
        assertTrue(sent, Json.parseToJsonElement(sent).jsonObject.getValue("files_ids").jsonArray.isEmpty())
        // The details are loaded again and tell the request is back in work.
        idleUntil { details.dialog.value.child != null }
        val told = (details.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component.message
        assertEquals(runBlocking { getString(Res.string.feature_support_requests_detailed__request_was_reterned_to_work) }, told)
    }

    @Test
    fun `a request on a theme chosen in the catalog is created once its required field is filled`() {
        startApp()
        val root = openRoot()
        val list = root.top<SupportRequestsRootComponent.Child.SupportRequestList>().component
        // The catalog's choice, as the root hands it to the list.
        list.postIntent(
            SupportRequestsListComponent.Intent.SupportRequestsCatalogResult(
                theme = UiSupportRequestsCatalogTheme(id = 40, name = "Неисправность кассы"),
                catalogLevels = listOf(UiSupportRequestsCatalogLevel(id = 12, parentId = null, name = "Оборудование", hasChild = true)),
            ),
        )
        // The catalog result alone makes the list push the creation screen. Its theme 40 and level
        // 12 reappear in the sent body as template_id and catalog_node.
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestCreation }
        // Cast to the default class; the test later reads dialogSlot from it.
        val creation = root.top<SupportRequestsRootComponent.Child.SupportRequestCreation>().component as DefaultSupportRequestsCreationComponent
        // The template for the theme loads after the push, and template stays null until it does.
        idleUntil { creation.state.value.template != null }
        // The template has one field, which is why later lines use single and fieldId 1.
        assertEquals(listOf("Номер кассы"), creation.state.value.template!!.fields.map { it.name })

        // An empty required field keeps the request from being sent.
        creation.postIntent(SupportRequestsCreationComponent.Intent.DescriptionChanged("Касса 3 не печатает чеки"))
        // Creating while the field is empty marks the field's error instead of posting.
        creation.postIntent(SupportRequestsCreationComponent.Intent.CreateClicked)
        // The wait ends when the one text field carries an error. The cast fails if the field is
        // of another kind.
        idleUntil { (creation.state.value.template!!.fields.single() as UiSupportRequestTemplateField.UiTextFieldData).error != null }
        // posted compares the path for equality, so only requests to this exact creation path are
        // counted.
        assertTrue(posted("/api/support-appeals/").isEmpty())

        // Fills the field with 3, which reaches the body twice: as the answer and inside the
        // description.
        creation.postIntent(SupportRequestsCreationComponent.Intent.FieldTextChanged(fieldId = 1, text = "3"))
        // The user's profile has no phone: one is entered, as the phone sheet hands it back.
        assertTrue(creation.state.value.initiator?.error != null)
        // With the field filled and a phone entered, the second create goes through.
        creation.postIntent(SupportRequestsCreationComponent.Intent.InitiatorAdditionalPhoneNumberChanged("+79991234567"))
        creation.postIntent(SupportRequestsCreationComponent.Intent.CreateClicked)
        // The dialog appears once creation is done, so by then the body has been posted.
        idleUntil { creation.dialogSlot.value.child != null }
        // single again requires exactly one creation request; the first, rejected attempt posted
        // nothing.
        val sent = Json.parseToJsonElement(posted("/api/support-appeals/").single()).jsonObject
        // content returns the literal text of a JSON primitive, so 40 passes whether the app sends
        // it as a number or as a string.
        assertEquals("40", sent.getValue("template_id").jsonPrimitive.content)
        assertEquals("12", sent.getValue("catalog_node").jsonPrimitive.content)
        // The description carries the field answers after the user's text.
        val description = sent.getValue("description").jsonPrimitive.content
        // With the inputs above, the description starts with the typed text and holds the field's
        // name, a dash and its answer. The description itself serves as the assertion message.
        assertTrue(description, description.startsWith("Касса 3 не печатает чеки") && "Номер кассы - 3" in description)
        assertEquals("+79991234567", sent.getValue("phone_number").jsonPrimitive.content)
        // The single answer form carries the field's answer as text; single fails if there are
        // more forms.
        val answer = sent.getValue("field_question_answer_forms").jsonArray.single().jsonObject
        assertEquals("3", answer.getValue("answers").jsonPrimitive.content)

        // The success is confirmed and the list shown again.
        (creation.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Success).buttons.first().onClick()
        // The success dialog's first button pops the creation screen, leaving the list on top
        // again.
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestList }
    }
}
