package ru.x5.dalnetra.start

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent
import ru.x5.dalnetra.aura.app.components.root.presentation.component.RootComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

/**
 * The screens that the start's data or the device's state open in place of the home: the lock (the configuration
 * unavailable at the sign-in), the forced update (a mandatory newer version), the VPN lock (its flag on a VPN network);
 * and take photo, which the camera's permission lets show.
 */
class StartStatesStartTest : ProgramDriver() {

    /** The root's screen that shows (the root that the program's navigation drives). */
    private fun rootScreen() = GlobalContext.get().get<RootNavigation>().let { navigation ->
        navigation.javaClass.getDeclaredField("defaultRootComponent").apply { isAccessible = true }.get(navigation) as DefaultRootComponent
    }.stack.value.active.instance

    /** The device's active network with [transports] (`NetworkCapabilities.TRANSPORT_*`), as its callbacks hear of it. */
    private fun network(vararg transports: Int) {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { caps -> transports.forEach { shadowOf(caps).addTransportType(it) } }
        val active = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(active, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(active, capabilities) }
    }

    @Test
    fun `a configuration down at the sign-in locks the app, once it is back the lock signs in again, and a mandatory update keeps the home shut`() {
        val texts = play(
            listOf(
                "wait Auth error primary", "tap Auth error action", "wait Hard update button",
                "back", "wait 3",
            ),
            data = {
                val config = checkNotNull(remove("mrm-config"))
                this["check-updates"] = JsonObject(this["check-updates"].jsonObject + ("is_hard_update" to JsonPrimitive(true)))
                // the configuration's server is back while the lock shows
                whenShown({ texts -> texts.any { "Auth error primary" in it } }) { this["mrm-config"] = config }
            },
        )
        val configs = backend.requests.filter { it.path == "/api/config/" }.map { it.status }
        assertEquals(configs.toString(), listOf(503, 200), configs.take(2))
        // the update's own title over the home, which back does not reach
        assertTrue(texts.toString(), texts.any { "Доступна новая версия" in it } && texts.any { "Hard update button" in it })
        assertFalse(texts.toString(), texts.any { "Processes" in it })
    }

    @Test
    fun `the VPN lock shuts the home while a VPN carries the network and leaves when it goes, then take photo opens from the profile`() {
        var locked = emptyList<String>()
        val texts = play(
            listOf(
                // the lock (its flag comes with the feature toggles, read when the network changes) under the update's sheet
                "wait Soft update postpone button", "wait Description", "tap Soft update postpone button", "wait Processes",
                "tap Иван Петрович И.", "wait Ideas title", "tap ProfileAvatar_EditButton", "wait 3",
                // the camera's controls (without the permission it asks for it instead)
                "tap TakePhoto_ActionPanel", "back", "wait Ideas title",
            ),
            data = {
                add("feature-toggles", buildJsonObject {
                    put("name", "aura-3308021")
                    put("enabled", true)
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
                // a user who allowed the camera, on a Wi-Fi network through a VPN
                shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
                network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
                // the lock that the root puts over the home (the home's own texts gone), on which the user, once the update's
                // sheet is put off, switches the VPN off
                whenShown({ texts -> texts.any { "Soft update postpone button" in it } }) {
                    whenShown({ texts -> rootScreen() is RootComponent.Child.VpnLockChild && texts.none { "Processes" in it || "Soft update postpone button" in it } }) {
                        locked = it
                        network(NetworkCapabilities.TRANSPORT_WIFI)
                    }
                }
            },
        )
        // the lock (its title and description) showed in place of the home while the VPN carried the network
        assertTrue(locked.toString(), locked.any { it.trim() == "Title" } && locked.any { it.trim() == "Description" } && locked.none { "Processes" in it })
        assertTrue(texts.toString(), texts.any { "Ideas title" in it })
    }

    /**
     * Personal sales (the Una home, from the home's processes) while the backend stops serving this version of the app and
     * then hands the user's session to another device: each answer's 423 opens its screen over the sales, the update
     * leaves for the app's store page, the other device's screen signs the user out.
     */
    @Test
    fun `an unsupported version and a session on another device each open their screen from personal sales`() {
        val texts = play(
            listOf(
                "wait Soft update postpone button", "tap Soft update postpone button", "wait Processes",
                "tap Персональные продажи", "wait Яблоки Гала", "scan 4607654321009", "wait Yor app is outdated message", "tap Update", "wait Яблоки Гала",
                "scan 4607654321009", "wait Another device title", "tap Another device go to auth", "wait 3",
            ),
            data = {
                // the app installed from Google Play, which the device has
                val packages = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
                packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
                packages.setInstallSourceInfo(ApplicationProvider.getApplicationContext<Application>().packageName, "com.android.vending", "com.android.vending")
                // the backend no longer serves this client's version (what its requests name), then the user signs in elsewhere
                whenShown({ texts -> texts.any { "Яблоки Гала" in it } }) {
                    this["unsupported-clients"] = buildJsonObject { put(GlobalContext.get().get<String>(named("aura_client_name")), "https://aura.example/media/app/aura.apk") }
                    whenShown({ texts -> texts.any { "Yor app is outdated message" in it } }) {
                        remove("unsupported-clients")
                        this["sessions"] = buildJsonObject { put(signedInUser, "another-terminal") }
                    }
                }
            },
        )
        val sales = backend.requests.filter { it.method == "POST" && it.path.endsWith("api/personal-sales/get-or-create/") }.map { it.status }
        assertEquals(listOf(423, 423), sales)
        // the update opened the app's page in the store that installed it
        val store = "https://play.google.com/store/apps/details?id=" + ApplicationProvider.getApplicationContext<Application>().packageName
        assertEquals(listOf(store), opened.map { it.dataString })
        // the other device's screen signed the user out (the Keycloak session ended)
        assertTrue(backend.requests.takeLast(15).toString(), backend.requests.any { it.path.endsWith("/logout") })
    }
}
