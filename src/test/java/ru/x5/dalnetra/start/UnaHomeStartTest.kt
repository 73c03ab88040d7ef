package ru.x5.dalnetra.start

import android.os.Handler
import android.os.Looper
import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import ru.x5.mrm.core.AppRouter

/** The program with the Una home open, as the bridge's router opens it with no link (its main screen). */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
abstract class UnaHomeDriver : ProgramDriver() {

    /** The sign-in, the newer version put off, then the bridge's router opens the Una home as it does with no link. */
    protected fun una(steps: List<String>, more: Data.() -> Unit = {}) = play(listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait 10") + steps, data = {
        // a user whom the Una home lets in on a store terminal
        grant("UNA_PERSONAL_DEVICES")
        val main = Handler(Looper.getMainLooper())
        main.post(object : Runnable {
            var offered = false // the home opens once the newer version's offer has shown and been put off
            override fun run() {
                val shown = texts()
                offered = offered || shown.any { "Soft update postpone button" in it }
                if (offered && shown.any { "Processes" in it } && shown.none { "Soft update postpone button" in it }) GlobalContext.get().get<AppRouter>().openUnaHome(top(), null)
                else main.postDelayed(this, 200)
            }
        })
        more()
    })
}

/** The Una home's main screen, and its bar's areas on their data. */
class UnaHomeStartTest : UnaHomeDriver() {

    @Test
    fun `the Una home opens on its main screen, and its bar on the tasks, processes and statistics homes`() {
        val texts = una(listOf(
            "wait My nearest tasks", "wait Иванов Иван",
            "tap Задачи", "wait Group update price tag title", "wait Task counter with values 2 5",
            "tap Процессы", "wait Price tags verification", "wait Basket products",
            "tap Статистика", "wait Value of total 5 8",
        ), more = {
            grant("MAIN_ALL_TASKS", "MAIN_TASKS_OLD_PRICE", "STATISTIC_TASK_PROGRESS")
            // the store's old price tasks in work, which the MRM home counters count: two of the signed-in employee's, one of another's
            fun oldPrice(id: String, assignedTo: Int, assignee: String) = JsonObject(mapOf(
                "id" to JsonPrimitive(id), "type_code" to JsonPrimitive("old_price"), "type_name" to JsonPrimitive("Old price"),
                "updated_at" to JsonPrimitive("2026-12-16T08:00:00.000000Z"), "priority" to JsonPrimitive(2), "deadline" to JsonPrimitive("2026-12-30T18:00:00.000000Z"),
                "short_description" to JsonPrimitive("Old price tags"), "department" to JsonPrimitive(2), "name" to JsonPrimitive("Old price tags"),
                "items_count" to JsonPrimitive(0), "state" to JsonPrimitive("new"), "assigned_to" to JsonPrimitive(assignedTo), "assignee" to JsonPrimitive(assignee),
            ))
            this["mrm_task_list"] = JsonArray(this["mrm_task_list"].jsonArray + oldPrice("op-1", 7, "ivanov") + oldPrice("op-2", 7, "ivanov") + oldPrice("op-3", 8, "petrova"))
        })
        // the tasks home's groups count the MRM home counters' tasks (old price: the employee's 2 of the store's and hers, 5);
        // the statistics home's widget the store's tasks of today (4 not started, 3 in progress, 9 done) and its shelf checks
        assertTrue(texts.toString(), texts.any { it.trim() == "16" } && texts.none { "Price tags verification" in it })
        assertTrue(backend.requests.any { it.path == "/api/v6/main/" && it.status == 200 })
    }
}
