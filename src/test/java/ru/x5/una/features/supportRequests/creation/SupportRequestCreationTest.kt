/*
 * Drives SupportRequestCreationViewModel through Init with a theme and its catalog level, then
 * checks the form and initiator it loads and the validation it applies on sending. Each test
 * inserts a profile row first. Because the view model works asynchronously, the tests idle the
 * main looper in 20 ms steps, for up to 60 seconds, between events. That way each event sees the
 * state left by the one before. The second test adds its own theme to the backend's data, so that
 * the form has a single optional date-time range field.
 */
package ru.x5.una.features.supportRequests.creation

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.una.features.supportRequests.creation.presentation.screen.SupportRequestCreationViewModel
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent
import ru.x5.una.provides.file.fileProviderModule
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** A new support request on a theme from the catalog: the theme's form from the support service and the employee as its initiator. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestCreationTest {

    /**
     * A single rule, since no compose rule is needed. daos adds a Koin factory for profileDao(),
     * and ErrorsHandler is bound to two Koin dependencies and three proxies.
     */
    @get:Rule
    val env = MrmScreenRule(
        errorMessageProviderModule, fileProviderModule, supportRequestCreationModule,
        module { single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) } },
    ).apply { daos = { module { factory { profileDao() } } } }

    /**
     * Every method called on the proxy returns null, whatever its arguments. T must be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theThemesFormOpensWithTheEmployeeAsInitiator() {
        // runBlocking waits for the suspend insert, so the profile row exists before the view
        // model is created.
        runBlocking {
            env.database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "", "ivanov@store.example", "100", "Директор", emptyList(), true, null, "+79991112233", true)
            )
        }
        val viewModel = SupportRequestCreationViewModel()

        // Passes theme 40 with parent 12, and level 12 as the only level passed through.
        viewModel.postUiEvent(
            SupportRequestsCreationUiEvent.Init(
                UiSupportRequestsCatalogTheme(40, 12, "Неисправность кассы"),
                listOf(UiSupportRequestsCatalogLevel(12, null, "Кассовое оборудование", false)),
            )
        )
        val deadline = System.currentTimeMillis() + 60_000
        // Both conditions are checked because isLoading alone could be false before the load has
        // begun, while template is still null.
        while ((viewModel.uiState.value.isLoading || viewModel.uiState.value.template == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertEquals("Неисправность кассы", state.template?.name)
        assertEquals(
            listOf("Номер кассы" to true),
            state.template?.fields?.map { (it as UiSupportRequestTemplateField.UiTextFieldData).let { field -> field.name to field.required } },
        )
        assertEquals(Triple("Иван", "Иванов", "ivanov"), Triple(state.initiator?.firstName, state.initiator?.lastName, state.initiator?.username))
        // The create button must be enabled right after loading, while the required field is still
        // empty.
        assertTrue(state.creationButtonEnabled)
        assertEquals(null, state.loadingError)
    }

    /** An optional date-time range whose start is after its end is refused on sending, as a required one is. */
    @Test
    fun anOptionalRangeEndingBeforeItStartsIsNotSent() {
        runBlocking {
            env.database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "", "ivanov@store.example", "100", "Директор", emptyList(), true, null, "+79991112233", true)
            )
        }
        // Adds theme 43 under level 12 to the records served for support-templates. Its template
        // has one optional DATE_RANG field with id 5, which the range events below address.
        env.backend.standIn.data.add(
            "support-templates",
            Json.parseToJsonElement(
                """{"id": 43, "name": "Простой кассы", "parentId": 12, "parentName": "Кассовое оборудование", "needDescription": false, "appealRoutingSystem": "SAP",
                   "template": {"id": 43, "name": "Простой кассы", "fields": [{"id": 5, "name": "Период простоя", "type": "DATE_RANG", "typeId": 9, "required": false}]}}"""
            ).jsonObject,
        )
        val viewModel = SupportRequestCreationViewModel()
        // A local waiter: it idles the main looper every 20 ms until done returns true or 60
        // seconds pass. It does not fail on timeout; the assertions afterwards report what went
        // wrong.
        fun idleUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 60_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        viewModel.postUiEvent(
            SupportRequestsCreationUiEvent.Init(
                UiSupportRequestsCatalogTheme(43, 12, "Простой кассы"),
                listOf(UiSupportRequestsCatalogLevel(12, null, "Кассовое оборудование", false)),
            )
        )
        // Events are only posted once the template has loaded, since the field they change comes
        // from it.
        idleUntil { !viewModel.uiState.value.isLoading && viewModel.uiState.value.template != null }
        viewModel.postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeStartChanged(5, LocalDateTime.of(2024, 3, 2, 10, 0)))
        // Each wait checks the field in the state, so the end is set only after the start has been
        // applied.
        idleUntil { (viewModel.uiState.value.template?.fields?.single() as? UiSupportRequestTemplateField.UiDateTimeRangeFieldData)?.start != null }
        // The end is one day before the start, so the range is reversed.
        viewModel.postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeEndChanged(5, LocalDateTime.of(2024, 3, 1, 10, 0)))
        idleUntil { (viewModel.uiState.value.template?.fields?.single() as? UiSupportRequestTemplateField.UiDateTimeRangeFieldData)?.end != null }
        viewModel.postUiEvent(SupportRequestsCreationUiEvent.CreateClicked)
        // These are lambdas, so each check reads the current calls and state at the moment it is
        // evaluated.
        val sent = { env.backend.calls.any { it.method == "POST" && it.path == "api/support-appeals/" } }
        // The cast throws if the single field is not the date-time range type.
        val range = { viewModel.uiState.value.template?.fields?.single() as UiSupportRequestTemplateField.UiDateTimeRangeFieldData }
        // Stops at whichever comes first: an appeal POST or an error on the field. A wrongly sent
        // request is therefore seen without waiting the full minute.
        idleUntil { sent() || range().error != null }

        // Both must hold: the field carries an error, and no appeal was posted.
        assertNotNull("the reversed range got no error", range().error)
        assertTrue("the reversed range was sent", !sent())
    }
}
