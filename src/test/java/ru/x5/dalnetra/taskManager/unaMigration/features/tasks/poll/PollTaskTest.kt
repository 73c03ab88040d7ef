/*
 * Drives the poll task screen end to end under Robolectric, plus one direct check of the poll task
 * DAO. openPoll seeds Room with employees, a department and the user's profile, and starts Koin
 * with the poll, attachment, reassign and print modules. It then builds the root for task P-1 and
 * returns its active poll child. A Server answers the Aura and GK clients from handlers that keep
 * state and assignee in fields, and records the calls in server.sent. The Una client is a separate
 * MockEngine that returns a small PDF for any request. Tests post intents, wait on the component's
 * state and messages, and follow the root's stack to the PDF viewer and print screens.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll

import android.content.Context
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res as PollRes
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__attachment_print_message
import java.io.File
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.getString
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentScreenResult
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.features_print_attachments__print
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.printAttachmentsPresentationModule
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.printPriceTagDataModule
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.DefaultPollTasksRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.PollTasksRootComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The poll task as the task manager opens it: its root, `pollTaskModule`, in-memory Room, the Aura edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class PollTaskTest {

    /**
     * Starts in progress, so answers can be given at once; the state PATCH stores whatever state
     * the screen sends.
     */
    private var state = "progress"
    /**
     * Executor id put in assigned_to; the takeover test sets 8 before opening.
     */
    private var assignee = 7
    /**
     * Handlers keyed by HTTP method and path, each returning the response body. Submitting answers
     * returns the task unchanged, and the state PATCH answers with only the new state rather than
     * the whole task. The printers and layouts handlers serve the print screen.
     */
    private val server = Server(
        mapOf(
            "GET api/tasks/P-1/" to { _ -> poll() },
            "POST api/tasks/P-1/submit-poll-task-answers/" to { _ -> poll() },
            "PATCH api/tasks/P-1/assign/" to { call ->
                assignee = Json.parseToJsonElement(call.body).jsonObject.getValue("assigned_to").jsonPrimitive.int
                // assigned_to is read as a JSON number here; for {"assigned_to":7} assignee
                // becomes 7 and the returned poll shows it.
                poll()
            },
            "PATCH api/tasks/P-1/state/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                """{"state":"$state"}"""
            },
            "GET api/printers" to { _ -> """[{"name":"Office","defaultPrinter":true,"type":"SYSTEM","thermo":false,"markdown":false}]""" },
            "GET api/price-tags/layouts" to { _ -> """{"layouts":[{"name":"Small","layout":"SMALL"}],"savedOrDefaultLayout":{"name":"Small","layout":"SMALL"}}""" },
        )
    )

    /**
     * Rebuilt per call from state and assignee. It holds one single-choice question, id 1, with
     * choices 11 and 12, and one PDF attachment A-1 whose url ends in scheme.pdf.
     */
    private fun poll() = """{"id":"P-1","type_code":"POLL","type_name":"Опрос","type_description":"Опрос сотрудников",
        "created_at":"2026-12-15T08:00:00+03:00","updated_at":"2026-12-15T08:00:00+03:00","name":"Опрос о смене","priority":2,
        "deadline":"2026-12-15T18:00:00+03:00","short_description":"Как прошла смена","full_description":null,"state":"$state",
        "creator":8,"assigned_to":$assignee,"department":2,"instruction":null,"is_attachment_required":false,"is_commentary_required":false,
        "comments":[],"attachments":[{"id":"A-1","name":"Схема выкладки","url":"https://files.example/P-1/scheme.pdf","mime":"application/pdf"}],
        "questions":[{"id":1,"title":"Хватило ли ценников?","question_type":"single","answers":[],"attachments":[],
            "grade_low_description":"","grade_high_description":"",
            "answer_choices":[{"id":11,"title":"Да","type":"prescribed"},{"id":12,"title":"Нет","type":"prescribed"}]}]}"""

    /**
     * In-memory Room per test instance; Koin shares this instance and tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    private val lifecycle = LifecycleRegistry()
    /**
     * Set by openPoll; tests read its stack to reach the viewer and print screens it pushes.
     */
    private lateinit var root: PollTasksRootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * Seeds Room, starts Koin, builds the root for P-1 and returns the active poll child. Call it
     * once per test, since Koin is started here and only stopped in tearDown.
     */
    private fun openPoll(): PollTasksComponent {
        ManifestProviders.install()
        runBlocking {
            // Employees 7 and 8 and department 2 match assigned_to, creator and department in the
            // poll JSON; the profile below is employee 7's, with department 2 in its list.
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Касса", null)))
            database.profileDao().insert(
                ProfileEntity(7, "Ivan", "Ivanov", "", "ivanov", "200", null, listOf(2), null, true, null, null, true)
            )
        }
        startKoin {
            modules(
                databaseModule,
                attachmentCommonDataModule,
                reassignDataModule,
                pollTaskModule,
                printSettingsDataModule,
                printPriceTagDataModule,
                printAttachmentsPresentationModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    // The application context, for any definition in these modules that takes a
                    // Context.
                    single<Context> { ApplicationProvider.getApplicationContext() }
                    // the attachment's file as its download gives it, with its own type
                    single(named("UnaHttpPrivateApiClient")) {
                        // Every request on this client is answered with a body starting %PDF and a
                        // PDF content type, whatever was asked; the viewer test reads that body
                        // back from the downloaded file.
                        HttpClient(MockEngine { respond("%PDF-1.4", HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/pdf")) })
                    }
                    single<Database> { database }
                    // Current user with the WORKER role.
                    single<UserInfoStorage> { StoredUser(user().copy(role = Role.WORKER)) }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        // Task id P-1 matches the handler paths; the callbacks do nothing.
        root = DefaultPollTasksRootComponent(DefaultComponentContext(lifecycle), "P-1", onBack = {}, openEmployee = {})
        lifecycle.resume()
        // Right after resume the active child is expected to be the poll screen; any other child
        // makes this cast throw.
        return (root.stack.active.instance as PollTasksRootComponent.Child.PollTask).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a poll opens with its questions and an answered poll is sent and completed`() {
        val screen = openPoll()
        // the task's attachments are stored after it
        idleUntil { screen.state.value.questions.isNotEmpty() && screen.state.value.taskInfo != null && screen.state.value.attachments.isNotEmpty() }

        // A single-choice question is expected to map to UiQuestion.Options; another subtype fails
        // the cast.
        val question = screen.state.value.questions.single() as UiQuestion.Options
        assertEquals("Хватило ли ценников?", question.title)
        assertEquals(listOf("Да", "Нет"), question.options.map { it.title })

        // Chooses answer 11 for question 1; the count below confirms the screen took it before
        // completing.
        screen.postIntent(Intent.AnswerChange(questionId = 1, answerId = 11))
        idleUntil { screen.state.value.answeredQuestionCount == 1 }
        // Completing sends the answers and the new state; the wait below needs the handler to have
        // stored completed and the screen to turn read-only.
        screen.postIntent(Intent.CompleteClick)
        // the completed task is stored after the sent answers, whose store gives the attachment a new id
        idleUntil { state == "completed" && !screen.state.value.isEditable }

        // server.sent holds the recorded calls. The one submit body is a JSON array with a single
        // answer: question 1 with a single answer_choice 11, the choice posted above.
        val sent = Json.parseToJsonElement(server.sent.single { it.path.endsWith("submit-poll-task-answers/") }.body).jsonArray
        val answer = sent.single().jsonObject
        assertEquals(1, answer.getValue("question").jsonPrimitive.int)
        assertEquals(11, answer.getValue("answer_choices").jsonArray.single().jsonObject.getValue("answer_choice").jsonPrimitive.int)

        // the task's PDF attachment opens in the in-app viewer on its downloaded file
        screen.postIntent(Intent.AttachmentClick(screen.state.value.attachments.single().attachmentId))
        // Clicking the PDF attachment pushes the viewer child onto the root's stack.
        idleUntil { root.stack.active.instance is PollTasksRootComponent.Child.PdfViewer }
        val viewer = (root.stack.active.instance as PollTasksRootComponent.Child.PdfViewer).component.state.value
        // The title is the file name at the end of the attachment's url, not its name field.
        assertEquals("scheme.pdf", viewer.title)
        // viewer.uri is read as a file path, and its text starts with %PDF, the body the Una
        // client returned.
        assertTrue(File(viewer.uri).readText().startsWith("%PDF"))
    }

    @Test
    fun `a poll of another executor that the user answers is taken over and shows the user as its executor`() {
        // Set before opening so the first load shows employee 8 as executor.
        assignee = 8
        val screen = openPoll()
        idleUntil { screen.state.value.questions.isNotEmpty() && screen.state.value.taskInfo?.executor?.id == 8 }

        // Answering another executor's poll raises a confirmation; accepting it sends the assign
        // PATCH, and the reloaded poll shows executor 7.
        screen.postIntent(Intent.AnswerChange(questionId = 1, answerId = 11))
        idleUntil { screen.dialog.value.child != null }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        idleUntil { screen.state.value.taskInfo?.executor?.id == 7 }
    }

    @Test
    fun `a printed attachment is reported on the poll task below the print screen`() {
        val screen = openPoll()
        idleUntil { screen.state.value.attachments.isNotEmpty() }
        // Print on the attachment pushes the print screen onto the root's stack.
        screen.postIntent(Intent.PrintAttachmentClick(screen.state.value.attachments.single().attachmentId))
        // Once the print child is active it is routed back with a result naming the file and the
        // printer Office, as a finished print would be; the poll screen is then expected to post a
        // message about it.
        idleUntil { root.stack.active.instance is PollTasksRootComponent.Child.PrintAttachment }
        (root.stack.active.instance as PollTasksRootComponent.Child.PrintAttachment).component
            .route(PrintAttachmentsComponent.Route.BackWithResult(PrintAttachmentScreenResult(1, "scheme.pdf", "Office")))
        // The expected text is the poll's print message filled with the same file name and
        // printer.
        val printed = runBlocking { getString(PollRes.string.features_tasks_poll__attachment_print_message, "scheme.pdf", "Office") }
        // withTimeoutOrNull(10) stops waiting after 10 ms and yields null, whose text is null. The
        // condition is then false and idleUntil checks again instead of blocking on
        // messages.first().
        idleUntil { runBlocking { withTimeoutOrNull(10) { screen.messages.first() } }?.text == printed }
    }

    @Test
    // A tall screen, so the task footer does not lie over the options.
    @Config(qualifiers = "w411dp-h1400dp")
    fun `the poll screen draws the question and a tapped option answers it`() {
        val screen = openPoll()
        // Questions and attachments must be loaded before drawing, because the print step below
        // takes the single attachment.
        idleUntil { screen.state.value.questions.isNotEmpty() && screen.state.value.attachments.isNotEmpty() }
        // Draws the whole root, so the print screen it pushes later is drawn as well.
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitForIdle()

        compose.onNodeWithText("Хватило ли ценников?").assertExists()
        // Tapping the second option answers question 1, and its zero-based index 1 is what
        // selectedOptionIndexes holds below.
        compose.onNodeWithText("Нет").performClick()
        idleUntil { screen.state.value.answeredQuestionCount == 1 }
        val question = screen.state.value.questions.single() as UiQuestion.Options
        assertEquals(listOf(1), question.selectedOptionIndexes)

        // the attachment's print screen lists the store's printers over its print button
        screen.postIntent(Intent.PrintAttachmentClick(screen.state.value.attachments.single().attachmentId))
        // Waits up to 60 s for the printer name from GET api/printers to appear on the print
        // screen.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Office").fetchSemanticsNodes().isNotEmpty() }
        // The print button's label comes from the print feature's own string resources.
        compose.onNodeWithText(runBlocking { getString(Res.string.features_print_attachments__print) }).assertExists()
    }

    @Test
    fun `storing and deleting poll task t_1 keeps poll task tx1`() = runBlocking {
        // Runs straight on the DAO, without Koin or components; the department row is written
        // first for the tasks that name department 2.
        val dao = database.pollTaskDao()
        database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Касса", null)))
        // One timestamp serves all three date fields, and only the id differs between the two
        // rows.
        val at = LocalDateTime(2026, 12, 15, 8, 0)
        fun task(id: String) = PollTaskEntity(id, "Опрос о смене", "POLL", null, null, at, at, at, 2, "Как прошла смена", null, "progress", 8, 7, 2, null, false, false)
        dao.addOrUpdateTask(task("tx1"), emptyList(), emptyList())
        dao.addOrUpdateTask(task("t_1"), emptyList(), emptyList())
        // The two ids differ only in '_' against 'x', so a delete that let '_' match any one
        // character would remove tx1 too. The assert below requires only t_1 to be gone.
        dao.nukeCascadePollTaskById("t_1")

        // "t_1" is gone and "tx1" stays
        assertEquals(listOf("tx1"), listOf("t_1", "tx1").filter { dao.getTaskById(it).first() != null })
    }
}
