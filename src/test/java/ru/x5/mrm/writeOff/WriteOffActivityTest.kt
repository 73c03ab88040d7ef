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

/**
 * The write-off list as the home screen opens it: the stand-in's write-off basket is paged in and its item listed.
 */
@RunWith(RobolectricTestRunner::class)
class WriteOffActivityTest {

    @get:Rule
    val env = MrmScreenRule(writeOffModule, domainModule).apply {
        daos = {
            module {
                factory { writeOffItemDao() }; factory { writeOffReasonDao() }; factory { categoryDao() }
                factory { profileDao() }; factory { writeOffDefectDao() }
            }
        }
    }

    @Test
    fun theWriteOffBasketIsListed() {
        runBlocking(Dispatchers.IO) { env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01"))) }
        Robolectric.buildActivity(WriteOffActivity::class.java).setup().use { controller ->
            controller.get().waitForText("Milk 3.2% 930 ml")
            assertTrue(env.backend.calls.any { it.path == "api/v2/basket/" && it.query?.contains("type=write_off") == true })
        }
    }
}
