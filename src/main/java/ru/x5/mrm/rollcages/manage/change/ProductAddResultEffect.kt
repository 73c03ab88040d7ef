/*
 * Handles a result from the product-add bottom sheet by destructuring a non-null result and
 * posting it as a ProductAddResult event, then clearing the stored result.
 */
package ru.x5.mrm.rollcages.manage.change

import ru.x5.manageRc.change.product.add.ProductAddBottomSheetResult
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcEvent

internal class ProductAddResultEffect(
    private val result: Any?,
    private val manager: ResultManager,
    private val key: String?,
    private val screen: ChangeRcScreen,
) {

    fun run() {
        if (result != null) {
            // A non-null result of any other type makes this cast throw.
            val (addResult) = result as ProductAddBottomSheetResult
            screen.postEvent(ChangeRcEvent.ProductAddResult(addResult))
        }
        // Without an explicit key, the result class's canonical name is used as the key.
        val resultKey = key ?: ProductAddBottomSheetResult::class.java.canonicalName
        manager.clearResult(resultKey!!)
    }
}
