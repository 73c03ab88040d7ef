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
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.print.dtopassport.domain.printDtoPassportDomainModule
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer
import ru.x5.mrm.shopEquipment.data.ShopEquipmentApi
import ru.x5.mrm.shopEquipment.detail.EquipmentDetailActivity
import ru.x5.mrm.shopEquipment.detail.model.DialogButtonType
import ru.x5.mrm.shopEquipment.list.data.EquipmentListRepository
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import org.junit.Assert.assertEquals
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.shopEquipment.filter.ui.EquipmentFilterActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.scrollToText
import ru.x5.mrm.testing.waitForText

/**
 * The shop equipment jobs (the store's DTO): the list and one equipment's details, products and controls from the
 * backend stand-in's `equipment` (the list that the services and powers screens read too; the details answered here in this client's date form), and its DTO passport printed on the printer chosen for passports.
 */
@RunWith(RobolectricTestRunner::class)
class ShopEquipmentTest {

    @get:Rule
    val env = MrmScreenRule(shopEquipmentModule, printDtoPassportDomainModule, bridgeRouterModule).apply {
        daos = {
            module {
                factory { equipmentDao() }; factory { equipmentDetailDao() }; factory { equipmentProductDao() }
                factory { equipmentControlDao() }; factory { attachmentDao() }; factory { settingsDao() }; factory { categoryDao() }
            }
        }
        // This client reads the details' dates without their times (the services and powers screens read them with times, as the stand-in gives them)
        backend.on("GET api/dto/E1/", DETAIL)
    }

    /** The store's categories, as the MRM configuration stores them. */
    @Before
    fun storeTheCategories() = runBlocking {
        env.database.categoryDao().insertAll(listOf(CategoryEntity(10, "Dairy", "10"), CategoryEntity(20, "Sweets", "20")))
    }

    /** The list, as the user opens it first: it fetches and keeps the store's equipment. */
    private fun listed(): List<String> =
        Robolectric.buildActivity(EquipmentListActivity::class.java).setup().use { it.get().waitForText("ДТО E2") }

    /** The store's equipment as the list's repository keeps it (the list screen's own load is not waited for here). */
    private fun stored() = runBlocking {
        EquipmentListRepository(GlobalContext.get().get<Retrofit>().create(ShopEquipmentApi::class.java), env.database.equipmentDao())
            .loadEquipmentList()
    }

    private fun detail() = Intent(env.context, EquipmentDetailActivity::class.java)
        .putExtra(EquipmentDetailActivity.EQUIPMENT_ID, "E1")

    @Test
    fun theListShowsTheStoresEquipment() {
        val texts = listed()
        assertTrue(texts.toString(), texts.any { it.contains("ДТО E1") })
        assertTrue(texts.toString(), texts.any { it.contains("Кондитерская фабрика") })
    }

    @Test
    fun theListsFilterOpensThroughTheBridgesRouter() {
        Robolectric.buildActivity(EquipmentListActivity::class.java).setup().use { controller ->
            val list = controller.get()
            list.waitForText("ДТО E2")
            list.findViewById<androidx.appcompat.widget.Toolbar>(ru.x5.mrm.shopEquipment.R.id.toolbar).menu
                .performIdentifierAction(ru.x5.mrm.shopEquipment.R.id.filter_item, 0)
            val intent = shadowOf(list).nextStartedActivityForResult.intent
            assertEquals(EquipmentFilterActivity::class.java.name, intent.component?.className)
            Robolectric.buildActivity(EquipmentFilterActivity::class.java, intent).setup().use { it.get().waitForText("Apply action") }
        }
    }

    @Test
    fun anEquipmentShowsItsProductsAndControls() {
        stored()
        Robolectric.buildActivity(EquipmentDetailActivity::class.java, detail()).setup().use { controller ->
            val texts = controller.get().scrollToText("Молоко")
            assertTrue(texts.toString(), texts.any { it.contains("Всё на месте") })
        }
    }

    /** A screen recreated (turned) reads only the view model's latest state: its menu comes with it, once. */
    @Test
    fun anEquipmentsMenuShowsOnceAgainOnItsRecreatedScreen() {
        stored()
        Robolectric.buildActivity(EquipmentDetailActivity::class.java, detail()).setup().use { controller ->
            controller.get().scrollToText("Молоко")
            controller.recreate()
            controller.get().scrollToText("Молоко")
            val menu = controller.get().findViewById<androidx.appcompat.widget.Toolbar>(ru.x5.mrm.shopEquipment.R.id.toolbar).menu
            assertEquals(listOf(ru.x5.mrm.shopEquipment.R.id.action_item), (0 until menu.size()).map { menu.getItem(it).itemId })
        }
    }

    @Test
    fun thePassportIsPrintedOnThePassportPrinter() {
        stored()
        runBlocking {
            PrintSettingsRepository(env.database.settingsDao()).savePrinterSettingsSuspend(
                SettingsType.PASSPORT_DTO_PRINTER_SETTINGS.id, Printer("pr-7", "Back office", PrinterSettingsType.SYSTEM, true)
            )
        }
        Robolectric.buildActivity(EquipmentDetailActivity::class.java, detail()).setup().use { controller ->
            val activity = controller.get()
            activity.scrollToText("Молоко")
            activity.supportFragmentManager.setFragmentResult("result", bundleOf("selected" to DialogButtonType.PRINT_PASSPORT.id))
            val end = System.currentTimeMillis() + 60_000
            while (env.backend.calls.none { it.path == "api/dto-passports/print" } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            val sent = env.backend.calls.single { it.path == "api/dto-passports/print" }.body
            assertTrue(sent, sent.contains("\"printer\":\"Back office\"") && sent.contains("ДТО E1") && sent.contains("Молочный завод"))
        }
    }

    private companion object {
        val DETAIL = """
            {"id": "E1", "dto_number": "ДТО E1", "original_photo": null, "start_date": "2025-06-01", "end_date": "2025-08-31",
             "state": 1, "category": 10, "dto_type": "Холодильник", "supplier_name": "Молочный завод", "post_action": "Вывоз",
             "comment": "", "items": [{"id": "p1", "plu": "3001", "name": "Молоко", "photo": null}],
             "controls": [{"id": "c1", "date": "2025-06-10", "photos": [], "result": 1, "comment": "Всё на месте"}]}
        """.trimIndent()
    }
}
