/*
 * Seeds the contact table on the IO dispatcher, launches the contacts activity with Robolectric
 * and reads the texts it shows. The first test checks that an ordinary contact appears with its
 * role, phone and mail, and that the high-priority one does not. The second opens a search and
 * inserts a matching contact while the search is open. It then checks that the refreshed list
 * still leaves out the earlier contact that does not match.
 */
package ru.x5.mrm.contacts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.contacts.R
import ru.x5.mrm.contacts.ui.ContactsActivity
import ru.x5.mrm.core.view.SearchToolbarView
import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/** The important contacts job: the store's contacts from the local database, each with its details. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    @get:Rule
    val env = MrmScreenRule(contactsModule).apply {
        // Only the contact DAO is registered from the test database.
        daos = { module { factory { contactDao() } } }
    }

    @Test
    fun theContactsAreListedWithTheirPhoneAndMail() {
        // The rows are inserted and committed before the activity is built, so its first load
        // already sees them.
        runBlocking(Dispatchers.IO) {
            env.database.contactDao().insertAll(
                listOf(
                    ContactEntity(1, "Sidorova Anna", "+7 900 111-22-33", "Regional manager", "anna@store.example", false),
                    ContactEntity(2, "Hot Line", "8 800 000-00-00", "Support", "help@store.example", true),
                )
            )
        }
        // use closes the controller when the block ends, even when an assertion fails.
        Robolectric.buildActivity(ContactsActivity::class.java).setup().use { controller ->
            val texts = controller.get().waitForText("Sidorova Anna")
            // contains is used because one shown text may hold more than the single expected
            // value.
            listOf("Regional manager", "+7 900 111-22-33", "anna@store.example").forEach { expected ->
                assert(texts.any { it.contains(expected) }) { "$expected not in $texts" }
            }
            // Only the ordinary contacts are listed here (the high-priority ones are another list).
            assertFalse(texts.any { it.contains("Hot Line") })
        }
    }

    @Test
    fun aContactThatArrivesDuringASearchKeepsTheListFiltered() {
        runBlocking(Dispatchers.IO) {
            env.database.contactDao().insertAll(
                listOf(ContactEntity(1, "Sidorova Anna", "+7 900 111-22-33", "Regional manager", "anna@store.example", false))
            )
        }
        Robolectric.buildActivity(ContactsActivity::class.java).setup().use { controller ->
            controller.get().waitForText("Sidorova Anna")
            // The query does not match the contact already listed.
            controller.get().findViewById<SearchToolbarView>(R.id.toolbar).showSearch("Petrov")
            // The insert happens while the search is open, so the screen gets a new list under an
            // active query.
            runBlocking(Dispatchers.IO) {
                env.database.contactDao().insertAll(
                    listOf(ContactEntity(2, "Petrov Ivan", "+7 900 444-55-66", "Cashier", "ivan@store.example", false))
                )
            }
            // The new list still answers the query in the search bar.
            val texts = controller.get().waitForText("Petrov Ivan")
            // The earlier contact must still be filtered out of the new list.
            assertFalse(texts.any { it.contains("Sidorova Anna") })
        }
    }
}
