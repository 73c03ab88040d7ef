/*
 * Contract that opens the price tag printing screen with a list of product price tags and an
 * optional task id. It returns the PLU strings the screen puts in its result.
 */
package ru.x5.mrm.app.main.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import java.util.ArrayList
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.printPriceTag.ui.PrintPriceTagActivity

class PrintPriceTagActivityContract : ActivityResultContract<PrintPriceTagParameters, ArrayList<String>>() {

    /**
     * The price tags are copied into a new ArrayList because putParcelableArrayListExtra accepts
     * only an ArrayList.
     */
    override fun createIntent(context: Context, input: PrintPriceTagParameters): Intent =
        Intent(context, PrintPriceTagActivity::class.java)
            .putParcelableArrayListExtra("product_price_tag_list", ArrayList(input.productPriceTags))
            .apply {
                // task_id is added only when present, so without one the intent carries no such
                // extra at all.
                input.taskId?.let {
                    putExtra("task_id", it as Serializable)
                }
            }

    /**
     * Never returns null: a missing intent, a missing plu_list or a code other than RESULT_OK all
     * become an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String> =
        intent?.getStringArrayListExtra("plu_list").takeIf { resultCode == Activity.RESULT_OK }
            ?: arrayListOf()
}
