package ru.x5.mrm.writeOffGk.ui

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionViewModel
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.writeOffGkModule

/** Write-off GK opened on its own intent: the store's open write-offs listed from GK, one opened with its positions. */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class WriteOffGkActivityTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(writeOffGkModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    /** Waits for what a view model does on the main looper, which nothing else runs here. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun anOpenWriteOffIsListedAndOpenedWithItsPositions() {
        ActivityScenario.launch<WriteOffGkActivity>(Intent(env.context, WriteOffGkActivity::class.java)).use {
            waitForText("9001")
            compose.onAllNodes(hasText("9001", substring = true)).onFirst().performClick()
            // The detail asks GK for the document's positions and lists their products.
            waitForText("Хлеб белый нарезной 400 г")
            // A position opens in its own screen, its product with the stock at the store.
            compose.onAllNodes(hasText("Хлеб белый нарезной 400 г", substring = true)).onFirst().performClick()
            waitForText("Write off position")
            waitForText("Balance")
        }
    }

    /**
     * A Data Matrix code that GK reports sold but addable: added anyway, it goes to GK through the position's add
     * step, so GK failing the add shows its error with Repeat, which sends the same code again.
     */
    @Test
    fun aSoldCodeAddedAnywayThatGkFailsToAddIsSentAgainFromItsError() {
        val code = "0104600000000017215SOLD1"
        env.backend.on("POST mrm-gk/api/write-offs/check-cis", """{"allowed": "sold-can-add", "affordances": null}""")
        env.backend.on("POST mrm-gk/api/write-offs/77/add-cis") { 500 to """{"message": "GK is busy"}""" }
        val viewModel = WriteOffDocumentPositionViewModel()
        viewModel.postEvent(
            WriteOffDocumentPositionUIEvent.Init(
                WriteOffDocumentPositionScreenData(
                    documentId = 77, documentReasonCode = "901", positionType = "MARKING_EXTERNAL", plu = "4601",
                    name = "Sour cream 300 g", unit = ProductUnit.ST, countedQuantity = 0f, productShelfLife = null,
                    scannedCisOrAlcoholStamp = code
                )
            )
        )
        waitFor { viewModel.uiMessageState.value is UiMessage.ActionDialog }
        (viewModel.uiMessageState.value as UiMessage.ActionDialog).actionButtons.single().callback!!()
        waitFor { (viewModel.uiMessageState.value as? UiMessage.SnackBar)?.action != null }
        (viewModel.uiMessageState.value as UiMessage.SnackBar).action!!()
        waitFor { env.backend.calls.count { it.path == "mrm-gk/api/write-offs/77/add-cis" } == 2 }
        assertEquals(true, env.backend.calls.filter { it.path.endsWith("add-cis") }.all { code in it.body })
    }

    /**
     * A stamp scanned into a saved alcohol position that GK fails to add is not taken as added: GK's error is shown
     * to the user.
     */
    @Test
    fun anAlcoholStampThatGkFailsToAddShowsItsError() {
        env.backend.on("GET mrm-gk/api/write-offs/77/alcohol-stamps/check", "")
        env.backend.on("POST mrm-gk/api/write-offs/77/positions/5/alcohol-stamps") { 500 to """{"message": "GK is busy"}""" }
        val viewModel = WriteOffDocumentPositionViewModel()
        viewModel.postEvent(
            WriteOffDocumentPositionUIEvent.Init(
                WriteOffDocumentPositionScreenData(
                    documentId = 77, documentReasonCode = "901", positionId = 5, positionType = "ALCOHOL", plu = "4602",
                    name = "Vodka 0.5 l", unit = ProductUnit.ST, countedQuantity = 2f, productShelfLife = null,
                    scannedCisOrAlcoholStamp = "22N00001XYZ"
                )
            )
        )
        waitFor { env.backend.calls.any { it.path == "mrm-gk/api/write-offs/77/positions/5/alcohol-stamps" } }
        waitFor { viewModel.uiMessageState.value != null }
    }
}
