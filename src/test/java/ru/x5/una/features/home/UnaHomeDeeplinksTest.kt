/*
 * Checks that the bridge router's openUnaHome turns a link into a start of UnaHomeActivity, and
 * that this activity, launched with that intent, shows the link's screen. The links cover a
 * support request opened over the request list, the processes list whose price-tag check starts
 * its own activity, and the store team. Each test first sets up a bare host activity, asks the
 * AppRouter to open the link, and reads the recorded intent from the host's shadow. It then builds
 * UnaHomeActivity from that intent and waits for text in the Compose tree. The permissions are set
 * before every test.
 */
package ru.x5.una.features.home

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.portals.data.portalsDataModule
import ru.x5.una.features.supportRequests.catalog.supportRequestCatalogsModule
import ru.x5.una.features.supportRequests.creation.supportRequestCreationModule
import ru.x5.una.features.supportrequestsview.supportRequestsViewModule
import ru.x5.una.provides.file.fileProviderModule
import androidx.activity.ComponentActivity
import kotlinx.coroutines.runBlocking
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.una.features.attachments.common.data.attachmentsCommonDataModule
import ru.x5.una.features.employees.profile.data.profileDataModule
import ru.x5.una.features.supportRequests.comments.data.supportRequestCommentsDataModule
import ru.x5.una.features.supportRequests.creation.data.supportRequestCreationDataModule
import ru.x5.una.features.supportRequests.detailed.supportRequestsDetailedModule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.priceTagVerification.ui.PriceTagVerificationActivity
import ru.x5.mrm.priceTagVerification.ui.priceTagVerificationModule
import ru.x5.una.features.processes.home.processesHomeModule
import ru.x5.una.features.employees.storeTeam.storeTeamModule
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/** The Una home as the bridge's router opens it on a link: the link's screen is the one shown. */
@RunWith(RobolectricTestRunner::class)
class UnaHomeDeeplinksTest {

    /**
     * Order 0 puts this rule outside the compose rule at order 1. The ErrorsHandler gets two real
     * dependencies and three inert proxies, and the DAOs for portals, profiles and photo items
     * come from the rule's database.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(
        errorMessageProviderModule, portalsDataModule, supportRequestsViewModule, supportRequestCatalogsModule,
        fileProviderModule, supportRequestCreationModule, getUserPermissionProviderModule(), bridgeRouterModule,
        profileDataModule, supportRequestCreationDataModule, supportRequestCommentsDataModule, supportRequestsDetailedModule,
        attachmentsCommonDataModule, processesHomeModule, priceTagVerificationModule, photoItemDataModule, storeTeamModule,
        module { single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) } },
    ).apply { daos = { module { factory { portalDao() }; factory { profileDao() }; factory { photoItemDao() } } } }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Builds a java.lang.reflect.Proxy whose handler returns null for every call. It only works
     * for an interface T, and any method with a primitive return type throws when it is called,
     * because null cannot be unboxed.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Waits up to 60 000 ms for any node whose text contains the given text; waitUntil throws if
     * the time runs out.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** The user's Una permissions, as the sign-in sets them up (the price-tag check among the processes). */
    @Before
    fun permissions() = GlobalContext.get().get<UserPermissionProvider>().setup(listOf("MAIN_SCANNER_PRICE_TAG_CHECK"))

    /** The Una home that the bridge's router starts on [link]. */
    private fun opened(link: String): android.content.Intent {
        // A plain Activity, set up so that the router has a started context to launch from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Under Robolectric the started activity is not run; its intent is only recorded on the
        // host's shadow.
        GlobalContext.get().get<AppRouter>().openUnaHome(host, Uri.parse(link))
        // nextStartedActivity takes the next intent the host recorded, which here is the one the
        // router started.
        val intent = shadowOf(host).nextStartedActivity
        // The link must lead to UnaHomeActivity itself, whichever screen the link names.
        assertEquals(UnaHomeActivity::class.java.name, intent.component?.className)
        return intent
    }

    /** A request's link opens it over the list of requests: back leads to the list. */
    @Test
    fun aRequestsLinkOpensItOverTheList() {
        runBlocking {
            // Stores a profile row before the home is opened, so the row is already there when the
            // request screens load.
            env.database.profileDao().insert(ProfileEntity(7, "Иван", "Иванов", "", "ivanov", "100", null, emptyList(), true, null, null, true))
        }
        // use closes the activity controller when the block ends, including when a wait fails.
        Robolectric.buildActivity(UnaHomeActivity::class.java, opened("https://una.example/support/501")).setup().use { home ->
            waitForText("Не работает касса")
            // The back press goes through the activity's dispatcher on the UI thread; the request
            // list's text must then appear.
            compose.runOnUiThread { (home.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            waitForText("Нет света в торговом зале")
        }
    }

    /** The processes' link lists the user's processes; the price-tag check opens the MRM verification activity. */
    @Test
    fun theProcessesLinkListsTheProcessesAndOpensThePriceTagCheck() {
        Robolectric.buildActivity(UnaHomeActivity::class.java, opened("https://una.example/processes")).setup().use { home ->
            waitForText("Проверка ценников")
            // The click is found by exact text, unlike waitForText, which matches a substring.
            compose.onNodeWithText("Проверка ценников").performClick()
            // Waits for idle so that the click's activity start has been recorded before the
            // shadow is read.
            compose.waitForIdle()
            // The intent is taken from the home activity's shadow, because the home is the one
            // that starts the verification activity.
            val intent = shadowOf(home.get()).nextStartedActivity
            assertEquals(PriceTagVerificationActivity::class.java.name, intent.component?.className)
            // Launches the recorded intent as a real activity to check that it can be set up from
            // that intent.
            Robolectric.buildActivity(PriceTagVerificationActivity::class.java, intent).setup().use {
                // it opens on its scanner at once (its InitEffect asks for a scan)
                compose.waitForIdle()
                // After idling, the verification activity must still be open and not finishing.
                assertEquals(false, it.get().isFinishing)
            }
        }
    }

    @Test
    fun theStoreTeamLinkListsTheStoresEmployees() {
        // The store-team link must show the store director's role text from the team list.
        Robolectric.buildActivity(UnaHomeActivity::class.java, opened("https://una.example/store_team")).setup().use {
            waitForText("Директор магазина")
        }
    }
}
