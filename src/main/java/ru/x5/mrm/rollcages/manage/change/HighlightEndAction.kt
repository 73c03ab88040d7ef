/*
 * Ends a product highlight by clearing the locally held highlighted PLU and then posting a
 * HighlightEnd event to the screen.
 */
package ru.x5.mrm.rollcages.manage.change

import androidx.compose.runtime.MutableState
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcEvent

internal class HighlightEndAction(
    private val screen: ChangeRcScreen,
    private val highlightedProductPlu: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        highlightedProductPlu.value = null
        screen.postEvent(ChangeRcEvent.HighlightEnd)
    }
}
