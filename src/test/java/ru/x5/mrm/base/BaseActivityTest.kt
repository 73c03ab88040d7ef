/*
 * Tests BaseActivity and BaseViewModel through minimal subclasses. Each view model handles its
 * single Unit event by posting an error or a route, and each activity inflates the footer binding.
 * Koin is started before each test with an error message provider and an analytics object whose id
 * supplier returns "E-42", and it is stopped after. The tests check three things. A posted error
 * shows as an AlertDialog whose message ends with that id. A route handled once is not handled
 * again by a second activity on the same view model. A 401 reaches LogOutInteractor.runLogout
 * through modules loaded later.
 */
package ru.x5.mrm.base

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.x5.dalnetra.mrm_una.bridge.mrmUnaLegacyModule
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.analytics.SentryAnalyticsImpl
import ru.x5.mrm.core.databinding.ViewButtonFooterItemBinding
import ru.x5.mrm.core.exception.ScanException
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.core.provider.error.ErrorMessageProviderImpl
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.mrm.resources.R

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * A bare state manager; its string state starts empty and no test reads it.
     */
    class ScanStateManager : BaseStateManager<String>() {
        override var state: String = ""
    }

    /** A screen whose only action fails the way a bad scan does. */
    class ScanViewModel : BaseViewModel<Unit, String, Unit, ScanStateManager>(ScanStateManager()) {
        /**
         * The exception's message becomes the dialog text checked in the first test.
         */
        override fun handleUIEvent(event: Unit) = postError(ScanException("Barcode is not readable"))
    }

    /** A screen whose only action gets the MRM backend's 401. */
    class UnauthorizedViewModel : BaseViewModel<Unit, String, Unit, ScanStateManager>(ScanStateManager()) {
        /**
         * The only values set are the method, the path and status 401 with its reason; all other
         * arguments are null.
         */
        override fun handleUIEvent(event: Unit) =
            postError(MrmHttpException(null, null, null, null, "GET", "api/profile", null, 401, "Unauthorized", null, null))
    }

    class ScanActivity : BaseActivity<Unit, String, Unit, ViewButtonFooterItemBinding>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is in place when the base class builds
            // its views.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun setViewModel() = ScanViewModel()

        override fun setViewBinding() = ViewButtonFooterItemBinding.inflate(layoutInflater)
    }

    /** A screen whose only action routes once. */
    class RouteViewModel : BaseViewModel<Unit, String, Unit, ScanStateManager>(ScanStateManager()) {
        override fun handleUIEvent(event: Unit) = postRouteEvent(Unit)
    }

    /** Shares one view model across its instances, as a recreated activity does, and counts the routes it handles. */
    class RouteActivity : BaseActivity<Unit, String, Unit, ViewButtonFooterItemBinding>() {
        /**
         * Statics outlive each activity instance, which lets two instances share one view model;
         * shared must be assigned before an activity is created, or the lateinit read throws.
         */
        companion object {
            lateinit var shared: RouteViewModel
            var routes = 0
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun setViewModel() = shared

        override fun setViewBinding() = ViewButtonFooterItemBinding.inflate(layoutInflater)

        /**
         * Counts every route the activity receives, which the recreation test compares against.
         */
        override fun handleRouteEvent(event: Unit) {
            routes++
        }
    }

    @Before
    fun startDi() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        startKoin {
            modules(module {
                single<ErrorMessageProvider> { ErrorMessageProviderImpl(context) }
                single<SentryAnalytics> {
                    // The supplier's "E-42" is the id that appears in parentheses after the error
                    // message.
                    SentryAnalyticsImpl(context, UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "base_test"))) { "E-42" }
                }
            })
        }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun aFailedActionIsShownAsADialogWithItsErrorId() {
        Robolectric.buildActivity(ScanActivity::class.java).setup().use { controller ->
            controller.get().postEvent(Unit)
            // Idling the main looper delivers the posted error to the activity before the dialog
            // is read.
            shadowOf(Looper.getMainLooper()).idle()

            // The cast fails if the latest dialog is not an appcompat AlertDialog.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(
                controller.get().getString(R.string.scan_error),
                dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
            )
            // The expected message is the exception's message, a newline, then the supplier's id
            // in parentheses.
            assertEquals(
                "Barcode is not readable\n(E-42)",
                dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
            )
        }
    }

    @Test
    fun aRouteIsNotHandledAgainWhenTheActivityIsRecreated() {
        // Both statics are reset because they persist from any earlier test in the same process.
        RouteActivity.shared = RouteViewModel()
        RouteActivity.routes = 0
        Robolectric.buildActivity(RouteActivity::class.java).setup().use { controller ->
            controller.get().postEvent(Unit)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first instance received exactly one route.
        assertEquals(1, RouteActivity.routes)

        // A second activity attaches to the same view model; the count stays at 1, so the handled
        // route is not delivered again.
        Robolectric.buildActivity(RouteActivity::class.java).setup().use {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, RouteActivity.routes)
    }

    @Test
    fun anUnauthorizedAnswerSignsTheEmployeeOutThroughTheLoadedModules() {
        var signOuts = 0
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // loadKoinModules adds these to the Koin started in @Before, together with the bridge's
        // legacy module.
        loadKoinModules(listOf(mrmUnaLegacyModule, module {
            single { context }
            single<ErrorMessageProvider> { ErrorMessageProviderImpl(context) }
            // signing out belongs to the app shell's bridge configuration; here it is recorded
            single<LogOutInteractor> {
                object : LogOutInteractor {
                    override suspend fun logout(deeplinkData: Uri?) = Unit
                    /**
                     * Only runLogout is counted; the suspend logout does nothing here.
                     */
                    override fun runLogout(deeplinkData: Uri?) { signOuts++ }
                }
            }
        }))
        // The view model runs without any activity, so the sign-out must come from the view model
        // and the loaded modules alone.
        UnauthorizedViewModel().postEvent(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, signOuts)
    }
}
