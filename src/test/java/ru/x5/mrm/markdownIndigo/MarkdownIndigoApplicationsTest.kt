/*
 * Opens the markdown Indigo activities under Robolectric with the feature's module, the photo data
 * module and the bridge router. Before each test it sets the user role to DIRECTOR and stores two
 * application states and two approval steps in the app database. The screens then show those
 * states by the ids the backend returns. waitForText idles an activity until a text shows and
 * returns every text it shows. The backend records each request with its path and query, so the
 * tests check both the screens and what was asked for. Screens started from the list are caught
 * through the shadow activity and built with the same intent.
 */
package ru.x5.mrm.markdownIndigo

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.mrm.markdownIndigo.ui.history.MarkdownIndigoStateHistoryActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.markdownIndigo.ui.list.model.MarkdownIndigoApplicationListUIEvent
import ru.x5.mrm.markdownIndigo.ui.schedule.MarkdownIndigoScheduleActivity
import ru.x5.mrm.markdownIndigo.ui.viewing.MarkdownIndigoViewApplicationActivity
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText
import android.app.Activity
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.promo.PromoProviderImpl
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.markdownIndigo.ui.edit.MarkdownIndigoEditApplicationActivity
import ru.x5.mrm.markdownIndigo.ui.filter.MarkdownIndigoFiltersActivity
import ru.x5.mrm.testing.clickText

/**
 * The markdown Indigo jobs (markdown requests sent for approval): the store's applications listed, one viewed with
 * its products, its state history and the markdown schedule, each from the backend stand-in's start data
 * (`mrm_markdown_requests`, `mrm_markdown_schedule`) through the app's own module and database.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownIndigoApplicationsTest {

    /**
     * One rule and no compose rule: these screens are checked through their shown view texts.
     */
    @get:Rule
    val env = MrmScreenRule(markdownIndigoModule, photoItemDataModule, bridgeRouterModule).apply {
        // Registers the DAOs and a PromoProvider that the loaded modules resolve from Koin.
        daos = { module {
            factory { markdownIndigoDao() }; factory { photoItemDao() }
            // the bridge's legacy module gives it in the app (MrmUnaLegacyDI)
            single<PromoProvider> { PromoProviderImpl(get()) }
        } }
    }

    /** The application states and approval steps, as the MRM configuration stores them. */
    @Before
    fun storeTheConfiguredStates() = runBlocking {
        // The role is set before any activity is built; the editing test relies on a director
        // opening an application that awaits them.
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        val dao = env.database.markdownIndigoDao()
        // The state ids matter later: the filter test selects id 4 and expects only "Approved by
        // region".
        dao.addOrUpdateApplicationStates(listOf(
            MarkdownIndigoApplicationStateEntity(1, "Awaiting director", "AW", 1, 1),
            MarkdownIndigoApplicationStateEntity(4, "Approved by region", "AP", 2, 2),
        ))
        // Stored with the states, which the history and filter screens draw on.
        dao.addOrUpdateApplicationApprovalSteps(listOf(
            MarkdownIndigoApplicationApprovalStepEntity(1, "Director"),
            MarkdownIndigoApplicationApprovalStepEntity(2, "Region"),
        ))
    }

    @Test
    fun theListShowsTheStoresApplicationsWithTheirStates() {
        // waitForText returns every shown text, so the later checks can run on the same snapshot.
        Robolectric.buildActivity(MarkdownIndigoApplicationListActivity::class.java).setup().use { controller ->
            val texts = controller.get().waitForText("Approved by region")
            assertTrue(texts.toString(), texts.contains("Awaiting director"))
            // An application still in the store's own states (1-3) is shown as new, the others by the region's number.
            assertTrue(texts.toString(), texts.any { it.contains("7742") })
            assertTrue(texts.toString(), texts.any { it.contains("New application") })
            // Exactly one list request: opening the list loads it once.
            assertEquals(1, env.backend.calls.count { it.path == "api/v1/markdown_requests/" })
        }
    }

    @Test
    fun anApplicationIsViewedWithItsProductsAndThenItsStateHistory() {
        // Both this screen and the history below are opened for application 42; the first activity
        // is closed before the second is built.
        val intent = MarkdownIndigoViewApplicationActivity.getIntent(env.context, 42)
        Robolectric.buildActivity(MarkdownIndigoViewApplicationActivity::class.java, intent).setup().use { controller ->
            val texts = controller.get().waitForText("Rye bread")
            assertTrue(texts.toString(), texts.any { it.contains("2207") })
        }
        // The history shows state names taken from the states stored in setUp.
        val history = MarkdownIndigoStateHistoryActivity.getIntent(env.context, 42)
        Robolectric.buildActivity(MarkdownIndigoStateHistoryActivity::class.java, history).setup().use { controller ->
            val texts = controller.get().waitForText("Approved by region")
            assertTrue(texts.toString(), texts.contains("Awaiting director"))
        }
    }

    @Test
    fun theScheduleListsEachCategorysMarkdownDays() {
        // The schedule lists categories by code and name, with times such as 12:00.
        Robolectric.buildActivity(MarkdownIndigoScheduleActivity::class.java).setup().use { controller ->
            val texts = controller.get().waitForText("F02 Bakery")
            assertTrue(texts.toString(), texts.contains("F01 Dairy"))
            assertTrue(texts.toString(), texts.any { it.contains("12:00") })
        }
    }

    @Test
    fun aStateFilterAsksForThoseStatesAndListsOnlyThem() {
        Robolectric.buildActivity(MarkdownIndigoApplicationListActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Awaiting director")
            // Posts the filter event straight to the activity instead of going through the filter
            // screen; id 4 is the "Approved by region" state.
            activity.postEvent(MarkdownIndigoApplicationListUIEvent.FiltersSelected(listOf(4), null))
            // Idles the main looper until the unfiltered row is gone or 60 s have passed; the
            // short sleep gives background work time to finish between idles.
            val end = System.currentTimeMillis() + 60_000
            while (activity.shownTexts().contains("Awaiting director") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            // If the loop timed out, the assertFalse below fails and prints the texts still shown.
            val texts = activity.shownTexts()
            assertFalse(texts.toString(), texts.contains("Awaiting director"))
            assertTrue(texts.toString(), texts.contains("Approved by region"))
            // The last list request is the filtered one, so its query carries the selected state
            // id.
            val query = env.backend.calls.last { it.path == "api/v1/markdown_requests/" }.query.orEmpty()
            assertTrue(query, query.contains("status=4"))
        }
    }

    /** What the list started for a result through the bridge's router, launched as the app would. */
    private inline fun <reified A : Activity> Activity.opens(text: String) {
        // Takes the next intent the activity started for a result, so the two calls below see the
        // edit launch and then the filter launch in order.
        val intent = shadowOf(this).nextStartedActivityForResult.intent
        // Only the target class is compared, so any extras in the intent are passed on unchecked.
        assertEquals(A::class.java.name, intent.component?.className)
        // Builds the target with the captured intent, as the app would launch it, and closes it
        // once the text shows.
        Robolectric.buildActivity(A::class.java, intent).setup().use { it.get().waitForText(text) }
    }

    /** A director edits an application that awaits them; the filter offers the configured states. */
    @Test
    fun anApplicationAwaitingTheDirectorOpensForEditingAndTheFilterItsStates() {
        Robolectric.buildActivity(MarkdownIndigoApplicationListActivity::class.java).setup().use { controller ->
            val list = controller.get()
            list.waitForText("Awaiting director")
            // Clicking an application that awaits the director opens it for editing rather than
            // for viewing.
            list.clickText("Awaiting director")
            list.opens<MarkdownIndigoEditApplicationActivity>("Kefir 1%")
            // performIdentifierAction returns true only when the menu handles filter_item, which
            // starts the filters screen for a result.
            assertTrue(list.findViewById<androidx.appcompat.widget.Toolbar>(ru.x5.mrm.markdownIndigo.R.id.toolbar).menu.performIdentifierAction(ru.x5.mrm.resources.R.id.filter_item, 0))
            // "AP" is the code of a state stored in setUp, so the filter offers the configured
            // states.
            list.opens<MarkdownIndigoFiltersActivity>("AP")
        }
    }
}
