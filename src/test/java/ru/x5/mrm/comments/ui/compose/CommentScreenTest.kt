/*
 * Drives two comment view models directly, not through their UI, against the rule's recorded
 * backend. The first test posts Init, TextChanged and Send to the dialog view model. It waits on
 * the dialog's state and route listener, then reads the POST body the backend recorded. The second
 * makes the comment POST answer 500 and builds the sheet view model from a Koin scope qualified by
 * the bottom sheet type. It then collects the error stream and checks that the send button is
 * still enabled after the failure.
 */
package ru.x5.mrm.comments.ui.compose

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.comments.commentsModule
import ru.x5.mrm.comments.ui.CommentBottomSheet
import ru.x5.mrm.comments.ui.CommentStateManager
import ru.x5.mrm.comments.ui.CommentViewModel
import ru.x5.mrm.comments.ui.InitCommentData
import ru.x5.mrm.comments.ui.model.CommentUIEvent
import ru.x5.mrm.comments.ui.model.CommentUIState
import ru.x5.mrm.comments.ui.compose.model.CommentDialogRouteEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.testing.MrmScreenRule

/** The comment screen (opened by the CO and manual tasks) as its view model runs it: a new comment on a task written and sent; on the task's comment sheet, a failed send left sendable. */
@RunWith(RobolectricTestRunner::class)
class CommentScreenTest {

    @get:Rule
    val env = MrmScreenRule(commentsModule, domainModule, module {
        // The file provider and the download API are built from the rule's Retrofit, so file calls
        // go to the same recorded backend.
        factory<FileProvider> { FileProviderImpl(get()) }
        factory { get<Retrofit>().create(FileDownloadApi::class.java) }
    }).apply {
        // Only the task-comment and attachment DAOs are registered from the test database; a view
        // model that asks Koin for any other DAO will not resolve.
        daos = { module { factory { taskCommentDao() }; factory { attachmentDao() } } }
    }

    @Test
    fun aNewCommentOnATaskIsSent() {
        val routes = mutableListOf<CommentDialogRouteEvent>()
        val viewModel = CommentDialogViewModel().apply { setRouteListener { routes += it } }
        viewModel.postEvent(CommentDialogUIEvent.Init(null, UiCommentParentDataTask("CO-1", "Dairy shelf", null, null, null)))
        viewModel.postEvent(CommentDialogUIEvent.TextChanged("Shelf checked"))
        // Send is posted only after the text change has reached the state, so the send works on
        // the typed comment.
        idleUntil { viewModel.uiState.value.isCommentChanged }
        viewModel.postEvent(CommentDialogUIEvent.Send)
        idleUntil { routes.any { it is CommentDialogRouteEvent.CommentSent } }

        // single fails on zero or several matching POSTs, so this line also checks that exactly
        // one comment request went out.
        val sent = env.backend.calls.single { it.method == "POST" && it.path == "api/comments/" }.body
        // The body is the assertion message, so a failure prints what was sent; the quotes make
        // each value match as a JSON string.
        assertTrue(sent, sent.contains("\"Shelf checked\"") && sent.contains("\"CO-1\""))
        assertEquals(1, routes.count { it is CommentDialogRouteEvent.CommentSent })
    }

    @Test
    fun aCommentWhoseSendFailedOnTheTaskSheetCanBeSentAgain() {
        // Every POST to the comments path now answers 500 with an empty object.
        env.backend.on("POST api/comments/") { 500 to "{}" }
        // Dependencies fetched with scope.get() come from the definitions scoped to
        // CommentBottomSheet, as they would for the sheet itself.
        val scope = GlobalContext.get().createScope("sheet", TypeQualifier(CommentBottomSheet::class))
        val resources = GlobalContext.get().get<ResourceDelegate>()
        val viewModel = CommentViewModel(CommentStateManager(IconProviderImpl(resources), resources), scope.get(), scope.get())
        val errors = CopyOnWriteArrayList<ResultWrapper.Error>()
        // The Unconfined collector subscribes at once on this thread, before any event is posted,
        // so the error cannot be emitted unseen; the list is copy-on-write because the collector
        // appends while idleUntil reads.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.observeErrorState().collect { errors += it } }
        viewModel.postEvent(CommentUIEvent.InitData(InitCommentData("R1")))
        viewModel.postEvent(CommentUIEvent.EnterComment("Shelf checked"))
        viewModel.postEvent(CommentUIEvent.SendCommentClick)
        idleUntil { errors.isNotEmpty() }

        // The cast fails the test if the screen state is not a Data value.
        assertTrue((viewModel.observeScreenState().value as ResultWrapper.Data<CommentUIState>).value.sendCommentIsEnabled)
    }
}
