/*
 * Runs PollTaskInteractor end to end with no screen. Koin builds it from real repositories over
 * the test database and from Retrofit APIs against the rule's recorded backend. The test seeds
 * profile, employee and department rows, fetches the task, marks answers on the returned question
 * objects, and caches and submits them. It then checks the recorded request body and the task read
 * back through the interactor. Everything runs inside runBlocking on Dispatchers.IO, so each
 * suspend step finishes before the next one starts.
 */
package ru.x5.mrm.poll.domain

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import ru.x5.mrm.poll.data.PollTaskRepository
import ru.x5.mrm.poll.data.api.PollApi
import ru.x5.mrm.poll.domain.model.QuestionType
import ru.x5.mrm.testing.MrmScreenRule

/**
 * A poll task: fetched from the backend with its questions and kept; the answers chosen are cached, then submitted, and
 * the task comes back with them.
 */
@RunWith(RobolectricTestRunner::class)
class PollTaskInteractorTest {

    /**
     * Only domainModule comes from the app; every other binding the interactor needs is declared
     * in the daos module below.
     */
    @get:Rule
    val env = MrmScreenRule(domainModule).apply {
        // The poll task's parts as the app's poll module creates them.
        daos = {
            module {
                // Each DAO factory reads from the rule's database, so the separate DAO objects all
                // share the same tables.
                factory { pollTaskDao() }; factory { taskDao() }; factory { taskCommentDao() }; factory { attachmentDao() }
                factory { profileDao() }
                single<FileProvider> { FileProviderImpl(get()) }
                factory<FileDownloadApi> { get<Retrofit>().create(FileDownloadApi::class.java) }
                factory { get<Retrofit>().create(CommentsApi::class.java) }
                factory { get<Retrofit>().create(PollApi::class.java) }
                // factoryOf fills constructor parameters from the bindings above; a missing
                // binding surfaces as a Koin error at the get() call below.
                factoryOf(::PollTaskRepository)
                factoryOf(::CommentsRepository)
                factoryOf(::PollTaskInteractor)
            }
        }
    }

    @Test
    fun aPollTasksAnswersAreSubmittedAndKept() = runBlocking(Dispatchers.IO) {
        // Profile 7 belongs to department list [1], which matches employee 7 and department 1
        // inserted next.
        env.database.profileDao().insert(ProfileEntity(7, "Ivan", "Petrov", "Ivanovich", "petrov", "0007", "Clerk", listOf(1), true, null, null, true))
        // The task's executor and department, as the app keeps the store's staff.
        env.database.employeeDao().insertEmployeesSuspend(listOf(EmployeeEntity(7, "petrov", "Ivan", "Ivanovich", "Petrov", null, "0007", "Clerk", null, true)))
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
        // Resolved from the global Koin context the rule started; a factory binding yields a new
        // interactor on each get.
        val poll = GlobalContext.get().get<PollTaskInteractor>()
        poll.fetchPollTask("PT-1")
        // fetchPollTask is awaited first, so the first emission of getPollTask already holds the
        // fetched questions.
        val questions = poll.getPollTask("PT-1").first().questions
        assertEquals(listOf(QuestionType.SINGLE, QuestionType.MULTIPLE), questions.map { it.type })
        assertEquals(listOf("Yes", "No"), questions[0].answers.map { it.title })
        // "No", and "Other" with its text.
        questions[0].answers[1].isChecked = true
        // The flags are set in place on the returned objects, and the same list goes to
        // cacheAnswers and then to submitAnswers.
        questions[1].answers[1].apply { isChecked = true; textAnswer = "Kefir" }
        poll.cacheAnswers("PT-1", questions)
        poll.submitAnswers("PT-1", questions)
        // single() fails if the submit request was sent zero times or more than once.
        val sent = env.backend.calls.single { it.path == "api/tasks/PT-1/submit-poll-task-answers/" }
        assertEquals(
            """[{"question":1,"answer_choices":[{"answer_choice":12}]},{"question":2,"answer_choices":[{"answer_choice":22,"text_answer":"Kefir"}]}]""",
            sent.body
        )
        // The task as the backend answered it: the choices sent are its answers now.
        val kept = poll.getPollTask("PT-1").first().questions
        // Read back after the submit: in both questions the second answer is checked and the first
        // is not.
        assertEquals(listOf(listOf(false, true), listOf(false, true)), kept.map { q -> q.answers.map { it.isChecked } })
        // The free-text answer survives the round trip through the backend and the store.
        assertEquals("Kefir", kept[1].answers[1].textAnswer)
    }
}
