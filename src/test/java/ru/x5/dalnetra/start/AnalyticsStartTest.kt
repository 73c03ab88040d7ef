/*
 * Plays scripted user sessions from the home through the reporting widgets and store pages, with
 * the start data changed per test. It checks what was shown and which backend requests succeeded.
 * Each test gives play a list of wait, tap and back steps that begins with home, plus a data block
 * that rewrites the start data before the session. Data.permissions replaces the user's
 * permissions and store groups inside the mrm-config entry, and asked searches the backend's
 * request log by path suffix and status 200. The cluster and region tests also add a
 * feature-toggle entry.
 */
package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The reporting widgets screen with its widgets' details and the store health pages, opened from the home as a user
 * opens them. A tall screen shows the whole home and every widget of the widgets screen.
 */
@Config(qualifiers = "w360dp-h5000dp-xhdpi")
class AnalyticsStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /**
     * Matches by suffix, so whatever comes before the store path does not matter, and counts only
     * requests answered with status 200. For example, asked("store/E123/nps/") is true once any
     * request whose path ends that way succeeded; a failed one does not count.
     */
    private fun asked(path: String) = backend.requests.any { it.path.endsWith(path) && it.status == 200 }

    /** The start user's permissions with [added] (and without those that hold [dropped]); the user's store groups [groups]. */
    private fun Data.permissions(vararg added: String, dropped: String? = null, groups: List<JsonObject> = emptyList()) {
        // this["mrm-config"] and jsonObject throw if the entry is absent or not an object.
        val config = this["mrm-config"].jsonObject
        // Each permission is matched by its JSON text, quotes included. So dropped = "AURA_TS5"
        // removes every existing permission whose text contains that substring, such as
        // AURA_TS5_RTO_DAILY. Only existing entries are filtered, never the added ones.
        val permissions = config.getValue("permissions").jsonArray.filterNot { dropped != null && dropped in it.toString() }
        // Rebuilds mrm-config with the kept permissions followed by the added ones as JSON
        // strings. The + on the map overrides both keys, so store_groups is always overwritten,
        // and a call without groups leaves the user with none.
        this["mrm-config"] = JsonObject(
            config + mapOf("permissions" to JsonArray(permissions + added.map(::JsonPrimitive)), "store_groups" to JsonArray(groups)),
        )
    }

    /**
     * Each widget's details are opened from the reporting screen and left with back, and the
     * session waits for the text 2 before the next tap. The store's health page is opened last.
     */
    @Test
    fun `all widgets open each widget's details, and the store's page opens its web page`() {
        // each wait for a text fails the test where the text does not show
        val texts = play(
            home + listOf(
                "tap Features reporting all", "wait 3", "tap Rto da", "wait 12:00-14:00", "back", "wait 2",
                "tap Npc wi", "wait Февраль", "back", "wait 2", "tap Two pi", "wait Бакалея", "back", "wait 2",
                "tap Losses inter", "wait Молочные продукты", "back", "wait 2", "tap Promo ts5 widget name", "wait Сидоров Олег", "back",
                "wait 2", "tap Oos", "wait Кондитерские изделия", "back", "wait 2",
                "tap Apelsin card widge", "wait Выдано карт за неделю", "back", "wait 2", "tap Rto forecast widget t", "wait 431500,0",
                "back", "wait 2", "tap Resource requirement covering", "wait Часы на приёмку", "back", "wait 2",
                "tap Bakery widget n", "wait Багет французский", "back", "wait 2", "tap Local inventory widget name", "wait Бытовая химия",
                "back", "wait 2", "tap Ebitdar forecast widget", "wait Валовая прибыль", "back", "wait 2", "tap Ebitdar p",
                "wait Валовая прибыль", "back", "wait 2", "tap Cashier speed widget name", "wait Петрова Анна", "back", "wait 2",
                "tap Express delivery rto widget", "wait 08.12.2026", "back", "wait 2", "tap Ts5 main indicator", "wait Овощи и фрукты",
                "back", "wait 2", "tap Defect rate", "wait 08.12.2026", "back", "wait 2", "back", "wait Features reporting all",
                "tap 78,0", "wait 4", "tap Store health web v", "wait 3",
            ),
            // the store's other reports besides the start user's
            data = {
                permissions(
                    "AURA_TS5_RTO_DAILY", "AURA_TS5_MONTH_LOSSES", "AURA_TS5_CASHBOX_PROMO", "DORVELIO:WIDGETS:TS5_OOS:VIEW",
                    "AURA_TS5_SHOW_APELSIN_CARD", "AURA_TS5_REPORT_RTO", "AURA_TS5_RES_REQUIREMENT_AND_MAN",
                    "DORVELIO:WIDGETS:TS5_LOCAL_INVENTORIES:VIEW", "AURA_TS5_EBITDAR_CURRENT_MONTH", "AURA_TS5_EBITDAR_PREVIOUS_MONTH",
                    "DORVELIO:WIDGETS:TC5_CASHIER-PRODUCTIVITY:VIEW", "DORVELIO:WIDGETS:TS5_DELIVERY_ONLINE:VIEW", "AURA_TS5_REPORT_COMMON_RTO",
                    "DORVELIO:WIDGETS:TS5_DELIVERY_DEFECT_RATE:VIEW",
                )
            },
        )
        // Both checks compare whole texts, "Store health" after trimming and "Npc wi" as is, so
        // longer texts that merely start with these words do not count.
        assertTrue(texts.toString(), "Store health" !in texts.map { it.trim() } && "Npc wi" !in texts)
        // One request per detail screen opened in the script, plus the store's web page. Each must
        // have been answered with 200.
        assertTrue(asked("store/E123/rto_today/table/") && asked("store/E123/nps/") && asked("store/E123/2pi/table/") &&
            asked("store/E123/losses/table/") && asked("store/E123/cashboxPromo/table/") &&
            asked("store/E123/oos-ts5/detail/category/") && asked("ts5/stores/E123/html/"))
        // The later widgets of the script, in the order they were tapped.
        assertTrue(asked("store/E123/apelsin-card/detail/") && asked("store/E123/rto-plan-ts5/detail/") && asked("store/E123/man/table/") &&
            asked("store/E123/baking-ts5/detail/") && asked("store/E123/local-inventory/detail/") && asked("store/E123/ebitdar/table/") &&
            asked("store/E123/cashier_productivity/table/") && asked("store/E123/express-delivery/table/") &&
            asked("store/E123/rtoGroups/table/") && asked("store/E123/deliveryDefectRate/table/"))
    }

    @Test
    fun `a regional manager's home opens the cluster's health, the TS4 and TSX reports' details and, for the region, the cluster's`() {
        // The script opens the cluster from the home first, then every store report, then chooses
        // the region through the store's name and opens the region's reports.
        val texts = play(
            home + listOf(
                "wait 3", "tap Кластер 5", "wait Пятёрочка на Лесной", "wait Store health web v", "back", "wait 2", "tap Features reporting all", "wait 3",
                "tap WidgetEntry_APELSIN_TSX", "wait Выдано карт за неделю", "back", "wait 2", "tap Rto da", "wait Фрукты и овощи", "back",
                "wait 2", "tap Srto widg", "wait 93,5%", "back", "wait 2", "tap Rto forecast widget t", "wait Гастрономия", "back", "wait 2",
                "tap Service speed widg", "wait Сидорова А.", "back", "wait 2", "tap Losses widge", "wait Овощи", "back", "wait 2",
                "tap Losses ts4 w", "wait Молочная продукция", "back", "wait 2", "tap Price verification widget titl",
                "wait Бакалейные товары", "back", "wait 2", "tap Npc wi", "wait Свежесть продуктов", "back", "wait 2",
                "tap Write off widget t", "wait Охлаждённое мясо", "back", "wait 2", "tap Expired products widget name",
                "wait Йогурт клубничный", "back", "wait 2", "tap Online sales widget title", "wait Доставлено курьером", "back", "wait 2",
                "tap Quickly widget", "wait Кузнецова Мария", "back", "wait 2", "tap Performance widget name", "wait 95%", "back",
                "wait 2", "tap Goods without movement widget name", "wait Соус сырный", "back", "wait 2", "tap Nps",
                "wait Вежливость кассира", "back", "wait 2", "tap Goods stock widget name", "wait Масло сливочное", "back", "wait 2",
                "tap Virtual stock widget nam", "wait Кофе молотый", "back", "wait 2", "tap Expires products widget nam",
                "wait Творог 5%", "back", "wait 2", "tap Cafe losses", "wait Выпечка кафе", "back", "wait 2",
                "tap Cafe rto complete widget na", "wait Капучино", "back", "wait 2", "tap Cafe front margin wid", "wait Круассаны",
                "back", "wait 2", "tap Bakery tsx widg", "wait Батон нарезной", "back", "wait 2", "tap Ebitdar p", "wait Товарооборот",
                "back", "wait 2", "tap Resource requirement covering", "wait Пекарь", "back", "wait 2", "tap Meat tsx",
                "wait Фарш домашний", "back", "wait 2", "tap Poultry tsx", "wait Окорок куриный", "back", "wait 2", "tap Fish widg",
                "wait Сёмга слабосолёная", "back", "wait 2", "tap Cooking widget nam", "wait Салат оливье", "back", "wait 2",
                "tap Cafe prod", "wait Сэндвич с курицей", "back", "wait 2", "back", "wait 2",
                "tap Пятёрочка на Садовой", "wait Регион Охта", "tap Регион Охта", "wait 1", "tap Выбрать", "wait Потери региона",
                "tap Features reporting all", "wait 3", "tap Rto da", "wait Охта (E123)", "back", "wait 2", "tap Rto forecast widget t",
                "wait Ржевка, ул. Ленина, 5", "back", "wait 2", "tap Apelsin card widge", "wait Магазин Ржевка", "back", "wait 2",
                "tap Ebitdar p", "wait Гражданский (E789)", "back", "wait 2", "tap Losses widge", "wait Ленина, 1 (5001)",
            ),
            // a regional manager's permissions and region, with the TS4 (TSHD) and TSX stores' reports, the region's reports, its
            // choice on the home and the region's org unit choosable (its flag)
            data = {
                val region = buildJsonObject {
                    // The store group given to the user; its name is the first text the script
                    // taps.
                    put("mrm_id", 5)
                    put("group_type", "R")
                    put("name", "Кластер 5")
                    put("commercial_network", "TS5")
                }
                permissions(
                    "STORE_INSIGHT_CAN_VIEW_CLUSTER", "AURA_TSHD_LOSSES", "AURA_TSHD_CASHIER_SERVICE", "DORVELIO:WIDGETS:TSCH_NPS:VIEW",
                    "DORVELIO:WIDGETS:TSX_CAFE_LOSSES:VIEW", "AURA_TSHD_RTO_AVG", "DORVELIO:WIDGETS:TSHD_DELIVERY_ONLINE:VIEW",
                    "DORVELIO:WIDGETS:TSHD_PRODUCTIVITY:VIEW", "AURA_TSX_SHOW_APELSIN_CARD", "AURA_TSX_REPORT_RTO_TODAY", "AURA_TSX_REPORT_RTO",
                    "AURA_TSX_LOSSES", "AURA_TSX_CHECK_PRICE", "AURA_TSX_NPS", "AURA_TSX_WRITEOFF", "AURA_TSX_EXPIRED_PRODUCT", "AURA_TSX_QUICKLY",
                    "AURA_REPORT_TSX_GOODS_WITHOUT_MOVEMENTS", "AURA_REPORT_TSX_COMMODITY_STOCK", "DORVELIO:WIDGETS:TSX_VIRTUALS:VIEW",
                    "DORVELIO:WIDGETS:TSX_EXPIRES:VIEW", "DORVELIO:WIDGETS:TCX_CAFE_RTO_PERFOMANCE:VIEW", "DORVELIO:WIDGETS:TCX_CAFE_MARGINALITY:VIEW",
                    "DORVELIO:WIDGETS:TSX_BAKERY_PRODUCTION_PLAN:VIEW", "AURA_TSX_EBITDAR_PREVIOUS_MONTH", "DORVELIO:WIDGETS:TSX_RESOURCE_REQUIREMENTS:VIEW",
                    "DORVELIO:WIDGETS:TSX_MEAT_PRODUCTION_PLAN:VIEW", "DORVELIO:WIDGETS:TSX_POULTRY_PRODUCTION_PLAN:VIEW",
                    "DORVELIO:WIDGETS:TSX_FISH_PRODUCTION_PLAN:VIEW", "DORVELIO:WIDGETS:TSX_CULINARY_PRODUCTION_PLAN:VIEW",
                    "DORVELIO:WIDGETS:TSX_CAFE_PRODUCTION_PLAN:VIEW", "AURA_MAIN_MANAGE_MY_STORES_GROUPS", "DORVELIO:WIDGETS:TS5_RTO_TODAY_CLUSTER:VIEW",
                    "DORVELIO:WIDGETS:TS5_RTO_FORECAST_CLUSTER:VIEW", "DORVELIO:WIDGETS:TS5_APELSIN_CARD_CLUSTER:VIEW",
                    "DORVELIO:WIDGETS:TS5_EBITDAR_PREVIOUS_MONTH_CLUSTER:VIEW", "DORVELIO:WIDGETS:TS5_LOSSES_CLUSTER:VIEW", dropped = "AURA_TS5",
                    groups = listOf(region),
                )
                add("feature-toggles", buildJsonObject {
                    put("name", "aura-3361956")
                    put("enabled", true)
                    // The entry itself is enabled, while its nested variant is named disabled and
                    // is not enabled. The region-choice test below adds the same entry.
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
            },
        )
        // The last wait was for a line of the region's losses report, which must still be among
        // the texts, while the group's name must not be.
        assertTrue(texts.toString(), "Ленина, 1 (5001)" in texts && "Кластер 5" !in texts)
        // Store-level requests made before the region was chosen, each required with status 200.
        assertTrue(asked("stores/get-all-scores-table-chart/v2/") && asked("stores/E123/losses-total-pnl/") &&
            asked("stores/E123/cashier-service/dashboard-mobile/") && asked("store/E123/nps-ts4/detail/") &&
            asked("store/E123/cafe-losses-tsx/detail/"))
        // Requests of the TS4 and TSX store reports, whose widgets are tapped between the cluster
        // and the region choice.
        assertTrue(asked("store/E123/apelsin-card/detail/") && asked("stores/E123/rto-daily/") && asked("stores/E123/rto-avg/") &&
            asked("stores/E123/rto-details/") && asked("stores/E123/price-tag-verification/") && asked("stores/E123/nps/") &&
            asked("stores/E123/writeOffs/") && asked("stores/E123/expiredProduct/") && asked("store/E123/online-ts4/detail/") &&
            asked("stores/E123/perekrestokQuickly/") && asked("store/E123/productivity-ts4/detail/week/") &&
            asked("stores/E123/goods-without-movement/") && asked("stores/E123/commodity-stock/") && asked("stores/E123/virtuals/") &&
            asked("stores/E123/expiresProduct/") && asked("store/E123/cafe-rto-tsx/detail/") && asked("store/E123/cafe-front-margin-tsx/detail/") &&
            asked("store/E123/bakery-tsx/detail/") && asked("stores/E123/ebitdar/") && asked("store/E123/rp-chch-tsx/detail/") &&
            asked("store/E123/meat-tsx/detail/") && asked("store/E123/bird-tsx/detail/") && asked("store/E123/fish-tsx/detail/") &&
            asked("store/E123/cooking-tsx/detail/") && asked("store/E123/cafe-tsx/detail/"))
        // Region-level requests, made only after the region was chosen and its reports opened at
        // the end of the script.
        assertTrue(asked("region-ts5/R100/rto-today-ts5/detail/") && asked("region-ts5/R100/rto-forecast-ts5/detail/") &&
            asked("region-ts5/R100/apelsin-card-ts5/detail/") && asked("region-ts5/R100/ebitdar-ts5/detail/") &&
            asked("region-ts5/R100/losses-ts5/detail/"))
    }

    /** A region chosen on the home is limited for the user: the home loads its blocks again, without the tasks and processes blocks. */
    @Test
    fun `a region chosen on the home loads the home's blocks again, the tasks and processes blocks turned off`() {
        // The session waits for a task on the home before the region is chosen, and for the
        // region's losses block after it.
        val texts = play(
            home + listOf("wait Проверка цен молочного отдела", "tap Пятёрочка на Садовой", "wait Регион Охта", "tap Регион Охта", "wait 1",
                "tap Выбрать", "wait Потери региона", "wait 2"),
            data = {
                val region = buildJsonObject { put("mrm_id", 5); put("group_type", "R"); put("name", "Кластер 5"); put("commercial_network", "TS5") }
                permissions("AURA_MAIN_MANAGE_MY_STORES_GROUPS", "DORVELIO:WIDGETS:TS5_LOSSES_CLUSTER:VIEW", groups = listOf(region))
                add("feature-toggles", buildJsonObject {
                    // The same toggle entry as in the regional manager's test.
                    put("name", "aura-3361956")
                    put("enabled", true)
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
            },
        )
        // Both the trimmed Processes title and the task seen before the choice must be absent from
        // the texts that play returns.
        assertTrue(texts.toString(), "Processes" !in texts.map { it.trim() } && "Проверка цен молочного отдела" !in texts)
    }

    /** The store's cashier speed without deviations: the widget's label beside its no-deviation text says the goals are done. */
    @Test
    fun `the cashier speed widget without deviations says the goals are done`() {
        // The test passes if both labels show, since there is no assert after play. The data block
        // grants only the cashier speed permission and sets has_deviations to false in that
        // widget's reporting data; the + keeps the widget's other fields.
        play(home + listOf("tap Features reporting all", "wait Cashier speed widget not deviation", "wait Cashier speed widget goals don"), data = {
            permissions("DORVELIO:WIDGETS:TC5_CASHIER-PRODUCTIVITY:VIEW")
            val reporting = this["reporting"].jsonObject
            val speed = reporting.getValue("dtwt-analytics/store/cashier_productivity").jsonObject
            this["reporting"] = JsonObject(reporting + ("dtwt-analytics/store/cashier_productivity" to JsonObject(speed + ("has_deviations" to JsonPrimitive(false)))))
        })
    }
}
