/*
 * Checks that PortalsActivity lists portal rows written directly to the test database. Only the
 * portal DAO is bound beyond portalsModule. The rows are inserted before the activity is built,
 * and waitForText then waits for one title and returns the visible texts.
 */
package ru.x5.mrm.portals

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.entities.PortalEntity
import ru.x5.mrm.portals.ui.PortalsActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/** The portals job: the portal links kept in the local database. */
@RunWith(RobolectricTestRunner::class)
class PortalsTest {

    @get:Rule
    val env = MrmScreenRule(portalsModule).apply {
        daos = { module { factory { portalDao() } } }
    }

    @Test
    fun thePortalsAreListed() {
        // The insert blocks, so the activity's first load already sees both rows.
        runBlocking(Dispatchers.IO) {
            env.database.portalDao().insertAll(
                listOf(PortalEntity(1, "Learning portal", "https://learn.example/"), PortalEntity(2, "HR portal", "https://hr.example/"))
            )
        }
        // setup() takes the activity through creation to resumed, and use closes the controller
        // after the check.
        Robolectric.buildActivity(PortalsActivity::class.java).setup().use { controller ->
            val texts = controller.get().waitForText("Learning portal")
            // The assertion's message prints every visible text, so a failure shows what was
            // listed instead.
            assert(texts.any { it.contains("HR portal") }) { texts.toString() }
        }
    }
}
