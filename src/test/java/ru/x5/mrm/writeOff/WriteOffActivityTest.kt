/*
 * Robolectric tests of the write-off list screen, run under MrmScreenRule with the write-off,
 * domain and bridge-router Koin modules plus the DAOs that the rule's daos hook supplies. Each
 * test seeds one category row into the rule's database, builds WriteOffActivity through its
 * lifecycle and waits for the product row to render from the backend's answer. The first test
 * checks that the basket request carried the write_off type. The second clicks through the screen
 * and checks which activity was started for a result, then builds that activity from the captured
 * intent.
 */
package ru.x5.mrm.writeOff

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import android.app.Activity
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProviderImpl
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.writeOff.details.ui.WriteOffDetailsActivity
import ru.x5.mrm.writeOff.filter.ui.WriteOffFilterActivity

/**
 * The write-off list as the home screen opens it: the stand-in's write-off basket is paged in and its item listed;
 * an item opens its details and the toolbar's filter the filter, through the bridge's router.
 */
@RunWith(RobolectricTestRunner::class)
class WriteOffActivityTest {

    @get:Rule
    val env = MrmScreenRule(writeOffModule, domainModule, bridgeRouterModule).apply {
        // The daos lambda builds a Koin module, and its DAO getters are called on the lambda's
        // receiver.
        daos = {
            module {
                // Each DAO is declared with factory, so Koin calls the getter again on every
                // injection instead of caching one instance.
                factory { writeOffItemDao() }; factory { writeOffReasonDao() }; factory { categoryDao() }
                factory { profileDao() }; factory { writeOffDefectDao() }
                // the bridge's legacy module gives it in the app (MrmUnaLegacyDI)
                single<ExpirationDateProvider> { ExpirationDateProviderImpl(get()) }
            }
        }
    }

    @Test
    fun theWriteOffBasketIsListed() {
        runBlocking(Dispatchers.IO) { env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01"))) }
        // setup() drives the activity through create, start, resume and visible; use closes the
        // controller when the block ends, which destroys the activity.
        Robolectric.buildActivity(WriteOffActivity::class.java).setup().use { controller ->
            controller.get().waitForText("Milk 3.2% 930 ml")
            // The check passes if any recorded call matches, so extra paging calls do not fail it;
            // query?.contains compared with true treats a call with no query string as no match.
            assertTrue(env.backend.calls.any { it.path == "api/v2/basket/" && it.query?.contains("type=write_off") == true })
        }
    }

    /** What the list started for a result, launched as the app would. */
    private inline fun <reified A : Activity> Activity.opens(text: String) {
        // nextStartedActivityForResult takes the next intent from the shadow's queue, so each call
        // of opens consumes one launch in the order the launches happened.
        val intent = shadowOf(this).nextStartedActivityForResult.intent
        // The check compares class names through the component, so an intent without a component
        // gives null and fails.
        assertEquals(A::class.java.name, intent.component?.className)
        // The target is built from the captured intent, so it receives the extras the list put in,
        // and closing the controller destroys it before the test goes on.
        Robolectric.buildActivity(A::class.java, intent).setup().use { it.get().waitForText(text) }
    }

    @Test
    fun anItemOpensItsDetailsAndTheToolbarTheFilter() {
        runBlocking(Dispatchers.IO) { env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01"))) }
        Robolectric.buildActivity(WriteOffActivity::class.java).setup().use { controller ->
            val list = controller.get()
            list.waitForText("Milk 3.2% 930 ml")
            // The click on the row is what queues the details launch that the next line reads.
            list.clickText("Milk 3.2% 930 ml")
            list.opens<WriteOffDetailsActivity>("Milk 3.2% 930 ml")
            // performIdentifierAction runs the menu item's handler as a tap would, without opening
            // the rendered toolbar; the item id comes from the shared resources R, while the
            // toolbar id comes from the write-off module's own R.
            list.findViewById<androidx.appcompat.widget.Toolbar>(ru.x5.mrm.writeOff.R.id.toolbar).menu.performIdentifierAction(ru.x5.mrm.resources.R.id.filter_item, 0)
            // The filter launch is read only after the details launch was consumed above;
            // otherwise the class check would see the details intent.
            list.opens<WriteOffFilterActivity>("Product category")
        }
    }
}
