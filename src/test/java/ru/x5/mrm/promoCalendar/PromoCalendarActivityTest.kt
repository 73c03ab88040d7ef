package ru.x5.mrm.promoCalendar

import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.PromoCalendarFilterParameters
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.promo.PromoProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.print.pricetag.domain.printPriceTagDomainModule
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/**
 * The promo calendar as the Una bridge opens it: the filter screen answers with the user's categories and a day, and
 * the stand-in GK's items on promotion that day are listed, stored with their promotions and read back.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCalendarActivityTest {

    @get:Rule
    val env = MrmScreenRule(
        promoCalendarModule, photoItemDataModule, printPriceTagDomainModule,
        module { single<PromoProvider> { PromoProviderImpl(get()) } }
    ).apply {
        daos = {
            module {
                factory { promoDao() }; factory { categoryDao() }; factory { employeeDao() }; factory { departmentDao() }
                factory { priceTagDao() }; factory { settingsDao() }; factory { photoItemDao() }
            }
        }
    }

    @Test
    fun theChosenCategoriesPromotionsOfTheDayAreListed() {
        runBlocking(Dispatchers.IO) {
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Dairy", "101"), CategoryEntity(3, "Fruit", "103")))
        }
        GlobalContext.get().get<UserProvider>().setId(7)
        val day = SimpleDateFormat("yyyy-MM-dd").parse("2026-12-16")
        env.router.scans.add(
            PromoCalendarFilterParameters(true, day, day, listOf(1, 3), PromotionType.allTypesInstances.map { it.id }, true)
        )
        Robolectric.buildActivity(PromoCalendarActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Молоко питьевое 3,2% 930 мл")
            activity.waitForText("Яблоки красные весовые")
            // the bread's category is not chosen
            assertFalse(activity.shownTexts().toString(), activity.shownTexts().any { "Хлеб" in it })
            val call = env.backend.calls.single { it.path.endsWith("api/promotions/items-promotions") }
            assertEquals(call.query, true, call.query!!.contains("dateFrom=2026-12-16"))
        }
    }
}
