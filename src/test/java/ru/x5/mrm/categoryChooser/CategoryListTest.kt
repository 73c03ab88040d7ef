/*
 * Seeds three categories, opens CategoryListActivity with category 1 already chosen, and checks
 * Bakery (id 2). It then presses the footer's first clickable and asserts that the activity
 * returned RESULT_OK with ids 1 and 2 under CATEGORIES_KEY.
 */
package ru.x5.mrm.categoryChooser

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.categoryChooser.view.CATEGORIES_KEY
import ru.x5.mrm.categoryChooser.view.CategoryListActivity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.waitForText

/** The category list job: the chosen categories, one more checked, saved back to the opener. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {

    @get:Rule
    val env = MrmScreenRule(categoryChooserModule).apply {
        // Only the category DAO is registered for this screen.
        daos = { module { factory { categoryDao() } } }
    }

    @Test
    fun aCategoryCheckedIsReturnedWithTheChosenOnes() {
        runBlocking(Dispatchers.IO) {
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Dairy", "D1"), CategoryEntity(2, "Bakery", "B2"), CategoryEntity(3, "Fish", "F3")))
        }
        // intArrayOf(1) preselects Dairy, so the result must keep it alongside the newly checked
        // category.
        val intent = Intent(env.context, CategoryListActivity::class.java).putExtra(CATEGORIES_KEY, intArrayOf(1))
        Robolectric.buildActivity(CategoryListActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Bakery")
            activity.clickText("Bakery")
            activity.waitForText("Bakery")
            activity.firstClickableIn(R.id.footerView).performClick()
            activity.waitForText("Bakery")

            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // Sorting the returned ids makes the check independent of the order in which the
            // screen lists them.
            assertArrayEquals(intArrayOf(1, 2), shadowOf(activity).resultIntent.getIntArrayExtra(CATEGORIES_KEY)!!.sortedArray())
        }
    }
}
