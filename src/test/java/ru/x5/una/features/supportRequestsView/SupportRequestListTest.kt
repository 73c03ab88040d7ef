package ru.x5.una.features.supportrequestsview

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    @get:Rule
    val env = MrmScreenRule(errorMessageProviderModule, portalsDataModule, supportRequestsViewModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    }).apply { daos = { module { factory { portalDao() } } } }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun SupportRequestListViewModel.awaitItems(count: Int): List<UiSupportRequestItem> {
        val deadline = System.currentTimeMillis() + 10_000
        fun items() = (uiState.value.dataState as? SupportRequestListUiState.DataState.Success)?.pagingState?.items?.toList()
        while ((items()?.size != count) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return items().orEmpty()
    }

    @Test
    fun theRequestsAreListedNewestFirstWithTheAnswerTheyAwait() {
        val viewModel = SupportRequestListViewModel()

        viewModel.postUiEvent(SupportRequestListUiEvent.Init)

        val items = viewModel.awaitItems(2)
        assertEquals(
            listOf(
                Triple(502L, SupportRequestStatus.Waiting, true),
                Triple(501L, SupportRequestStatus.Done, false),
            ),
            items.map { Triple(it.entityId, it.status, it.answerRequired) },
        )
        assertEquals("Нет света в торговом зале", items.first().subject)
        val asked = env.backend.calls.first { "support-appeals" in it.path }
        assertEquals("Инициатор", java.net.URLDecoder.decode(asked.query!!.substringAfter("relation=").substringBefore("&"), "UTF-8"))
    }

    @Test
    fun aStatusFilterAsksOnlyForThoseRequests() {
        val viewModel = SupportRequestListViewModel()
        viewModel.postUiEvent(SupportRequestListUiEvent.Init)
        viewModel.awaitItems(2)

        viewModel.postUiEvent(SupportRequestListUiEvent.Refresh(SupportRequestFilter(status = SupportRequestFilterByStatus.WAITING)))

        assertEquals(listOf(502L), viewModel.awaitItems(1).map { it.entityId })
    }
}
