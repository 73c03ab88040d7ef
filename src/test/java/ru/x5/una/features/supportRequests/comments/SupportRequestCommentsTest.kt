/*
 * Tests the support request comments feature through its screen and its view model, against the
 * backend and database that MrmScreenRule provides. The screen test composes the comments screen
 * for request 502 and waits for its comment and input. The view model tests post UiEvents, then
 * wait through awaitTexts or idleUntil for the state, or the backend's recorded calls, to change.
 * Sent comments and attachments are checked by the JSON bodies the backend received.
 */
package ru.x5.una.features.supportRequests.comments

import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.supportRequests.comments.presentation.R
import ru.x5.una.features.supportRequests.comments.presentation.screen.supportRequestsCommentsScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.employees.profile.data.profileDataModule
import ru.x5.una.features.supportRequests.comments.presentation.screen.SupportRequestsCommentsViewModel
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiEvent
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiState
import ru.x5.una.features.supportRequests.creation.data.supportRequestCreationDataModule
import ru.x5.una.features.supportRequests.creation.supportRequestCommentsModule
import ru.x5.una.provides.file.fileProviderModule
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** A support request's comments: the support service's comments of the request, and a comment the employee sends. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestCommentsTest {

    /**
     * Outer rule. daos adds a Koin factory for profileDao(), and the tests write to the profile
     * table through env.database.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(
        errorMessageProviderModule, fileProviderModule, profileDataModule, supportRequestCreationDataModule, supportRequestCommentsModule,
        module { single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) } },
    ).apply { daos = { module { factory { profileDao() } } } }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Every method called on the proxy returns null, whatever its arguments. T must be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun SupportRequestsCommentsViewModel.awaitTexts(count: Int): List<String?> {
        // Null unless the data state is Success; an item's text may itself be null.
        fun texts() = (uiState.value.dataState as? CommentsUiState.DataState.Success)?.pagingState?.items?.map { it.text }
        // Waits for the exact count and for loading to end, so a list caught in the middle of a
        // refresh is not returned.
        idleUntil { texts()?.size == count && !uiState.value.isLoading }
        // If the wait timed out without a Success state, orEmpty returns an empty list, which
        // makes the caller's assertion fail.
        return texts().orEmpty()
    }

    @Test
    fun theCommentsScreenShowsTheRequestsCommentsAndItsInput() {
        compose.setContent {
            // Request 502 with comment creation allowed, as the first node of the navigation host.
            StackNavigationHost(initialNode = supportRequestsCommentsScreen(502, canCreateComments = true), defaultTransition = NodeTransition.None)
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Уточните, какие лампы не горят")).fetchSemanticsNodes().isNotEmpty() }
        // With canCreateComments set to true, the add-comment text must be on screen.
        compose.onNodeWithText(env.context.getString(R.string.features_support_request_comments__add_comment)).assertExists()
    }

    @Test
    fun theRequestsCommentsAreShownAndASentCommentJoinsThem() {
        // insert is a suspend call, so runBlocking waits until the profile row exists before the
        // view model is created.
        runBlocking {
            env.database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "", "ivanov", "100", null, emptyList(), true, null, null, true)
            )
        }
        val viewModel = SupportRequestsCommentsViewModel()
        viewModel.postUiEvent(CommentsUiEvent.Init(supportRequestId = 502, canCreateComments = true))

        assertEquals(listOf("Уточните, какие лампы не горят"), viewModel.awaitTexts(1))
        assertTrue(viewModel.uiState.value.canCreateComments)

        viewModel.postUiEvent(CommentsUiEvent.SendCommentClicked("Не горят лампы у входа"))

        // Compared as sets because the test does not fix where the new comment lands in the list.
        // commentsCount must also be 2.
        assertEquals(setOf("Уточните, какие лампы не горят", "Не горят лампы у входа"), viewModel.awaitTexts(2).toSet())
        // single fails if the comment was posted more than once or not at all.
        val sent = env.backend.calls.single { it.method == "POST" && "support-comments" in it.path }
        // The body doubles as the failure message. entity_id ties the comment to request 502, and
        // files_ids is empty because no photo was attached.
        assertTrue(sent.body, "\"entity_id\":502" in sent.body && "\"files_ids\":[]" in sent.body)
        assertEquals(2, viewModel.uiState.value.commentsCount)
    }

    /** A photo whose file has no extension (so no known MIME type) goes up as a generic binary data URI, not as "data:null". */
    @Test
    fun aPhotoWithoutAKnownTypeIsUploadedAsBinaryData() {
        // The file has no extension and three arbitrary bytes; only the missing type matters, not
        // the content.
        val photo = File(env.context.cacheDir, "photo_502").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val viewModel = SupportRequestsCommentsViewModel()
        viewModel.postUiEvent(CommentsUiEvent.Init(supportRequestId = 502, canCreateComments = true))
        viewModel.awaitTexts(1)

        viewModel.postUiEvent(CommentsUiEvent.AddedPhotos(listOf(photo.path)))
        // The photo must be in newAttachments before sending, or it would not be part of the
        // comment.
        idleUntil { viewModel.uiState.value.newAttachments.size == 1 }
        viewModel.postUiEvent(CommentsUiEvent.SendCommentClicked("Фото витрины"))

        // Waits only for the upload request; the comment's own POST is not checked here.
        idleUntil { env.backend.calls.any { it.method == "POST" && "support-attachments" in it.path } }
        val upload = env.backend.calls.first { it.method == "POST" && "support-attachments" in it.path }
        assertTrue(upload.body, "\"file_base64\":\"data:application/octet-stream;base64," in upload.body)
    }
}
