package ru.x5.mrm.shopEquipment

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.print.dtopassport.domain.printDtoPassportDomainModule
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer
import ru.x5.mrm.shopEquipment.detail.EquipmentDetailActivity
import ru.x5.mrm.shopEquipment.detail.model.DialogButtonType
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/**
 * The shop equipment jobs (the store's DTO): the list and one equipment's details, products and controls from the
 * backend stand-in's `p08_shop_equipment`, and its DTO passport printed on the printer chosen for passports.
 */
@RunWith(RobolectricTestRunner::class)
class ShopEquipmentTest {

    @get:Rule
    val env = MrmScreenRule(shopEquipmentModule, printDtoPassportDomainModule).apply {
        daos = {
            module {
                factory { equipmentDao() }; factory { equipmentDetailDao() }; factory { equipmentProductDao() }
                factory { equipmentControlDao() }; factory { attachmentDao() }; factory { settingsDao() }; factory { categoryDao() }
            }
        }
    }

    /** The store's categories, as the MRM configuration stores them. */
    @Before
    fun storeTheCategories() = runBlocking {
        env.database.categoryDao().insertAll(listOf(CategoryEntity(3, "Dairy", "03"), CategoryEntity(5, "Bakery", "05")))
    }

    /** The list, as the user opens it first: it fetches and keeps the store's equipment. */
    private fun listed(): List<String> =
        Robolectric.buildActivity(EquipmentListActivity::class.java).setup().use { it.get().waitForText("DTO-0102") }

    private fun detail() = Intent(env.context, EquipmentDetailActivity::class.java)
        .putExtra(EquipmentDetailActivity.EQUIPMENT_ID, "dto-1")

    @Test
    fun theListShowsTheStoresEquipment() {
        val texts = listed()
        assertTrue(texts.toString(), texts.any { it.contains("DTO-0101") })
        assertTrue(texts.toString(), texts.any { it.contains("Bread House") })
    }

    @Test
    fun anEquipmentShowsItsProductsAndControls() {
        listed()
        Robolectric.buildActivity(EquipmentDetailActivity::class.java, detail()).setup().use { controller ->
            val texts = controller.get().waitForText("Kefir 1%")
            assertTrue(texts.toString(), texts.contains("Milk 2.5%"))
            assertTrue(texts.toString(), texts.any { it.contains("All in place") })
        }
    }

    @Test
    fun thePassportIsPrintedOnThePassportPrinter() {
        listed()
        runBlocking {
            PrintSettingsRepository(env.database.settingsDao()).savePrinterSettingsSuspend(
                SettingsType.PASSPORT_DTO_PRINTER_SETTINGS.id, Printer("pr-7", "Back office", PrinterSettingsType.SYSTEM, true)
            )
        }
        Robolectric.buildActivity(EquipmentDetailActivity::class.java, detail()).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Kefir 1%", 20_000)
            activity.supportFragmentManager.setFragmentResult("result", bundleOf("selected" to DialogButtonType.PRINT_PASSPORT.id))
            val end = System.currentTimeMillis() + 10_000
            while (env.backend.calls.none { it.path == "api/dto-passports/print" } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            val sent = env.backend.calls.single { it.path == "api/dto-passports/print" }.body
            assertTrue(sent, sent.contains("\"printer\":\"Back office\"") && sent.contains("DTO-0101") && sent.contains("Dairy Farms"))
        }
    }
}
