package ru.x5.dalnetra.start

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

/** ASUZ, which the root opens when the tasks block asks it (no button of the block's content asks it yet). */
class AsuzStartTest : ProgramDriver() {

    @Test
    fun `the root opens ASUZ with the tokens that the Una backend exchanged for the user's`() {
        val texts = play(
            listOf("wait 20", "tap Soft update postpone button", "wait 5"),
            data = {
                // the tasks block's ASUZ intent, as the home shows: the root navigation that it calls
                val main = Handler(Looper.getMainLooper())
                main.post(object : Runnable {
                    override fun run() {
                        if (texts().any { "Processes" in it }) GlobalContext.get().get<RootNavigation>().navigateToAsuzScreen() else main.postDelayed(this, 200)
                    }
                })
            },
        )
        assertTrue(backend.requests.any { it.path.endsWith("/token-exchange/api/external-systems/asuz/tokens") && it.status == 200 })
        assertTrue(texts.toString(), texts.any { "Asuz" in it } && texts.none { "Processes" in it })
    }
}
