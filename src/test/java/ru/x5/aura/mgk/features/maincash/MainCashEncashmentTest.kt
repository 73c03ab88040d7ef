/*
 * Runs the main cash root with the encashment permission against a fake GK for encashments, the
 * cash balance and the encashment lock. Each test goes through the home screen to the encashment
 * screen by selecting the process and then continuing. The fake's GET answer comes from the opened
 * field, and its lock endpoint fails as many times as locksToFail says before answering normally.
 * The tests check the requests GK received (the current-only query, the locked flag on create and
 * on lock) and the screen state built from GK's answers. The renewal and dialog tests advance the
 * main looper's clock in steps, so the timed work happens without real waiting.
 */
package ru.x5.aura.mgk.features.maincash

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.gkError
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.maincash.presentation.components.home.DefaultMainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.DefaultMainCashRootComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.MainCashRootComponent
import ru.x5.aura.mgk.startMgk
import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.encashment_continue_confirmation
import kotlinx.coroutines.runBlocking
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * The main cash encashment as the MGK root opens it: with no encashment open on this device, a new
 * one is created locked to it, with the safe's actual balance beside it.
 */
@RunWith(RobolectricTestRunner::class)
class MainCashEncashmentTest {

    /**
     * The one encashment the fake hands out: id 501 is the id in the lock path. Its creation time
     * is what the third test expects in the continue question, shown without seconds.
     */
    private val encashment =
        """{"id":"501","denominationAmounts":[],"bagNumber":null,"userName":"Смирнова А.",
            "createDateTime":"15.12.2026 08:30:00","finishDateTime":null,"lockTimeOutDateTime":null,
            "lockDevice":null,"status":"OPENED"}"""

    /**
     * Body of the open-encashments answer: "[]" means none is open. The third test puts the
     * encashment in before startMgk.
     */
    private var opened = "[]"
    /**
     * Volatile makes the test's write visible to the lock handler whatever thread that handler
     * runs on.
     */
    @Volatile private var locksToFail = 0
    private val gk = MgkGk().apply {
        // Answers the same body whatever the query is; the query is checked afterwards through
        // gk.calls.
        on("GET", "api/main-cash/encashments") { ok(opened) }
        on("POST", "api/main-cash/encashments") { ok(encashment) }
        // Kopecks: 2350000 / 100 = 23500.0 roubles, the value the first test asserts.
        on("GET", "api/main-cash/balance/actual") { ok("2350000") }
        // While locksToFail is above zero, each PUT uses up one failure and gets a 500. After
        // that, the encashment comes back with status LOCKED.
        on("PUT", "api/main-cash/encashments/501") {
            if (locksToFail > 0) {
                locksToFail--
                gkError(HttpStatusCode.InternalServerError, "Сервис недоступен")
            } else ok(encashment.replace("\"OPENED\"", "\"LOCKED\""))
        }
    }

    @After
    fun tearDown() {
        // Each test calls startMgk again, so Koin has to be stopped here or the next start would
        // find it still running.
        stopKoin()
    }

    @Test
    fun `an encashment is created locked to the device with the safe's actual balance`() {
        // With the encashment permission the home offers the encashment process; the wait below on
        // hasCashEncashment depends on it.
        startMgk(gk, listOf(commonModuleDataDI, mainCashModule), permissions = listOf(DefaultMainCashHomeComponent.PERMISSION_CASH_ENCASHMENT))
        val lifecycle = LifecycleRegistry()
        val root = DefaultMainCashRootComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        // The root starts with the home screen on top of its stack.
        val home = (root.stack.active.instance as MainCashRootComponent.Child.MainCashHome).component
        idleUntil { home.state.value.hasCashEncashment }

        home.postIntent(MainCashHomeComponent.Intent.OnProcessSelected(MainCashHomeComponent.Process.MAIN_CASH_ENCASHMENT))
        // Continue acts on the process selected by the intent before it, so the two are posted in
        // this order.
        home.postIntent(MainCashHomeComponent.Intent.OnContinueClicked)
        idleUntil { root.stack.active.instance is MainCashRootComponent.Child.Encashment }
        val screen = (root.stack.active.instance as MainCashRootComponent.Child.Encashment).component
        // isLockedOn turning on marks the lock as taken, so every GK call checked below has
        // already happened.
        idleUntil { screen.state.value.isLockedOn }

        // Only the open encashments were asked for; with none, a new one is created locked.
        assertTrue(gk.calls("GET", "api/main-cash/encashments").single().query.contains("current=true"))
        // The create request itself asks for the new encashment to be locked.
        val created = Json.parseToJsonElement(gk.calls("POST", "api/main-cash/encashments").single().body).jsonObject
        assertTrue(created.getValue("locked").jsonPrimitive.boolean)
        // The screen keeps the encashment GK returned from the create, id 501.
        assertEquals("501", screen.state.value.savedEncashment?.id)
        // GK gives the balance in kopecks; the screen holds roubles.
        assertEquals(23500.0, screen.state.value.actualBalanceInRub.doubleValue(false), 0.001)
        // The lock is taken on the created encashment.
        val lock = Json.parseToJsonElement(gk.calls("PUT", "api/main-cash/encashments/501").first().body).jsonObject
        // first is the initial lock; later PUTs are renewals.
        assertTrue(lock.getValue("locked").jsonPrimitive.boolean)
    }

    @Test
    fun `one failed lock renewal does not stop the renewals that keep the encashment locked`() {
        startMgk(gk, listOf(commonModuleDataDI, mainCashModule), permissions = listOf(DefaultMainCashHomeComponent.PERMISSION_CASH_ENCASHMENT))
        val lifecycle = LifecycleRegistry()
        val root = DefaultMainCashRootComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        val home = (root.stack.active.instance as MainCashRootComponent.Child.MainCashHome).component
        idleUntil { home.state.value.hasCashEncashment }
        home.postIntent(MainCashHomeComponent.Intent.OnProcessSelected(MainCashHomeComponent.Process.MAIN_CASH_ENCASHMENT))
        home.postIntent(MainCashHomeComponent.Intent.OnContinueClicked)
        idleUntil { root.stack.active.instance is MainCashRootComponent.Child.Encashment }
        val screen = (root.stack.active.instance as MainCashRootComponent.Child.Encashment).component
        idleUntil { screen.state.value.isLockedOn }
        // Counts every PUT so far. The initial lock has already been made, so the count starts at
        // 1.
        val locks = { gk.calls("PUT", "api/main-cash/encashments/501").size }
        // Passed as idleUntil's step: it moves the main looper's clock on by one second each time,
        // so the minute between renewals passes without real waiting.
        val aSecond = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

        // The lock is renewed every minute; the first renewal fails, the next minute renews it again.
        locksToFail = 1
        // Set after the initial lock, so the first renewal fails. A count of 3 is the initial
        // lock, the failed renewal, then the next renewal.
        idleUntil(step = aSecond) { locks() >= 3 }
        // The last renewal still asks for the lock, so the one failure did not turn the encashment
        // unlocked.
        val renewal = Json.parseToJsonElement(gk.calls("PUT", "api/main-cash/encashments/501").last().body).jsonObject
        assertTrue(renewal.getValue("locked").jsonPrimitive.boolean)
    }

    @Test
    fun `an encashment left open is offered for continuing, naming when it was created`() {
        // GK now reports the encashment as open, so the screen offers to continue it instead of
        // creating one.
        opened = "[$encashment]"
        startMgk(gk, listOf(commonModuleDataDI, mainCashModule), permissions = listOf(DefaultMainCashHomeComponent.PERMISSION_CASH_ENCASHMENT))
        val lifecycle = LifecycleRegistry()
        val root = DefaultMainCashRootComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        val home = (root.stack.active.instance as MainCashRootComponent.Child.MainCashHome).component
        idleUntil { home.state.value.hasCashEncashment }
        home.postIntent(MainCashHomeComponent.Intent.OnProcessSelected(MainCashHomeComponent.Process.MAIN_CASH_ENCASHMENT))
        home.postIntent(MainCashHomeComponent.Intent.OnContinueClicked)
        idleUntil { root.stack.active.instance is MainCashRootComponent.Child.Encashment }
        val screen = (root.stack.active.instance as MainCashRootComponent.Child.Encashment).component
        // The question comes after the screen's pause between dialogs.
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }) { screen.dialogSlot.value.child != null }
        val question = screen.dialogSlot.value.child!!.configuration as DialogConfig.Empty
        // The creation time is shown in the question down to the minute, without seconds.
        assertEquals(runBlocking { getString(Res.string.encashment_continue_confirmation, "15.12.2026 08:30") }, question.description)
        // No encashment is created while the continue question is waiting for an answer.
        assertTrue(gk.calls("POST", "api/main-cash/encashments").isEmpty())
    }
}
