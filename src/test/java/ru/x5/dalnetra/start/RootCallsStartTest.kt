package ru.x5.dalnetra.start

import android.os.Handler
import android.os.Looper
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.x5.dalnetra.aura.app.components.main.MainComponent
import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent
import ru.x5.dalnetra.aura.app.components.root.presentation.component.RootComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage

/**
 * The root's screens that no control of the program's screens asks for yet, opened by the root's own code on the call
 * that asks for them: ASUZ (the tasks block's ASUZ intent, which no button of the block's content posts) and the
 * tokens' info (the home's show-token intent, which only the unused debug content posts).
 */
class RootCallsStartTest : ProgramDriver() {

    /** The home's steps, with [call] made on the main thread once the home shows. */
    private fun fromHome(call: () -> Unit) = play(listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait 5"), data = {
        val main = Handler(Looper.getMainLooper())
        main.post(object : Runnable {
            override fun run() {
                if (texts().any { "Processes" in it }) call() else main.postDelayed(this, 200)
            }
        })
    })

    @Test
    fun `the root opens ASUZ with the tokens that the Una backend exchanged for the user's`() {
        val texts = fromHome { GlobalContext.get().get<RootNavigation>().navigateToAsuzScreen() }
        assertTrue(backend.requests.any { it.path.endsWith("/token-exchange/api/external-systems/asuz/tokens") && it.status == 200 })
        assertTrue(texts.toString(), texts.any { "Asuz" in it } && texts.none { "Processes" in it })
    }

    @Test
    fun `the home's show-token intent opens the tokens' info over it, on the stored Keycloak token`() {
        var user: String? = null
        val texts = fromHome {
            val tokens = GlobalContext.get().get<TokensStorage>()
            val stored = runBlocking { tokens.getToken("TOKEN_KEYCLOAK_ACCESS") }
            user = stored?.let(backend::userOf)
            // the stand-in's token is opaque (no JWT header and payload): the screen is given one in JWT form that names its
            // user, and the stand-in's token back once the screen shows what it decoded
            fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
            runBlocking { tokens.saveToken("TOKEN_KEYCLOAK_ACCESS", part("""{"alg":"none"}""") + "." + part("""{"preferred_username":"$user"}""") + ".") }
            whenShown({ shown -> shown.any { "preferred_username" in it } }) { runBlocking { tokens.saveToken("TOKEN_KEYCLOAK_ACCESS", stored) } }
            // the root that the program's navigation drives
            val root = GlobalContext.get().get<RootNavigation>().let { navigation ->
                navigation.javaClass.getDeclaredField("defaultRootComponent").apply { isAccessible = true }.get(navigation) as DefaultRootComponent
            }
            (root.stack.value.active.instance as RootComponent.Child.MainChild).component.postIntent(MainComponent.Intent.ShowTokenButtonClicked)
        }
        // the stored token is the one that the stand-in's Keycloak gave the start data's user; the screen shows the decoded
        // header and payload of the token that it read
        assertEquals(backend.data.signedInUser, user)
        assertTrue(texts.toString(), texts.any { "Back str" in it } && texts.any { "{\"alg\":\"none\"}" in it && "{\"preferred_username\":\"$user\"}" in it } && texts.none { "Processes" in it })
    }
}
