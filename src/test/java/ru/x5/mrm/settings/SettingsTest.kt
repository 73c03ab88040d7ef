/*
 * Robolectric tests for the settings screen as a director. Two tests change the reassignment type,
 * confirm it in a dialog, and check the PATCH sent to api/config/ and the value kept in the
 * settings table; one has a delegation row and one has none. The third checks that the delegate
 * button starts the employees delegation screen. Each test seeds the settings rows and sets the
 * role through UserProvider before building the activity. The two change tests then poll against
 * one 60 s deadline, calling shownTexts between short sleeps, until the request and the stored
 * value appear.
 */
package ru.x5.mrm.settings

import android.content.DialogInterface
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.settings.ui.SettingsActivity
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.settings.delegationEmployeeList.ui.EmployeesDelegationActivity
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.allViews
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/** The settings job: a director changes the reassignment type, confirms, and it is sent to the backend and kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val env = MrmScreenRule(settingsModule, bridgeRouterModule).apply {
        daos = { module { factory { settingsDao() }; factory { employeeDao() }; factory { scheduleDao() }; factory { departmentDao() }
            // the app's bridge configuration gives them (MrmUnaBridgeConfigurationDI)
            single<IconProvider> { IconProviderImpl(get()) }; single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) } } }
        // The config PATCH gets an empty JSON object as its answer.
        backend.on("PATCH api/config/", "{}")
    }

    @Test
    fun aChangedReassignmentTypeIsSentAndKept() {
        runBlocking(Dispatchers.IO) {
            // Delegation is off with params {"id":null}, and reassignment is on with ANY, the
            // value the test changes.
            env.database.settingsDao().insertAll(listOf(
                SettingsEntity(SettingsType.DELEGATION.id, false, """{"id":null}""", type = "COMMON_SETTINGS"),
                SettingsEntity(SettingsType.REASSIGNMENT.id, true, "ANY", type = "COMMON_SETTINGS")
            ))
        }
        // The role is set before the activity is built, so the screen starts as a director's.
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        Robolectric.buildActivity(SettingsActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Reassignment settings no critical")
            // single fails if the label is on no radio button or on several.
            allViews(activity.window.decorView).filterIsInstance<RadioButton>()
                .single { it.text == "Reassignment settings no critical" }.performClick()
            activity.shownTexts()
            // The footer's first clickable view opens the confirmation dialog whose positive
            // button is pressed next.
            activity.firstClickableIn(R.id.footerView).performClick()
            activity.shownTexts()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // One deadline covers both polling loops below.
            val end = System.currentTimeMillis() + 60_000
            // The loop stops once the PATCH is recorded or time runs out; the single below fails
            // if it never came.
            while (env.backend.calls.none { it.path == "api/config/" } && System.currentTimeMillis() < end) {
                activity.shownTexts(); Thread.sleep(20)
            }
            // The value is sent in lower case (no_critical) but stored below in upper case
            // (NO_CRITICAL).
            assertEquals("""{"reassignment_type":"no_critical"}""", env.backend.calls.single { it.path == "api/config/" }.body)
            // Reads the reassignment row's params; this is null if the row is missing.
            fun kept() = runBlocking(Dispatchers.IO) { env.database.settingsDao().getSettingById(SettingsType.REASSIGNMENT.id)?.params }
            while (kept() != "NO_CRITICAL" && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            assertEquals("NO_CRITICAL", kept())
        }
    }

    /** A store without a delegation entry: the changed reassignment type is still sent and kept (no delegation entry is written). */
    @Test
    fun aChangedReassignmentTypeIsKeptWithoutADelegationEntry() {
        runBlocking(Dispatchers.IO) {
            // Only the reassignment row is seeded here; the steps after it match the first test.
            env.database.settingsDao().insertAll(listOf(
                SettingsEntity(SettingsType.REASSIGNMENT.id, true, "ANY", type = "COMMON_SETTINGS")
            ))
        }
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        Robolectric.buildActivity(SettingsActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Reassignment settings no critical")
            allViews(activity.window.decorView).filterIsInstance<RadioButton>()
                .single { it.text == "Reassignment settings no critical" }.performClick()
            activity.shownTexts()
            activity.firstClickableIn(R.id.footerView).performClick()
            activity.shownTexts()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // One deadline covers both polling loops below.
            val end = System.currentTimeMillis() + 60_000
            while (env.backend.calls.none { it.path == "api/config/" } && System.currentTimeMillis() < end) {
                activity.shownTexts(); Thread.sleep(20)
            }
            // The same body is sent with or without a delegation row.
            assertEquals("""{"reassignment_type":"no_critical"}""", env.backend.calls.single { it.path == "api/config/" }.body)
            fun kept() = runBlocking(Dispatchers.IO) { env.database.settingsDao().getSettingById(SettingsType.REASSIGNMENT.id)?.params }
            // Polls until the changed type is stored or the deadline passes.
            while (kept() != "NO_CRITICAL" && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            assertEquals("NO_CRITICAL", kept())
        }
    }

    /** With delegation on, a director picks the delegate from the store's employees (opened through the bridge's router). */
    @Test
    fun theDelegatesChoiceOpensTheStoresEmployees() {
        runBlocking(Dispatchers.IO) {
            // Delegation is on here.
            env.database.settingsDao().insertAll(listOf(
                SettingsEntity(SettingsType.DELEGATION.id, true, """{"id":null}""", type = "COMMON_SETTINGS"),
                SettingsEntity(SettingsType.REASSIGNMENT.id, true, "ANY", type = "COMMON_SETTINGS")
            ))
        }
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        Robolectric.buildActivity(SettingsActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Reassignment settings no critical")
            activity.findViewById<android.view.View>(ru.x5.mrm.settings.R.id.selectEmployeeBtn).performClick()
            // Runs the click's posted work so the start of the next activity is recorded before it
            // is read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // This is null if nothing was started for a result, which fails the test at .intent.
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(EmployeesDelegationActivity::class.java.name, intent.component?.className)
            // The recorded intent is built as a real activity, which must show the employee's full
            // name within the wait.
            Robolectric.buildActivity(EmployeesDelegationActivity::class.java, intent).setup().use { it.get().waitForText("Смирнова Анна Сергеевна") }
        }
    }
}
