package ru.x5.mrm.priceTagVerification

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.priceTagVerification.ui.PriceTagVerificationActivity
import ru.x5.mrm.priceTagVerification.ui.priceTagVerificationModule
import ru.x5.mrm.resources.R
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The multi scan's price-tag verification on a Zebra terminal: the scanned barcodes are checked at GK, each product
 * shows what its price tag needs, and the check is logged on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PriceTagVerificationTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(priceTagVerificationModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun scan(code: String) = Intent("com.zebra.datacapture1.ACTION")
        .putExtra("com.symbol.datawedge.data_string", code)
        .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-EAN13")

    @Test
    fun aScannedProductIsCheckedAtGkAndShowsItsPriceTag() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        ShadowBuild.setModel("TC21")
        Robolectric.buildActivity(PriceTagVerificationActivity::class.java).setup().use {
            compose.waitUntil(20_000) { shadowOf(env.context as Application).hasReceiverForIntent(scan("")) }
            compose.waitForIdle()
            env.context.sendBroadcast(scan("4607654321009"))
            compose.waitForIdle()
            compose.onNodeWithText("Complete", substring = true).performClick()

            waitForText("Хлеб Бородинский")
            waitForText(env.context.getString(R.string.print_and_replace_price_tag))
            assertEquals(listOf("7654321"), env.backend.standIn.data.objects("p08_verification_log").map { it["plu"].toString().trim('"') })
        }
    }
}
