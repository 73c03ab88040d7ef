/*
 * Opens the personal sales screen in a StackNavigationHost and checks today's sales list, deleting
 * a sale after the confirmation, and scans on a terminal. A scan is a broadcast that the screen
 * looks up through GK's price check and then adds to the sales. A scan of an unknown product must
 * show a not-found message and create no sale. Assertions read the recorded backend calls and the
 * stored sale objects.
 */
package ru.x5.una.features.processes.personalsales

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.processes.personalSales.presentation.R
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/**
 * The personal sales screen: today's sales of the employee from the backend stand-in; a product scanned on the terminal,
 * looked up by GK's price check, reaches the sales list; a sale deleted after the confirmation leaves the backend and the list.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalSalesScreenTest {

    /**
     * The ErrorsHandler gets two real dependencies and three null-returning proxies.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, personalSalesModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Order 1 puts the compose rule inside the environment rule.
     */
    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Exact text match, unlike the substring match used in the deep-link tests.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * NodeTransition.None removes the transition between nodes.
     */
    private fun openScreen() =
        compose.setContent { StackNavigationHost(initialNode = personalSalesScreen(), defaultTransition = NodeTransition.None) }

    /** The screen on a Zebra terminal, whose scans its DataWedge service broadcasts; returns once the screen reads them. */
    private fun openScreenOnTerminal() {
        // ShadowBuild sets the manufacturer and model that the screen sees through Build, so it
        // takes its terminal scanning path.
        ShadowBuild.setManufacturer("Zebra Technologies")
        ShadowBuild.setModel("TC21")
        openScreen()
        // Waits for the loaded sales before checking for the receiver.
        waitForText("Молоко 3,2% 1 л")
        // Waits until a receiver matching a scan intent is registered; a broadcast sent earlier
        // would reach no one.
        compose.waitUntil(60_000) { shadowOf(env.context as Application).hasReceiverForIntent(scan("")) }
        compose.waitForIdle()
    }

    /**
     * The scan broadcast: its action, plus extras for the code and an EAN-13 label type, which are
     * the fields the screen's receiver reads.
     */
    private fun scan(code: String) = Intent("com.zebra.datacapture1.ACTION")
        .putExtra("com.symbol.datawedge.data_string", code)
        .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-EAN13")

    /**
     * Lists every POST to the sale get-or-create endpoint, that is, every attempt to create a
     * sale.
     */
    private fun salesCreated() = env.backend.calls.filter { it.method == "POST" && it.path == "api/personal-sales/get-or-create/" }

    @Test
    fun todaysSalesAreListedWithTheirProducts() {
        openScreen()

        waitForText("Молоко 3,2% 1 л")
        compose.onNodeWithText("Яблоки Гала").assertExists()
        // The PLU is shown through the formatted resource string, so the check follows the
        // resource text.
        compose.onNodeWithText(env.context.getString(R.string.personsal_sales__plu_value, "1234567")).assertExists()
        // The sales list is fetched exactly once.
        assertEquals(1, env.backend.calls.count { it.method == "GET" && it.path == "api/personal-sales/" })
    }

    @Test
    fun aSaleDeletedAfterTheConfirmationLeavesTheBackendAndTheList() {
        openScreen()
        waitForText("Молоко 3,2% 1 л")

        // Taps the first delete icon, found by content description; the sale that is deleted is
        // the milk one.
        compose.onAllNodesWithContentDescription(env.context.getString(R.string.personsal_sales__delete)).onFirst().performClick()
        waitForText(env.context.getString(R.string.personsal_sales__you_sure))
        // This matches the dialog's button by its text. The icons only carry the same string as a
        // content description, so exactly one node matches.
        compose.onNodeWithText(env.context.getString(R.string.personsal_sales__delete)).performClick()

        compose.waitUntil(60_000) {
            // Runs the main looper inside the wait, so the deletion's results are posted before
            // the next check.
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("Молоко 3,2% 1 л")).fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("Яблоки Гала").assertExists()
        // Exactly one DELETE call, with the sale's id in the path.
        assertEquals(listOf("api/personal-sales/5b1f0c1e-0001-4c59-9d51-0a1f00000001/"), env.backend.calls.filter { it.method == "DELETE" }.map { it.path })
        // Only the PLU 1234567 sale remains; toString gives a quoted JSON string, so the quotes
        // are trimmed.
        assertEquals(listOf("1234567"), env.backend.standIn.data.objects("una-personal-sales").map { it["plu"].toString().trim('"') })
    }

    @Test
    fun aScannedProductIsLookedUpAtGkAndReachesTheSalesList() {
        openScreenOnTerminal()

        // The broadcast carries an EAN-13 code and goes through the receiver the screen
        // registered.
        env.context.sendBroadcast(scan("4607654321009"))

        waitForText("Хлеб Бородинский")
        compose.onNodeWithText(env.context.getString(R.string.personsal_sales__plu_value, "7654321")).assertExists()
        // The scanned code is sent as itemIds in exactly one price-check call.
        assertEquals("itemIds=4607654321009", env.backend.calls.single { it.path == "mrm-gk/api/price-tags/checks" }.query)
        // drop(2) skips the two sales that were already stored, leaving only the new sale, with
        // PLU 7654321.
        assertEquals(listOf("7654321"), env.backend.standIn.data.objects("una-personal-sales").drop(2).map { it["plu"].toString().trim('"') })
        // The new sale is stored with count 1.0.
        assertEquals("1.0", env.backend.standIn.data.objects("una-personal-sales").last()["count"].toString())
    }

    @Test
    fun aProductGkDoesNotKnowIsReportedAndNotSold() {
        openScreenOnTerminal()

        env.context.sendBroadcast(scan("4600000099999"))

        waitForText(env.context.getString(R.string.personsal_sales__product_not_found_gk))
        // The unknown product is looked up exactly once.
        assertEquals(1, env.backend.calls.count { it.path == "mrm-gk/api/price-tags/checks" })
        // No sale-creation POST is made for a product GK does not know.
        assertEquals(emptyList<Any>(), salesCreated())
    }
}
