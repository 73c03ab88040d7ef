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
 * opens them. A tall screen shows the whole home.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class AnalyticsStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait 20", "tap Soft update postpone button", "wait Processes")

    private fun asked(path: String) = backend.requests.any { path in it.path && it.status == 200 }

    /** The start user's permissions with [added] (and without those that hold [dropped]); the user's store groups [groups]. */
    private fun Data.permissions(vararg added: String, dropped: String? = null, groups: List<JsonObject> = emptyList()) {
        val config = this["mrm-config"].jsonObject
        val permissions = config.getValue("permissions").jsonArray.filterNot { dropped != null && dropped in it.toString() }
        this["mrm-config"] = JsonObject(
            config + mapOf("permissions" to JsonArray(permissions + added.map(::JsonPrimitive)), "store_groups" to JsonArray(groups)),
        )
    }

    @Test
    fun `all widgets open each widget's details, and the store's page opens its web page`() {
        // each wait for a text fails the test where the text does not show
        val texts = play(
            home + listOf(
                "tap Features reporting all", "wait 3", "tap Rto da", "wait 12:00-14:00", "back", "wait 2",
                "tap Npc wi", "wait Февраль", "back", "wait 2", "tap Two pi", "wait Бакалея", "back", "wait 2",
                "tap Losses inter", "wait Молочные продукты", "back", "wait 2", "tap Promo ts5 widget name", "wait Сидоров Олег", "back",
                "wait 2", "tap Oos", "wait Кондитерские изделия", "back", "wait 2", "back", "wait Features reporting all",
                "tap 78,0", "wait 4", "tap Store health web v", "wait 3",
            ),
            // the store's day's sales, month losses, cash-desk promo and OOS reports besides the start user's
            data = {
                permissions("AURA_TS5_RTO_DAILY", "AURA_TS5_MONTH_LOSSES", "AURA_TS5_CASHBOX_PROMO", "DORVELIO:WIDGETS:TS5_OOS:VIEW")
            },
        )
        assertTrue(texts.toString(), "Store health" !in texts.map { it.trim() } && "Npc wi" !in texts)
        assertTrue(asked("store/E123/rto_today/table/") && asked("store/E123/nps/") && asked("store/E123/2pi/table/") &&
            asked("store/E123/losses/table/") && asked("store/E123/cashboxPromo/table/") &&
            asked("store/E123/oos-ts5/detail/category/") && asked("ts5/stores/E123/html/"))
    }

    @Test
    fun `a regional manager's home opens the cluster's health and the TS4 and TSX cafe reports' details`() {
        val texts = play(
            home + listOf(
                "wait 3", "tap Кластер 5", "wait Пятёрочка на Лесной", "back", "wait 2",
                "tap Losses ts4 w", "wait Молочная продукция", "back", "wait 2", "tap Service speed widg", "wait Сидорова А.", "back",
                "wait 2", "tap Cafe losses", "wait Выпечка кафе", "back", "wait 2", "tap Nps", "wait 5",
            ),
            // a regional manager's permissions and region, with the TS4 (TSHD) store's reports and the TSX cafe's losses
            data = {
                val region = buildJsonObject {
                    put("mrm_id", 5)
                    put("group_type", "R")
                    put("name", "Кластер 5")
                    put("commercial_network", "TS5")
                }
                permissions(
                    "STORE_INSIGHT_CAN_VIEW_CLUSTER", "AURA_TSHD_LOSSES", "AURA_TSHD_CASHIER_SERVICE", "DORVELIO:WIDGETS:TSCH_NPS:VIEW",
                    "DORVELIO:WIDGETS:TSX_CAFE_LOSSES:VIEW", dropped = "AURA_TS5", groups = listOf(region),
                )
            },
        )
        assertTrue(texts.toString(), "Вежливость кассира" in texts && "Кластер 5" !in texts)
        assertTrue(asked("stores/get-all-scores-table-chart/v2/") && asked("stores/E123/losses-total-pnl/") &&
            asked("stores/E123/cashier-service/dashboard-mobile/") && asked("store/E123/nps-ts4/detail/") &&
            asked("store/E123/cafe-losses-tsx/detail/"))
    }
}
