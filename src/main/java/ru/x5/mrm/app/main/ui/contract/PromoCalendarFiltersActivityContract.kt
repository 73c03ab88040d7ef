/*
 * Contract that opens the promo calendar filter screen with the current filter parameters. It
 * returns the edited parameters from the same promoFiltersData extra.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.model.PromoCalendarFilterParameters
import ru.x5.mrm.promoCalendar.ui.filter.PromoCalendarFilterActivity

class PromoCalendarFiltersActivityContract : ActivityResultContract<PromoCalendarFilterParameters, PromoCalendarFilterParameters?>() {

    override fun createIntent(context: Context, input: PromoCalendarFilterParameters): Intent =
        Intent(context, PromoCalendarFilterActivity::class.java).apply {
            putExtra("promoFiltersData", input)
        }

    /**
     * The parameters are kept only when resultCode is RESULT_OK. Otherwise, or if the intent or
     * extra is absent, the result is null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PromoCalendarFilterParameters? =
        intent?.getParcelableExtra<PromoCalendarFilterParameters>("promoFiltersData")
            .takeIf { resultCode == Activity.RESULT_OK }
}
