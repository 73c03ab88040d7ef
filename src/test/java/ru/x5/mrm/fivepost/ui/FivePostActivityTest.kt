package ru.x5.mrm.fivepost.ui

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.fivepost.data.NetworkFivePostErrorHandler
import ru.x5.mrm.fivepost.fivePostModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * 5Post opened on its own intent: the menu built from GK's 5Post parameters and the OMS's point and store summary
 * (the OMS client of fivePostModule reaches the backend stand-in at the HTTP edge; its DAOs are the module's own).
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class FivePostActivityTest {

    /** The OMS client as fivePostModule builds it, its engine answered by the backend stand-in. */
    private val omsEdge: org.koin.core.module.Module = module {
        scope<FivePostActivity> {
            scoped(named("five_post_http_client")) {
                HttpClient(OkHttp) {
                    engine { addInterceptor(env.backend) }
                    install(ContentNegotiation) { json(env.json) }
                    install(HttpTimeout)
                    expectSuccess = true
                    HttpResponseValidator { handleResponseExceptionWithRequest(NetworkFivePostErrorHandler(env.json)) }
                }
            }
        }
    }

    @get:Rule(order = 0)
    val env: MrmScreenRule = MrmScreenRule(fivePostModule, omsEdge)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMenuListsTheSectionsOfTheStoresPoint() {
        ActivityScenario.launch<FivePostActivity>(Intent(env.context, FivePostActivity::class.java)).use {
            waitForText("Five post shipment title")
            waitForText("Five post status section title")
            val paths = env.backend.calls.map { it.path }
            assertTrue(paths.toString(), paths.any { it.endsWith("five-post-parcels/parameters") })
            assertTrue(paths.toString(), paths.any { "summary" in it })
        }
    }

    /**
     * The OMS failing to list the cargoes to obtain: the screen's update waits for the list's load already running
     * (it asks the OMS once) and its error offers Repeat, which asks the OMS again.
     */
    @Test
    fun aFailedLoadOfTheCargoesToObtainIsRepeatedFromItsError() {
        // The OMS fails the screen's first load, then answers.
        var failures = 1
        env.backend.on("GET tobacco-gk/v5/report/limited/obtain") {
            if (failures-- > 0) 500 to """{"message": "OMS unavailable"}""" else 200 to "[]"
        }
        ActivityScenario.launch<FivePostActivity>(Intent(env.context, FivePostActivity::class.java)).use {
            waitForText("Five post obtain cargoes title")
            compose.onAllNodes(hasText("Five post obtain cargoes title")).onFirst().performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Repeat", ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
            val asked = env.backend.calls.count { it.path.endsWith("report/limited/obtain") }
            assertEquals(1, asked)
            compose.onAllNodes(hasText("Repeat", ignoreCase = true)).onFirst().performClick()
            compose.waitUntil(60_000) { env.backend.calls.count { it.path.endsWith("report/limited/obtain") } == asked + 1 }
        }
    }
}
