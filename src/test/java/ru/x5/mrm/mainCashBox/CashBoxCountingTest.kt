/*
 * Drives CashBoxCountingActivity under Robolectric against recorded backend answers and checks the
 * requests it sends to GK. Each test first swaps in a RetailConfigProvider whose CashBoxConfig
 * turns the verification dialog off and hands every other config class to
 * RetailConfigProviderImpl. It then builds the activity and picks a reason with openTheCount. The
 * backend keeps every call with its method, path and body, so the tests assert on what was sent
 * rather than only on what is shown.
 */
package ru.x5.mrm.mainCashBox

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.CashBoxCountingActivity
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.cashBoxCountingModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.employees.profile.data.profileDataModule

/**
 * The main cash box's recount: a recount for a check, with no identity check asked for, starts in GK as an
 * inspection with the check's controller and opens the count of notes and coins; a count that matches GK's expected
 * amount is saved at once, the coins in kopecks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CashBoxCountingTest {

    /**
     * Used both to register the start answer and to find the call afterwards; the lookup compares
     * "method path", so the recorded path must match this string exactly, trailing slash included.
     */
    private val started = "POST mrm-gk/api/main-cash/balance-recalculations/"

    /**
     * Order 0 puts Koin, the database and the backend in place before the compose rule and the
     * activity need them.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(cashBoxCountingModule, profileDataModule).apply {
        daos = { module { factory { profileDao() } } }
        // Default start answer, kept by the first test; the second registers its own answer under
        // the same key before the activity is built.
        backend.on(started, """{"id": "R-3", "expectedAmount": 1250050, "expectedDenominationAmount": null}""")
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Must run before the activity is built so that its Koin lookups resolve this override instead
     * of the module's provider.
     */
    private fun noIdentityCheck() = loadKoinModules(module {
        // the store that asks for no identity check before the recount
        single<RetailConfigProvider> {
            object : RetailConfigProvider {
                @Suppress("UNCHECKED_CAST")
                override fun <T : Any> getConfig(configClass: KClass<T>): T =
                    if (configClass == CashBoxConfig::class) CashBoxConfig(isShowVerificationDialogInCollection = false) as T
                    else RetailConfigProviderImpl().getConfig(configClass)
            }
        }
    })

    /**
     * Clicks the reason and the continue button, then waits for "Sum of coins", which marks that
     * the start call has returned and the count screen is up.
     */
    private fun openTheCount(reason: String) {
        // The reasons appear only after the screen has loaded, so the click waits for the text
        // first.
        waitForText(reason)
        compose.onNodeWithText(reason).performClick()
        compose.onNodeWithText("CONTINUE TEXT").performClick()
        waitForText("Sum of coins")
    }

    @Test
    fun aRecountForACheckStartsInGkAsAnInspection() {
        noIdentityCheck()
        Robolectric.buildActivity(CashBoxCountingActivity::class.java).setup().use {
            openTheCount("Based on the check")
            // The start call is made before the count screen opens, so it is already recorded
            // here.
            val start = env.backend.calls.first { "${it.method} ${it.path}" == started }
            assertTrue(start.body, start.body.contains("\"type\":\"inspection\""))
            assertTrue(start.body, start.body.contains("\"controllerRoleCode\":\"srtz\""))
        }
    }

    @Test
    fun aCountThatMatchesTheExpectedAmountIsSavedWithoutAsking() {
        noIdentityCheck()
        // The id in this answer, R-4, is what the PATCH registered next expects; the count is
        // later saved to the recount that the start call named.
        env.backend.on(started, """{"id": "R-4", "expectedAmount": 1250000, "expectedDenominationAmount": null}""")
        env.backend.on("PATCH mrm-gk/api/main-cash/balance-recalculations/R-4", "{}")
        // The nine entries go into the editable fields in screen order; the last one, "0", feeds
        // the coinsAmount asserted below.
        Robolectric.buildActivity(CashBoxCountingActivity::class.java).setup().use {
            openTheCount("Recalculation when transferring to the shift")
            // notes of 10 to 5000, then the coins: 1 × 500 + 1 × 2000 + 2 × 5000 = 12 500.00, GK's expected amount
            listOf("0", "0", "0", "0", "1", "0", "1", "2", "0").forEachIndexed { i, count ->
                compose.onAllNodes(hasSetTextAction())[i].performTextInput(count)
            }
            // No confirmation is answered before waiting for success, because the entered total
            // equals expectedAmount.
            compose.onNodeWithText("SAVE RECOUNT").performClick()
            waitForText("Operation saved successfully")
            // Only one PATCH is expected, so the first one is the saved count.
            val saved = env.backend.calls.first { it.method == "PATCH" }
            assertTrue(saved.body, saved.body.contains("\"quantity5000\":2"))
            assertTrue(saved.body, saved.body.contains("\"quantity500\":1"))
            assertTrue(saved.body, saved.body.contains("\"coinsAmount\":0"))
        }
    }
}
