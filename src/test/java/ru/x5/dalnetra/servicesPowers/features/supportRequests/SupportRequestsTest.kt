package ru.x5.dalnetra.servicesPowers.features.supportRequests

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__request_was_reterned_to_work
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
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.infobanner.informationalBannersModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.sap.FakeBackend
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

@RunWith(RobolectricTestRunner::class)
class SupportRequestsTest {

    /** The SAP support service answers with its payload as JSON text in a wrapper's value. */
    private fun wrapped(value: String) = buildJsonObject {
        put("value", JsonPrimitive(value))
        put("token", JsonNull)
        put("statusCode", JsonPrimitive(200))
        put("needUpdate", JsonPrimitive(false))
    }.toString()

    private fun appeal(id: Long, status: String, subject: String, suspendReason: String? = null) =
        """{"entityId":$id,"createDate":"2025-06-0${id % 9}T10:15:00.000Z","sla":"2025-06-20T18:00:00.000Z",
            "status":"$status","subject":"$subject","closureCode":null,
            "suspendReason":${suspendReason?.let { "\"$it\"" } ?: "null"}}"""

    private val appeals = """{"content":[${appeal(501, "Выполнено", "Не работает касса")},
        ${appeal(502, "Ожидание", "Нет света в зале", suspendReason = "Уточнение информации")}],
        "pageable":{"pageNumber":0,"pageSize":20},"last":true,"size":20,"first":true,"empty":false,"totalElements":2}"""

    private val appeal501 = """{"id":501,"briefDescription":"Не работает касса","status":"Выполнено","closureCode":"Решено",
        "registrationTime":1748772900000,"slaDate":1750442400000,"description":"Касса 3 не включается","commentCount":1,
        "suspendReason":null,"resolution":"Блок питания заменён",
        "contact":{"id":1,"accountId":11,"name":"Петров Пётр","phoneNumber":"+79990000000"},
        "client":{"id":2,"displayName":"Пятёрочка E123"},"creator":{"id":7,"firstName":"Ivan","lastName":"Ivanov","username":"ivanov"},
        "subscribersViews":[],"disableComplaintAndReturnToWork":false}"""

    private val comments = """{"content":[{"id":31,"text":"Мастер выехал","createTimestamp":1748776500000,"type":"PUBLIC",
        "files":[]}],"pageable":{"pageNumber":0,"pageSize":20},"totalElements":1,"totalPages":1,"last":true,"first":true,
        "empty":false,"size":20}"""

    /** The template of a theme: one required text field, the description asked for. */
    private val template40 = """{"id":40,"name":"Неисправность кассы","parentId":12,"needDescription":true,"appealRoutingSystem":"SAP",
        "template":{"id":40,"name":"Неисправность кассы","fields":[{"id":1,"name":"Номер кассы","type":"TEXT","typeId":1,"required":true}]}}"""

    private val backend = FakeBackend(
        routes = mapOf(
            "GET api/support-appeals/501/attachments" to { _ ->
                HttpStatusCode.OK to wrapped("""[{"id":71,"fileName":"акт.pdf","isSolution":false},{"id":72,"fileName":"счёт.pdf","isSolution":true}]""")
            },
            "GET api/support-appeals/501" to { _ -> HttpStatusCode.OK to wrapped(appeal501) },
            "GET api/support-appeals" to { _ -> HttpStatusCode.OK to wrapped(appeals) },
            "GET api/support-comments" to { _ -> HttpStatusCode.OK to wrapped(comments) },
            "POST api/support-appeals/501/return-to-work" to { _ -> HttpStatusCode.OK to "{}" },
            "GET api/support-templates/40" to { _ -> HttpStatusCode.OK to wrapped(template40) },
            "POST api/support-appeals" to { _ -> HttpStatusCode.OK to """{"value":"900"}""" },
        ),
        files = mapOf(
            "api/support-attachments/71/download" to ("акт.pdf" to "%PDF-1.4 act".toByteArray()),
            "api/support-attachments/72/download" to ("счёт.pdf" to "%PDF-1.4 bill".toByteArray()),
        ),
    )

    /** The banner service of the header: no banners. */
    private val bannerBackend = FakeBackend(mapOf("GET api/info-banners" to { _ -> HttpStatusCode.OK to "[]" }))

    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    private val lifecycle = LifecycleRegistry()

    private fun startApp() {
        ManifestProviders.install()
        runBlocking {
            database.profileDao().insert(
                ProfileEntity(7, "Ivan", "Ivanov", "Petrovich", "ivanov", "200", null, emptyList(), "Cashier", true, null, null, true),
            )
        }
        startKoin {
            modules(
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
                    single<Database> { database }
                    single<Context> { ApplicationProvider.getApplicationContext() }
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    single(named("UnaHttpPrivateApiClient")) { bannerBackend.client }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<Analytics> { NoAnalytics }
                    single<ErrorTracker> { NoErrorTracking }
                },
            )
        }
    }

    private var left = false

    private fun openRoot(): DefaultSupportRequestsRootComponent {
        val root = DefaultSupportRequestsRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            deeplink = null,
            onBack = { left = true },
        )
        lifecycle.resume()
        return root
    }

    private inline fun <reified T> DefaultSupportRequestsRootComponent.top(): T = stack.value.active.instance as T

    @After
    fun tearDown() {
        try {
            lifecycle.destroy()
        } finally {
            stopKoin()
            database.close()
        }
    }

    @Test
    fun `a listed request opens with its attachments, resolution and last comment, then its comments`() {
        startApp()
        val root = openRoot()
        val list = root.top<SupportRequestsRootComponent.Child.SupportRequestList>().component
        idleUntil { (list.state.value.dataState as? SupportRequestsListComponent.State.DataState.Success)?.pagingState?.items?.size == 2 }

        val items = (list.state.value.dataState as SupportRequestsListComponent.State.DataState.Success).pagingState!!.items
        assertEquals(listOf(501L, 502L), items.map { it.entityId })
        assertEquals(listOf(SupportRequestStatus.Done, SupportRequestStatus.Waiting), items.map { it.status })
        // A request waiting for the user's answer is marked so.
        assertEquals(listOf(false, true), items.map { it.answerRequired })

        list.postIntent(SupportRequestsListComponent.Intent.SupportRequestClick(entityId = 501, source = SupportRequestSource.Sap))
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestDetail }
        val details = root.top<SupportRequestsRootComponent.Child.SupportRequestDetail>().component
        idleUntil { details.state.value.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success }

        val full = (details.state.value.uiSupportRequestDetailedFull as SupportRequestsDetailsComponent.LoadableState.Success).data
        assertEquals("Не работает касса", full.uiSupportRequestDetailed.briefDescription)
        assertEquals("Блок питания заменён", full.uiSupportRequestDetailed.resolution)
        assertTrue(full.uiSupportRequestDetailed.showComplaintAndReturnToWorkButton)
        assertEquals(listOf("акт_71.pdf"), full.uiSupportRequestAttachmentList.map { it.name })
        assertEquals(listOf("счёт_72.pdf"), full.uiResolutionAttachmentList.map { it.name })
        assertEquals("Мастер выехал", full.uiSupportRequestLastComment?.text)

        details.postIntent(SupportRequestsDetailsComponent.Intent.CommentsIconClick)
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestComments }
        val commentsScreen = root.top<SupportRequestsRootComponent.Child.SupportRequestComments>().component
        fun shownComments() = (commentsScreen.state.value.dataState as? SupportRequestsCommentsComponent.State.DataState.Success)
            ?.pagingState?.items.orEmpty()
        idleUntil { shownComments().isNotEmpty() }
        assertEquals(listOf("Мастер выехал"), shownComments().map { it.text })
        // A done request takes no new comments.
        assertEquals(false, commentsScreen.state.value.canCreateComments)

        root.onBackClicked()
        root.onBackClicked()
        root.onBackClicked()
        idleUntil { left }
        assertTrue(left)
    }

    @Test
    fun `a done request is returned to work with the chosen reason and comment`() {
        startApp()
        val root = openRoot()
        val list = root.top<SupportRequestsRootComponent.Child.SupportRequestList>().component
        list.postIntent(SupportRequestsListComponent.Intent.SupportRequestClick(entityId = 501, source = SupportRequestSource.Sap))
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestDetail }
        val details = root.top<SupportRequestsRootComponent.Child.SupportRequestDetail>().component
        idleUntil { details.state.value.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success }

        details.postIntent(SupportRequestsDetailsComponent.Intent.ReturnToWorkClick)
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestReturnToWork }
        val complaint = root.top<SupportRequestsRootComponent.Child.SupportRequestReturnToWork>().component
        complaint.postIntent(SupportRequestsComplaintComponent.Intent.ReasonSelect(UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED))
        assertEquals(false, complaint.state.value.isSendButtonEnabled)
        complaint.postIntent(SupportRequestsComplaintComponent.Intent.CommentChange("Касса снова не включается"))
        assertTrue(complaint.state.value.isSendButtonEnabled)
        complaint.postIntent(SupportRequestsComplaintComponent.Intent.SendClick)

        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestDetail }
        val sent = backend.requests(HttpMethod.Post, "api/support-appeals/501/return-to-work/").single()
        assertTrue(sent.body, sent.body.contains("Касса снова не включается"))
        assertTrue(sent.body, sent.body.contains("\"files_ids\":[]"))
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
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestCreation }
        val creation = root.top<SupportRequestsRootComponent.Child.SupportRequestCreation>().component as DefaultSupportRequestsCreationComponent
        idleUntil { creation.state.value.template != null }
        assertEquals(listOf("Номер кассы"), creation.state.value.template!!.fields.map { it.name })

        // An empty required field keeps the request from being sent.
        creation.postIntent(SupportRequestsCreationComponent.Intent.DescriptionChanged("Касса 3 не печатает чеки"))
        creation.postIntent(SupportRequestsCreationComponent.Intent.CreateClicked)
        idleUntil { (creation.state.value.template!!.fields.single() as UiSupportRequestTemplateField.UiTextFieldData).error != null }
        assertTrue(backend.requests(HttpMethod.Post, "api/support-appeals/").isEmpty())

        creation.postIntent(SupportRequestsCreationComponent.Intent.FieldTextChanged(fieldId = 1, text = "3"))
        // The user's profile has no phone: one is entered, as the phone sheet hands it back.
        assertTrue(creation.state.value.initiator?.error != null)
        creation.postIntent(SupportRequestsCreationComponent.Intent.InitiatorAdditionalPhoneNumberChanged("+79991234567"))
        creation.postIntent(SupportRequestsCreationComponent.Intent.CreateClicked)
        idleUntil { creation.dialogSlot.value.child != null }
        val sent = Json.parseToJsonElement(backend.requests(HttpMethod.Post, "api/support-appeals/").single().body).jsonObject
        assertEquals("40", sent.getValue("template_id").jsonPrimitive.content)
        assertEquals("12", sent.getValue("catalog_node").jsonPrimitive.content)
        // The description carries the field answers after the user's text.
        val description = sent.getValue("description").jsonPrimitive.content
        assertTrue(description, description.startsWith("Касса 3 не печатает чеки") && "Номер кассы - 3" in description)
        assertEquals("+79991234567", sent.getValue("phone_number").jsonPrimitive.content)
        val answer = sent.getValue("field_question_answer_forms").jsonArray.single().jsonObject
        assertEquals("3", answer.getValue("answers").jsonPrimitive.content)

        // The success is confirmed and the list shown again.
        (creation.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Success).buttons.first().onClick()
        idleUntil { root.stack.value.active.instance is SupportRequestsRootComponent.Child.SupportRequestList }
    }
}
