/*
 * Contract that opens the equipment filter screen with the current filter, which may be null, and
 * returns the result code paired with the filter read back from the same filter_key extra.
 */
package ru.x5.mrm.app.main.ui.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.contract.ContractResult
import ru.x5.mrm.core.data.Filter
import ru.x5.mrm.shopEquipment.filter.ui.EquipmentFilterActivity

class EquipmentFilterContract : ActivityResultContract<Filter?, ContractResult<Filter?>>() {

    override fun createIntent(context: Context, input: Filter?): Intent =
        Intent(context, EquipmentFilterActivity::class.java)
            .putExtra("filter_key", input)

    /**
     * The result code is not used to drop the filter here; it is passed along in ContractResult,
     * so the caller decides what a cancel means.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        ContractResult<Filter?>(resultCode,
            intent?.getParcelableExtra<Filter>("filter_key")
        )
}
