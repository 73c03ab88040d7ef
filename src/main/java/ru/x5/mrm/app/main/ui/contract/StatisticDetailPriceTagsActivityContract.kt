/*
 * Contract that opens the detailed price tag statistics screen with its parameters and returns a
 * Boolean flag that the screen puts in its result.
 */
package ru.x5.mrm.app.main.ui.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.detailPriceTags.ui.StatisticDetailPriceTagsActivity

class StatisticDetailPriceTagsActivityContract : ActivityResultContract<StatisticDetailParameters, Boolean>() {

    override fun createIntent(context: Context, input: StatisticDetailParameters): Intent =
        Intent(context, StatisticDetailPriceTagsActivity::class.java).apply {
            putExtra("detail_price_tags_params", input)
        }

    /**
     * The result code is ignored: the value comes only from detail_price_tags_result_key, and a
     * null intent or a missing extra gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.getBooleanExtra("detail_price_tags_result_key", false) ?: false
}
