/*
 * Tests the employee's support request list in two ways. Some tests drive
 * SupportRequestListViewModel directly: they post Init or Refresh events and poll the paged items
 * in a Success state. One test renders the list screen and taps through into the request creation
 * flow. env.backend.calls records the requests the code made, so one test checks the relation
 * query parameter that was sent. Every check waits for a state or node first, because loading is
 * asynchronous.
 */
package ru.x5.una.features.supportrequestsview

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.supportRequests.catalog.supportRequestCatalogsModule
import ru.x5.una.features.supportRequests.creation.supportRequestCreationModule
import ru.x5.una.features.supportrequestsview.presentation.mySupportRequestsListScreen
import ru.x5.una.provides.file.fileProviderModule
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.portals.data.portalsDataModule
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilterByStatus
import ru.x5.una.features.supportrequestsview.presentation.SupportRequestListViewModel
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEvent
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiState
import ru.x5.una.features.supportrequestsview.presentation.model.UiSupportRequestItem
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** The employee's support requests: pages of the support service (the backend stand-in's appeals), newest first. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestListTest {

    /**
     * Registers portalDao and profileDao factories from the test database for the catalog and
     * creation modules. ErrorsHandlerImpl gets three do-nothing proxies, as in the detail test.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(
        errorMessageProviderModule, portalsDataModule, supportRequestsViewModule, supportRequestCatalogsModule,
        fileProviderModule, supportRequestCreationModule,
        module { single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) } },
    ).apply { daos = { module { factory { portalDao() }; factory { profileDao() } } } }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * A dynamic proxy for interface T whose every method returns null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Waits until the Success state holds exactly count items and returns them. A non-Success
     * state, or a missing paging state, gives null, so the wait continues.
     */
    private fun SupportRequestListViewModel.awaitItems(count: Int): List<UiSupportRequestItem> {
        // A local function so that each poll reads the current uiState value again instead of a
        // captured snapshot.
        fun items() = (uiState.value.dataState as? SupportRequestListUiState.DataState.Success)?.pagingState?.items?.toList()
        idleUntil { items()?.size == count }
        return items().orEmpty()
    }

    @Test
    fun theRequestsAreListedNewestFirstWithTheAnswerTheyAwait() {
        val viewModel = SupportRequestListViewModel()

        viewModel.postUiEvent(SupportRequestListUiEvent.Init)

        val items = viewModel.awaitItems(2)
        // 502 comes before 501, which is newest first. Only the Waiting request has answerRequired
        // set to true.
        assertEquals(
            listOf(
                Triple(502L, SupportRequestStatus.Waiting, true),
                Triple(501L, SupportRequestStatus.Done, false),
            ),
            items.map { Triple(it.entityId, it.status, it.answerRequired) },
        )
        assertEquals("Нет света в торговом зале", items.first().subject)
        // Takes the first recorded backend call whose path contains support-appeals.
        val asked = env.backend.calls.first { "support-appeals" in it.path }
        // Cuts the relation parameter's value out of the raw query, up to the next &, and
        // URL-decodes it as UTF-8. It throws if no query was sent.
        assertEquals("Инициатор", java.net.URLDecoder.decode(asked.query!!.substringAfter("relation=").substringBefore("&"), "UTF-8"))
    }

    @Test
    fun aStatusFilterAsksOnlyForThoseRequests() {
        val viewModel = SupportRequestListViewModel()
        viewModel.postUiEvent(SupportRequestListUiEvent.Init)
        // Waits for the first load before refreshing, so the drop from 2 items to 1 comes from the
        // filter and not from a load still running.
        viewModel.awaitItems(2)

        viewModel.postUiEvent(SupportRequestListUiEvent.Refresh(SupportRequestFilter(status = SupportRequestFilterByStatus.WAITING)))

        // Only 502 has the Waiting status, so the filtered page must hold just that id.
        assertEquals(listOf(502L), viewModel.awaitItems(1).map { it.entityId })
    }

    /**
     * Waits for the text to appear and then clicks it. onNodeWithText fails if several nodes
     * match.
     */
    private fun tap(text: String) {
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun theListScreenShowsTheRequestsAndItsNewRequestOpensTheThemesForm() {
        // The profile's email and phone are what the creation form later shows for the initiator.
        runBlocking {
            env.database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "", "ivanov@store.example", "100", "Директор", emptyList(), true, null, "+79991112233", true)
            )
        }
        compose.setContent { StackNavigationHost(initialNode = mySupportRequestsListScreen(), defaultTransition = NodeTransition.None) }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Нет света в торговом зале")).fetchSemanticsNodes().isNotEmpty() }
        // The list shows the request's id as its own text node.
        compose.onNodeWithText("502").assertExists()

        // the new request's button (the bottom bar's only one) opens the support catalog
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        // The catalog's group is chosen first, then the theme inside it; each tap waits for its
        // text.
        tap("Оборудование")
        tap("Кассовое оборудование")

        // the theme taken opens its form, the employee as initiator
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Номер кассы", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The form title for the chosen theme.
        compose.onNodeWithText("Неисправность кассы").assertExists()
        // Scrolls the form's first scrollable container until a node holding the email is
        // composed. Without this, the field may lie below the visible area and not exist yet.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("ivanov@store.example", substring = true))
        compose.onNodeWithText("ivanov@store.example", substring = true).assertExists()
    }
}
