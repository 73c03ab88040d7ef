package ru.x5.dalnetra.start

import android.os.Handler
import android.os.Looper
import backend.standin.Data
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

/** The Una home's main screen, and its bar's areas. */
class UnaHomeStartTest : UnaHomeDriver() {

    @Test
    fun `the Una home opens on its main screen, and its bar on the tasks, processes and statistics homes`() {
        val texts = una(listOf(
            "wait My nearest tasks", "wait Иванов Иван",
            "tap Задачи", "wait No available task groups",
            "tap Процессы", "wait Price tags verification", "wait Basket products",
            "tap Статистика", "wait 3",
        ))
        assertTrue(texts.toString(), texts.any { "Empty state description" in it } && texts.none { "Price tags verification" in it })
    }
}
