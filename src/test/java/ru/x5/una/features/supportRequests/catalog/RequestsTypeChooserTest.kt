/*
 * Drives RequestsTypeChooserViewModel directly, without Compose, against the catalog module and
 * the backend of MrmScreenRule. The Init event starts the load. The test then idles the main
 * looper in a loop until catalogs arrive, and checks their order and child flags.
 */
package ru.x5.una.features.supportRequests.catalog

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
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.RequestsTypeChooserViewModel
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEvent
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** The support requests' type chooser: the top levels of the support catalog from the backend stand-in, leaves first. */
@RunWith(RobolectricTestRunner::class)
class RequestsTypeChooserTest {

    /**
     * A single rule, since no compose rule is needed. It binds ErrorsHandler to two Koin
     * dependencies and three proxies.
     */
    @get:Rule
    val env = MrmScreenRule(errorMessageProviderModule, supportRequestCatalogsModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    /**
     * Every method called on the proxy returns null, whatever its arguments. T must be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theCatalogsTopLevelsAreOfferedLeavesFirst() {
        val viewModel = RequestsTypeChooserViewModel()

        viewModel.postUiEvent(RequestsTypeChooserUiEvent.Init)
        val deadline = System.currentTimeMillis() + 60_000
        // Idles the main looper every 20 ms for up to 60 seconds. If the deadline passes with no
        // catalogs, the assertion below fails showing the empty list rather than a timeout.
        while (viewModel.uiState.value.catalogs.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The leaf without children must come before the level that has them.
        assertEquals(
            listOf("Здание и помещения" to false, "Оборудование" to true),
            viewModel.uiState.value.catalogs.map { it.name to it.hasChild },
        )
        // Loading must also have ended, not just the list been filled.
        assertEquals(false, viewModel.uiState.value.isLoading)
    }
}
