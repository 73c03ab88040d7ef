/*
 * Covers the promo calendar at three levels: the screen fed a filter answer through the router,
 * the DAO query read through PromoProductMapper, and the filter screen's result. In the screen
 * test, the activity first launches the filter contract. The test then queues filter parameters on
 * router.scans and reopens the filter from the toolbar so the queued answer is delivered. It waits
 * for the listed items and checks the promotions request. The DAO test traces which stored
 * products pass the category, type and period filters.
 */
package ru.x5.mrm.promoCalendar

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import java.text.SimpleDateFormat
import java.util.Date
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
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.model.PromoCalendarFilterParameters
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.promo.PromoProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.print.pricetag.domain.printPriceTagDomainModule
import ru.x5.mrm.promoCalendar.domain.PromoProductMapper
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.promoCalendar.ui.filter.PromoCalendarFilterActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/**
 * The promo calendar as the Una bridge opens it: the filter screen answers with the user's categories and a day, and
 * the stand-in GK's items on promotion that day are listed, stored with their promotions and read back.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCalendarActivityTest {

    /**
     * A real PromoProviderImpl is registered alongside the feature's modules.
     */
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
            // Categories 1 and 3 are the ones the filter answer below chooses.
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Dairy", "101"), CategoryEntity(3, "Fruit", "103")))
        }
        GlobalContext.get().get<UserProvider>().setId(7)
        // Parsed in the default time zone at local midnight; the same day must reappear as
        // dateFrom in the request query.
        val day = SimpleDateFormat("yyyy-MM-dd").parse("2026-12-16")
        Robolectric.buildActivity(PromoCalendarActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // the filter screen opens first; the user chooses there (its answer comes on the filter button's next opening)
            idleUntil { env.router.calls.any { it.first == "contractPromoCalendarFilter" } }
            // The next contract launch returns this: the same day as start and end, categories 1
            // and 3, and every promotion type.
            env.router.scans.add(
                PromoCalendarFilterParameters(false, day, day, listOf(1, 3), PromotionType.allTypesInstances.map { it.id }, true)
            )
            // Opening the filter from the toolbar menu is what delivers the queued parameters to
            // the activity.
            activity.findViewById<Toolbar>(ru.x5.mrm.promoCalendar.R.id.toolbar).menu.performIdentifierAction(ru.x5.mrm.resources.R.id.filter_item, 0)
            activity.waitForText("Молоко питьевое 3,2% 930 мл")
            activity.waitForText("Яблоки красные весовые")
            // the bread's category is not chosen
            assertFalse(activity.shownTexts().toString(), activity.shownTexts().any { "Хлеб" in it })
            // Exactly one items-promotions request is expected; endsWith allows any prefix before
            // the path.
            val call = env.backend.calls.single { it.path.endsWith("api/promotions/items-promotions") }
            // The !! fails the test if the request had no query. The query also serves as the
            // failure message.
            assertEquals(call.query, true, call.query!!.contains("dateFrom=2026-12-16"))
        }
    }

    @Test
    fun aProductIsListedOnlyUnderAKnownCategoryWithAPromotionOfTheChosenTypesInThePeriod() = runBlocking(Dispatchers.IO) {
        // The DAO is called directly inside runBlocking on IO, with no screen involved; only
        // category code 101 is stored.
        env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Dairy", "101")))
        // Products differ only in PLU and category code; the 9f here is what promoPrice reads
        // back.
        fun product(plu: String, category: String) =
            PromoProductEntity(plu, "P-$plu", category, null, null, null, "ST", 9f, 10f, null, null, 3f, null, null, 0, "")
        // Periods are raw epoch milliseconds, so they compare directly with the query period
        // below.
        fun promotion(plu: String, type: Int, from: Long, to: Long) =
            PromotionEntity(plu, type, "Promo $plu", Date(from), Date(to), "", null, null, null, null, false, null)
        val dao = env.database.promoDao()
        dao.addOrUpdatePromoProductsAndPromotions(
            listOf(product("a", "101"), product("b", "101"), product("c", "101"), product("d", "999")),
            // b: another type, c: after the period, d: a category the store does not have
            listOf(promotion("a", 1, 100, 200), promotion("b", 2, 100, 200), promotion("c", 1, 300, 400), promotion("d", 1, 100, 200)),
            listOf(1, 2),
            Date(400)
        )

        // Query: period 150 to 160 ms, codes 101 and 999, type 1. Product a is type 1, runs 100 to
        // 200 and has code 101, so it is kept. b is type 2, and c starts at 300, after 160. d's
        // code 999 is in the query list, so it drops out only for lack of a stored category.
        val products = PromoProductMapper(dao.getPromoCalendarProducts(Date(150), Date(160), listOf("101", "999"), listOf(1)))

        assertEquals(listOf("a"), products.map { it.plu })
        // The mapper attaches the stored category, so code 101 resolves to Dairy.
        assertEquals("Dairy", products.single().category.name)
        assertEquals(listOf("Promo a"), products.single().promotions.map { it.promoName })
        assertEquals(9f, products.single().promoPrice)
    }

    @Test
    fun theFilterGivesBackTheChosenCategoriesThatTheStoreHas() {
        // Only category 1 exists here.
        runBlocking(Dispatchers.IO) { env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Dairy", "101"))) }
        val day = Date()
        // The starting parameters choose categories 1 and 3 and every type.
        val intent = Intent(env.context, PromoCalendarFilterActivity::class.java).putExtra(
            PromoCalendarFilterActivity.PROMO_FILTERS_DATA_KEY,
            PromoCalendarFilterParameters(true, day, day, listOf(1, 3), PromotionType.allTypesInstances.map { it.id }, false)
        )
        Robolectric.buildActivity(PromoCalendarFilterActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Dairy")
            // The caption is looked up by the resource name show_products, so the click follows
            // whatever text that string holds.
            activity.clickText(activity.getString(activity.resources.getIdentifier("show_products", "string", activity.packageName)))
            // The shadow exposes the result code and intent the activity set.
            val result = shadowOf(activity)
            assertEquals(Activity.RESULT_OK, result.resultCode)
            val chosen = result.resultIntent.getParcelableExtra<PromoCalendarFilterParameters>(PromoCalendarFilterActivity.PROMO_FILTERS_DATA_KEY)!!
            // category 3 is not the store's
            assertEquals(listOf(1), chosen.categories)
            // The date passes through unchanged.
            assertEquals(day, chosen.dateFrom)
        }
    }
}
