/*
 * Boots the whole ICQ survey feature through icqSurveyModule under Robolectric. Every HTTP route
 * is served by a Server fake, and each platform service it pulls from Koin is replaced by an inert
 * object. openSurvey starts Koin, builds the Decompose root for survey R-9 on a shared lifecycle
 * and resumes it; tearDown destroys that lifecycle before stopping Koin. Tests post intents to the
 * active child components, wait on their state, and then check what the root reported in results
 * and what server.sent recorded. Two mutable fields shape the fake backend for each test: reasons
 * fills the rejection list, and submitRefusals makes the submit route fail a given number of
 * times.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import android.content.Context
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.DefaultIcqArchiveComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.IcqArchiveComponent
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.IcqSurveyDetailComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.locators.IcqQuestionLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.DefaultIcqSurveyRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.IcqSurveyResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.IcqSurveyRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The ICQ survey as the task manager opens it: its root, `icqSurveyModule`, the survey backend on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class IcqSurveyTest {

    /**
     * Interpolated into the survey JSON each time the GET handler runs, so a test must set it
     * before openSurvey triggers the load.
     */
    private var reasons = "[]"
    /**
     * Decremented on every submit call, and the call is refused with a 500 while the value before
     * decrementing is above zero. Example: 1 makes the first submit fail and the second succeed.
     */
    private var submitRefusals = 0
    /**
     * The start route and the question route both describe q1 as the first and last question, so
     * Next on q1 leads straight to autosave and submit. Every handler builds its body when it is
     * called, so the field values at request time are the ones used.
     */
    private val server = Server(
        mapOf(
            "GET surveys/api/mobile/v1/surveys-by-response/R-9" to { _ ->
                """{"data":{"id":"R-9","title":"Оценка выкладки","status":"new","progressPercentage":0,
                "executor":{"id":"e1","fio":"Иванова А.","login":"ivanova@x5.ru"},"rejectionReasons":$reasons}}"""
            },
            "POST surveys/api/mobile/v1/surveys-by-response/R-9/reject" to { _ ->
                """{"data":{"responseId":"resp-1","surveyId":"R-9","status":"completed"}}"""
            },
            "POST surveys/api/mobile/v1/surveys-by-response/R-9/start" to { _ ->
                """{"data":{"responseId":"resp-1","questionId":"q1","title":"Ценники на месте?","type":"single_choice",
                "isRequired":true,"options":[{"id":"o1","text":"Да"},{"id":"o2","text":"Нет"}]}}"""
            },
            "GET surveys/api/mobile/v1/questions/q1" to { _ ->
                """{"data":{"id":"q1","title":"Ценники на месте?","type":"single_choice","isRequired":true,"progressPercentage":0,
                "options":[{"id":"o1","text":"Да"},{"id":"o2","text":"Нет"}],"navigation":{"isFirstQuestion":true,"isLastQuestion":true}}}"""
            },
            "POST surveys/api/mobile/v1/questions/q1/autosave" to { _ ->
                """{"data":{"responseId":"resp-1","savedQuestionIds":["q1"],"progressPercentage":100}}"""
            },
            "POST surveys/api/mobile/v1/surveys-by-response/R-9/submit" to { _ ->
                if (submitRefusals-- > 0) throw Server.Refuse(HttpStatusCode.InternalServerError, "down")
                """{"data":{"responseId":"resp-1","surveyId":"R-9","status":"completed"}}"""
            },
            // an archived survey's results: a photo question answered with two photos, and the photos themselves
            "GET surveys/api/mobile/v1/surveys-by-response/A-1/results" to { _ ->
                """{"data":{"surveyId":"A-1","title":"Оценка витрины","status":"completed","questions":[{"questionId":"q-photo",
                "title":"Фото витрины","type":"photo","answer":{"photoUrls":["/surveys/files/front.jpg","/surveys/files/side.jpg"]}}]}}"""
            },
            "GET surveys/files/front.jpg" to { _ -> "front" },
            "GET surveys/files/side.jpg" to { _ -> "side" },
        )
    )

    /**
     * Drives the root's components. It is resumed in openSurvey and destroyed in tearDown.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Each result the root reports through onFinished, in order; an empty list means the survey
     * has not been left yet.
     */
    private val results = mutableListOf<IcqSurveyResult>()

    @get:Rule
    val compose = createComposeRule()

    /**
     * Every token read returns null and every write is dropped.
     */
    private object NoTokens : TokensStorage {
        override suspend fun getToken(key: String): String? = null
        override suspend fun saveToken(key: String, token: String?) = Unit
        override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
        override suspend fun clear() = Unit
    }

    /**
     * Accepts every analytics call and does nothing with it.
     */
    private object NoAnalytics : Analytics {
        /**
         * Marks the override as deprecated, matching the member it overrides, which Kotlin
         * otherwise warns about.
         */
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * The only user this test knows. The storage below returns it from both its flow and
     * getOrNull.
     */
    private val user = UserInfo(
        id = 7, username = "Ivanova", employeeNumber = "100", primaryPersonNumber = "200", firstName = "Анна", lastName = "Иванова",
        middleName = null, role = null, position = null, photo = null, permissions = emptyList(), departments = emptyList(),
        orangeReferralUrl = null, commercialNetwork = "TS5",
    )

    /**
     * Must be called once per test, because a second startKoin without stopKoin fails.
     */
    private fun openSurvey(): IcqSurveyRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                icqSurveyModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPublicApiClient")) { server.client() }
                    single<TokensStorage> { NoTokens }
                    single<Context> { ApplicationProvider.getApplicationContext() }
                    single<Analytics> { NoAnalytics }
                    // A real coil ImageLoader on the application context, registered under the
                    // name the feature resolves for images.
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext<Context>()).build() }
                    // The flow starts with the user, and save and clear do nothing, so the current
                    // user never changes during a test.
                    single<UserInfoFlowStorage> {
                        object : UserInfoFlowStorage {
                            override val flow = MutableStateFlow<UserInfo?>(user)
                            override suspend fun save(userInfo: UserInfo) = Unit
                            override suspend fun getOrNull() = user
                            override suspend fun clear() = Unit
                        }
                    }
                },
            )
        }
        // onFinished appends to results. The root opens on its Detail child, which every test
        // casts to first.
        val root = DefaultIcqSurveyRootComponent(DefaultComponentContext(lifecycle), "R-9", onFinished = { results += it })
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        // The components are destroyed while Koin is still running, and only then is Koin stopped.
        lifecycle.destroy()
        stopKoin()
    }

    @Test
    fun `a survey opens, its executor starts it, answers its question and submits it`() {
        val root = openSurvey()
        val detail = (root.stack.active.instance as IcqSurveyRootComponent.Child.Detail).component
        // Waits for both the loaded survey and enabled actions before posting StartClicked.
        idleUntil { detail.state.value.survey != null && detail.state.value.actionsEnabled }
        assertEquals("Оценка выкладки", detail.state.value.survey?.title)

        detail.postIntent(IcqSurveyDetailComponent.Intent.StartClicked)
        // StartClicked moves the root's active child from Detail to Question once the start
        // request answers.
        idleUntil { root.stack.active.instance is IcqSurveyRootComponent.Child.Question }
        val question = (root.stack.active.instance as IcqSurveyRootComponent.Child.Question).component
        idleUntil { question.state.value.question != null }
        assertEquals("Ценники на месте?", question.state.value.question?.title)
        // The question's navigation marks it as last, which is why Next below submits instead of
        // loading another question.
        assertTrue(question.state.value.isLastQuestion)

        // The option is selected first, so the autosave triggered by Next carries o1.
        question.postIntent(IcqQuestionComponent.Intent.Input(QuestionInputEvent.SingleChoiceSelected("o1")))
        question.postIntent(IcqQuestionComponent.Intent.NextClicked)
        // Waits for the root's onFinished, which fires only after the submit succeeds.
        idleUntil { results.isNotEmpty() }

        assertEquals(listOf(IcqSurveyResult.Submitted), results)
        // single fails if autosave was sent zero times or more than once. Its body must hold the
        // responseId resp-1 from the start response and the chosen option o1.
        val autosave = server.sent.single { it.path.endsWith("q1/autosave") }
        assertTrue(autosave.body, autosave.body.contains("resp-1") && autosave.body.contains("o1"))
        // Submit is also tied to the response id returned by start.
        val submit = server.sent.single { it.path.endsWith("R-9/submit") }
        assertTrue(submit.body, submit.body.contains("resp-1"))
    }

    @Test
    fun `a failed submit's retry submits again, without saving the answer again`() {
        // One refusal: the first submit gets a 500 and the retry succeeds.
        submitRefusals = 1
        val root = openSurvey()
        val detail = (root.stack.active.instance as IcqSurveyRootComponent.Child.Detail).component
        idleUntil { detail.state.value.survey != null && detail.state.value.actionsEnabled }
        detail.postIntent(IcqSurveyDetailComponent.Intent.StartClicked)
        idleUntil { root.stack.active.instance is IcqSurveyRootComponent.Child.Question }
        val question = (root.stack.active.instance as IcqSurveyRootComponent.Child.Question).component
        idleUntil { question.state.value.question != null }
        question.postIntent(IcqQuestionComponent.Intent.Input(QuestionInputEvent.SingleChoiceSelected("o1")))
        question.postIntent(IcqQuestionComponent.Intent.NextClicked)
        // A refused submit leaves the Question child in place with its error dialog visible, and
        // no result is reported yet.
        idleUntil { question.state.value.isSubmitErrorDialogVisible }

        question.postIntent(IcqQuestionComponent.Intent.SubmitRetryClicked)
        idleUntil { results.isNotEmpty() }

        assertEquals(listOf(IcqSurveyResult.Submitted), results)
        // Two submits but one autosave: the retry resends only the submit and does not save the
        // answer again.
        assertEquals(2, server.sent.count { it.path.endsWith("R-9/submit") })
        assertEquals(1, server.sent.count { it.path.endsWith("q1/autosave") })
    }

    @Test
    fun `a tapped photo of an archived survey's answer opens the viewer at it, with the question's photos downloaded`() {
        // Called here only to start Koin and the fake backend; the returned root is not used.
        openSurvey()
        val routes = mutableListOf<IcqArchiveComponent.Route>()
        val archiveLifecycle = LifecycleRegistry()
        // The archive runs on its own lifecycle, and every route it emits is collected in routes.
        val archive = DefaultIcqArchiveComponent(DefaultComponentContext(archiveLifecycle), "A-1", handleRoute = { routes += it })
        archiveLifecycle.resume()
        idleUntil { archive.state.value.questions.isNotEmpty() }

        // side.jpg is the second of the question's two photoUrls.
        archive.postIntent(IcqArchiveComponent.Intent.QuestionInput("q-photo", QuestionInputEvent.OpenPhotoClicked("/surveys/files/side.jpg")))
        idleUntil { routes.isNotEmpty() }
        val opened = routes.single() as IcqArchiveComponent.Route.OpenImage
        // The index is the tapped URL's position in photoUrls: front is 0 and side is 1.
        assertEquals(1, opened.index)
        // The urls are local file paths whose contents equal the served bodies, so both photos
        // were downloaded before the route was emitted, in photoUrls order.
        assertEquals(listOf("front", "side"), opened.urls.map { java.io.File(it).readText() })
    }

    @Test
    fun `the drawn survey root shows the survey's title, and its question's exit dialog its title`() {
        val root = openSurvey()
        val detail = (root.stack.active.instance as IcqSurveyRootComponent.Child.Detail).component
        idleUntil { detail.state.value.survey != null && detail.state.value.actionsEnabled }
        // root.Content draws whichever child is active, here Detail with the survey title.
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitForIdle()
        // Polls the semantics tree for up to 60 seconds until the title appears.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Оценка выкладки")).fetchSemanticsNodes().isNotEmpty() }

        detail.postIntent(IcqSurveyDetailComponent.Intent.StartClicked)
        // The safe cast keeps the condition false, instead of throwing, while Detail is still
        // active.
        idleUntil { (root.stack.active.instance as? IcqSurveyRootComponent.Child.Question)?.component?.state?.value?.question != null }
        (root.stack.active.instance as IcqSurveyRootComponent.Child.Question).component.postIntent(IcqQuestionComponent.Intent.ExitClicked)
        // useUnmergedTree finds the dialog title's test tag even when its node is merged into a
        // parent's semantics.
        compose.waitUntil(60_000) { compose.onAllNodes(hasTestTag(IcqQuestionLocators.EXIT_DIALOG_TITLE), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a rejected survey's sheet stays shown until it has hidden, then the survey is left as rejected`() {
        // Set before openSurvey, so the first survey load already includes reason r1.
        reasons = """[{"id":"r1","name":"Нет товара"}]"""
        val root = openSurvey()
        val detail = (root.stack.active.instance as IcqSurveyRootComponent.Child.Detail).component
        idleUntil { detail.state.value.survey != null && detail.state.value.actionsEnabled }
        // Open the sheet, select r1 and confirm, in that order, as a user would.
        detail.postIntent(IcqSurveyDetailComponent.Intent.OpenRejectSheetClicked)
        detail.postIntent(IcqSurveyDetailComponent.Intent.SelectRejectReason("r1"))
        detail.postIntent(IcqSurveyDetailComponent.Intent.ConfirmRejectClicked)
        // After the reject request, the stage becomes HIDING while the sheet is still shown and no
        // result has been reported.
        idleUntil { detail.state.value.rejectStage == IcqSurveyDetailComponent.RejectStage.HIDING }
        assertTrue(detail.state.value.showRejectSheet && results.isEmpty())

        // Only after RejectSheetHidden does the root report Rejected, so leaving the survey waits
        // for the sheet to finish hiding.
        detail.postIntent(IcqSurveyDetailComponent.Intent.RejectSheetHidden)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(IcqSurveyResult.Rejected), results)
    }
}
