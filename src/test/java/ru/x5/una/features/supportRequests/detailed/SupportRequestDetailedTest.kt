/*
 * Robolectric tests for the support request detail feature. The MrmScreenRule builds a Koin graph
 * from the data modules plus a profile DAO. Each test seeds profile 7 into the test database, then
 * takes one of two paths. The first creates the view model, posts Init with a request id and polls
 * its state until it leaves Loading. The second hosts the detail screen in a navigation stack and
 * checks what is drawn and what a button opens. The profile has to be in the database before the
 * request loads, so the insert always runs first.
 */
package ru.x5.una.features.supportRequests.detailed

import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import ru.x5.una.features.attachments.common.data.attachmentsCommonDataModule
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.features.supportRequests.detailed.presentation.screen.supportRequestDetailedScreen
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
import ru.x5.una.features.supportRequests.comments.data.supportRequestCommentsDataModule
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.creation.data.supportRequestCreationDataModule
import ru.x5.una.features.supportRequests.detailed.presentation.model.UiSupportRequestDetailedFull
import ru.x5.una.features.supportRequests.detailed.presentation.screen.SupportRequestDetailedViewModel
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.LoadableState
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiEvent
import ru.x5.una.provides.file.fileProviderModule
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** A support request opened from the list: its details, people, attachments (downloaded) and last comment from the support service. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestDetailedTest {

    /**
     * Order 0 makes JUnit apply this rule before the compose rule. ErrorsHandlerImpl gets its
     * first two arguments from Koin and the last three from unused() proxies. The daos lambda adds
     * a profileDao factory so that the data modules can resolve it from the test database.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(
        errorMessageProviderModule, fileProviderModule, profileDataModule, supportRequestCreationDataModule,
        supportRequestCommentsDataModule, supportRequestsDetailedModule, attachmentsCommonDataModule,
        module { single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) } },
    ).apply { daos = { module { factory { profileDao() } } } }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Builds a JDK dynamic proxy for T, so T must be an interface; every method called on it
     * returns null without doing anything.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Returns the view model's settled state for the request id, which is either Success or Error,
     * never Loading.
     */
    private fun open(id: Long): LoadableState<UiSupportRequestDetailedFull> {
        // The insert finishes inside runBlocking before the view model exists, so the profile is
        // already stored when Init starts loading.
        runBlocking {
            env.database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "", "ivanov", "100", null, emptyList(), true, null, null, true)
            )
        }
        val viewModel = SupportRequestDetailedViewModel()
        viewModel.postUiEvent(SupportRequestDetailedUiEvent.Init(id))
        // idleUntil keeps checking the predicate, so this waits for the first state that is not
        // Loading, whether it is a success or a failure.
        idleUntil { viewModel.uiState.value.uiSupportRequestDetailedFull != LoadableState.Loading }
        return viewModel.uiState.value.uiSupportRequestDetailedFull
    }

    @Test
    fun aDoneRequestShowsItsDetailsFilesAndLastComment() {
        // If the load failed, the cast throws ClassCastException, and the test fails there rather
        // than at an assertion.
        val full = (open(501) as LoadableState.Success<UiSupportRequestDetailedFull>).data

        val request = full.uiSupportRequestDetailed
        // Comparing two pairs checks the description and the Done status in one assertion.
        assertEquals("Не работает касса" to SupportRequestStatus.Done, request.briefDescription to request.status)
        assertEquals("Блок питания заменён", request.resolution)
        assertEquals(Triple("Пётр", "Петров", "+79990000000"), Triple(request.contact?.firstName, request.contact?.lastName, request.contact?.phoneNumber))
        assertEquals("ivanov", request.creator?.username)
        assertTrue(request.showComplaintAndReturnToWorkButton)
        assertEquals(listOf("акт.pdf"), full.uiSupportRequestAttachmentList.map { it.name })
        assertEquals(listOf("счёт.pdf"), full.uiResolutionAttachmentList.map { it.name })
        // The resolution attachment must already be downloaded to a local, non-empty file; if path
        // is null, the !! throws.
        assertTrue(File(full.uiResolutionAttachmentList.single().path!!).length() > 0)
        assertEquals("Мастер выехал", full.uiSupportRequestLastComment?.text)
    }

    @Test
    fun theDetailsScreenShowsTheRequestAndOpensTheComplaint() {
        // This test never calls open(), so it seeds the same profile itself before the screen
        // composes.
        runBlocking {
            env.database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "", "ivanov", "100", null, emptyList(), true, null, null, true)
            )
        }
        // NodeTransition.None removes transition animation, so the screen's content is drawn as
        // soon as it loads.
        compose.setContent { StackNavigationHost(initialNode = supportRequestDetailedScreen(501), defaultTransition = NodeTransition.None) }

        // Waits up to 60 s for the request's title, which appears only after loading ends; the
        // assertions below rely on that.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Не работает касса")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Мастер выехал").assertExists()
        compose.onNodeWithText("+79990000000").assertExists()
        // The button label is read from the feature's string resource through env.context, so the
        // test follows whatever text the resource holds.
        compose.onNodeWithText(env.context.getString(R.string.feature_support_requests_detailed__complaint_return_to_work_action)).performClick()
        compose.waitUntil(60_000) {
            // Once the complaint action is tapped, the reason option has to show up within 60 s.
            compose.onAllNodes(hasText(env.context.getString(R.string.feature_support_requests_detailed__reason_problem_not_solved))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aRequestTheServiceDoesNotKnowShowsTheError() {
        // Request 999 has to end in Error and not stay in Loading, because open() returns only
        // after Loading is left.
        assertTrue(open(999) is LoadableState.Error)
    }
}
