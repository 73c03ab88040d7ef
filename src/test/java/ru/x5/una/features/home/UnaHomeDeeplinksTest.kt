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
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/** The Una home as the bridge's router opens it on a link: the link's screen is the one shown. */
@RunWith(RobolectricTestRunner::class)
class UnaHomeDeeplinksTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(
        errorMessageProviderModule, portalsDataModule, supportRequestsViewModule, supportRequestCatalogsModule,
        fileProviderModule, supportRequestCreationModule, getUserPermissionProviderModule(), bridgeRouterModule,
        module { single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) } },
    ).apply { daos = { module { factory { portalDao() }; factory { profileDao() } } } }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** The user's Una permissions, as the sign-in sets them up (none that changes these screens). */
    @Before
    fun permissions() = GlobalContext.get().get<UserPermissionProvider>().setup(emptyList())

    @Test
    fun theSupportRequestsLinkOpensTheEmployeesRequests() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<AppRouter>().openUnaHome(host, Uri.parse("https://una.example/support/list"))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(UnaHomeActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(UnaHomeActivity::class.java, intent).setup().use {
            waitForText("Нет света в торговом зале")
        }
    }
}
