package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test

/** Services and powers (SAP) and 5Post's flows, each opened from the home's processes block and left by back. */
class SapStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /** The work processes of [codes] as the user's only favourites, which the home's processes block shows. */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map {
        JsonObject(it + ("primary_order" to JsonPrimitive(codes.indexOf(it.text("code")).takeIf { i -> i >= 0 })))
    })

    private fun asked(method: String, path: String) = backend.requests.any { it.method == method && it.path == path && it.status == 200 }

    @Test
    fun `the equipment, an OS write-off document and a capex order open with their details, and a capex product put into the cart`() {
        val texts = play(
            home + listOf(
                "tap Реестр оборудования", "wait ДТО E3", "tap ДТО E1", "wait Молоко", "back", "wait ДТО E2", "back", "wait Processes",
                "tap Списание ОС", "wait WO-2", "tap Иванов", "wait Холодильник", "back", "wait WO-1", "back", "wait Processes",
                "tap Заказ CAPEX", "wait Мебель",
                // a furniture rack put into the cart: its details lead to the cart, which carries its banner
                "tap Мебель", "wait Стол офисный", "tap ProductListComponentContentState_AddToCartAction", "wait 2",
                "tap Стеллаж складской", "wait To cart", "back", "wait Стол офисный", "tap CapexNavBar_CartButton", "wait Cart banner",
                "tap My orders", "wait Холодтехника", "tap Мебельторг", "wait Стеллаж складской",
            ),
            data = { favourites("shop_equipment_registry", "aura_process_os_writeoff", "ordering_capex") },
        )
        assertTrue(texts.toString(), "12,000 ₽" in texts && "Холодтехника" !in texts)
        assertTrue(asked("GET", "/api/dto/E1/") && asked("GET", "/aura-capex/api/v2/stores/E123/order-requests/101/"))
    }

    @Test
    fun `a capex approver picks a store and approves its order awaiting approval`() {
        play(
            home + listOf(
                "tap Заказ CAPEX", "tap Select store", "tap Пятёрочка на Лесной",
                // order 101's card, awaiting approval, with its creation date: its checkbox (no text) checked, then approved
                "wait \"101\"", "wait 01.12.2026", "tapat 88,552", "tap Approve button", "wait Status approved",
            ),
            data = { favourites("ordering_capex"); grant("AURA_CAPEX_CAN_WORK_AS_APPROVER") },
        )
        assertTrue(backend.data.objects("capex-orders").single { it.text("id") == "101" }.text("status") == "COORDINATED")
    }

    @Test
    fun `a capex approver rejects its order awaiting approval with a comment and is told it was processed, not approved`() {
        val texts = play(
            home + listOf(
                "tap Заказ CAPEX", "tap Select store", "tap Пятёрочка на Лесной",
                // order 101's checkbox checked, then rejected with a comment written in the sheet
                "wait \"101\"", "wait 01.12.2026", "tapat 88,552", "tap Reject button", "wait Order comment title",
                "type Нет бюджета", "tap Order comment reje", "wait Order processed",
            ),
            data = { favourites("ordering_capex"); grant("AURA_CAPEX_CAN_WORK_AS_APPROVER") },
        )
        assertTrue(texts.toString(), "Coordination order approved" !in texts)
        assertTrue(backend.data.objects("capex-orders").single { it.text("id") == "101" }.text("status") == "COORDINATION_REJECTED")
    }

    @Test
    fun `5Post's cargoes to obtain, its return bag being prepared with its details and parcels, bags to return, a shipment found by the customer's code and a parcel's status, then a police report with its inventory and the consumables orders open, a repeatable one offering its repeat`() {
        val texts = play(
            home + listOf(
                "tap 5Post", "wait Five post shipment title",
                "tap Five post obtain cargoes title", "wait P0007", "back", "wait Five post shipment title",
                "tap Five post return to distribution center prepare title", "wait RB-1", "tap RB-1", "wait Bag details parcels info title", "tap Bag details parcels info title", "wait P0005", "back", "wait 2", "back", "wait RB-1", "back", "wait Five post shipment title",
                "tap Five post status section title", "wait 3", "scan P0001", "wait В магазине", "back", "wait Five post shipment title",
                "tap Five post return to distribution return title", "wait РЦ Север", "back", "wait Five post shipment title", "back",
                "wait Processes", "tap Обращения в органы", "wait INC-0001", "tap INC-0001", "wait Коньяк 0,5 л", "back", "wait INC-0002",
                "back", "wait Processes", "tap Заказ расходников", "wait Хозтовары", "tap MainComponentContent_OrdersCard", "wait ЗК-900", "wait 370 ₽",
                // a repeatable order's details offer its repeat by the part's label
                "tap ЗК-900", "wait Try order", "back", "wait 370 ₽",
                // a customer's shipment found by the SMS code typed in the scanner's manual entry
                "back", "wait Хозтовары", "back", "wait Processes", "tap 5Post", "wait Five post shipment title", "tap Five post shipment title",
                "wait Manual enter", "tap Manual enter", "wait 2", "type 123456", "done", "wait P0002",
            ),
            data = {
                favourites("five_post", "aura_process_appeals_to_government", "ordering_supplies")
                // the user may repeat a consumables order
                this["mrm-config"] = this["mrm-config"].jsonObject.let { config ->
                    JsonObject(config + ("permissions" to JsonArray(config.getValue("permissions").jsonArray + JsonPrimitive("AURA_CONSUMABLES_REPEAT_ORDER"))))
                }
                // the parcel as a pickup order (the status screen knows no "B2C")
                keepObjects("five-post-cargoes", objects("five-post-cargoes").map { if (it.text("barcode") == "P0001") JsonObject(it + ("orderType" to JsonPrimitive("PICK_UP"))) else it })
            },
        )
        // the shipment's parcels
        assertTrue(texts.toString(), texts.any { it.trim().endsWith("P0001") } && texts.any { it.trim().endsWith("P0002") } && "INC-0002" !in texts)
        assertTrue(asked("GET", "/five-post-oms/report/open/bags/7701") && asked("GET", "/five-post-oms/report/return/bags/7701"))
        // the bag tapped, the customer's code typed, the parcel scanned
        assertTrue(asked("GET", "/five-post-oms/bag/RB-1"))
        assertTrue(backend.requests.any { it.method == "GET" && it.path.startsWith("/five-post-oms/shipment/") && it.path.endsWith("/123456") && it.status == 200 })
        assertTrue(backend.requests.any { it.method == "PUT" && it.path == "/five-post-oms/delivery/check-status" && "P0001" in it.body && it.status == 200 })
        assertTrue(backend.requests.any { it.path.startsWith("/gk/api/incidents/") && it.path.endsWith("/with-inventory") && it.status == 200 })
    }
}
