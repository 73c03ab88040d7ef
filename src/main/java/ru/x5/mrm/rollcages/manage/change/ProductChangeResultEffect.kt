/*
 * Handles a result from the product-change bottom sheet by destructuring a non-null result into
 * PLU and new amount and posting a ProductChangeResult event, then clearing the stored result.
 */
package ru.x5.mrm.rollcages.manage.change

import ru.x5.manageRc.change.product.change.ProductChangeBottomSheetResult
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcEvent

internal class ProductChangeResultEffect(
    private val result: Any?,
    private val manager: ResultManager,
    private val key: String?,
    private val screen: ChangeRcScreen,
) {

    fun run() {
        if (result != null) {
            // A non-null result of any other type makes this cast throw.
            val (plu, newAmount) = result as ProductChangeBottomSheetResult
            screen.postEvent(ChangeRcEvent.ProductChangeResult(plu, newAmount))
        }
        // Without an explicit key, the result class's canonical name is used as the key.
        val resultKey = key ?: ProductChangeBottomSheetResult::class.java.canonicalName
        manager.clearResult(resultKey!!)
    }
}
