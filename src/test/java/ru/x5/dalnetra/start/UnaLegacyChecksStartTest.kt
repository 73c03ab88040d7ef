package ru.x5.dalnetra.start

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MRM home's checks and scanners as the Una main screen's return to it opens them. */
class UnaLegacyChecksStartTest : UnaHomeDriver() {

    private fun asked(method: String, path: String) = backend.requests.any { it.method == method && it.path == path && it.status == 200 }

    /**
     * The checks button's menu opens the marking check, the inner marking check, the expiration calculator (the scanned
     * product's expiry from the production date typed) and the single scan, each on a scanned code.
     */
    @Test
    fun `the MRM home's checks menu opens the checks and scanners on a scanned code`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Working with items",
            "tapat 675,3470", "wait State marking check", "tap State marking check", "wait 3", "scan 0104600000000011", "wait Продажа разрешена", "back", "wait Working with items",
            "tapat 675,3470", "wait Inner marking check", "tap Inner marking check", "wait 3", "scan 0104600000000017215abcDEF93dGVz", "wait Молоко 3,2% 1 л", "back", "wait Working with items",
            "tapat 675,3470", "wait Expiration calculator", "tap Expiration calculator", "wait 3", "scan 3001234",
            // the milk's shelf life from GK (37 days) added to the production date typed
            "type Production date = 0112261000", "wait 07.01.2027 10:00", "back", "wait Working with items",
            "tapat 675,3470", "wait Scan label title", "tap Scan label title", "wait 5", "scan 3001234", "wait Молоко питьевое 3,2% 930 мл",
        )) {
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_SCANNER_ITEM_CHECK", "MAIN_SCANNER_COOKED_FACTORY_CHECK", "MAIN_SCANNER_MARKING_CHECK", "MAIN_SCANNER_EXPIRATION_CALCULATOR")
            // the product's shelf life in GK, which only the expiration calculator reads
            change("price-checks", "article", "3001234") { JsonObject(it + ("shelfLife" to JsonPrimitive(37))) }
        }
        assertTrue(texts.toString(), texts.any { "89.99" in it })
        assertTrue(asked("POST", "/mrm-gk/api/mark-platform/check-datamatrix") && asked("GET", "/mrm-gk/api/check-mark/check-discount/item"))
    }
}
