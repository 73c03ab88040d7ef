/*
 * A parameterless callback that posts an UpdateData UI event to the wrapped obtain-bags view
 * model.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIEvent

internal class FivePostObtainBagsViewModelUpdateDataContext(
    private val model: FivePostObtainBagsViewModel
) : () -> Unit {

    override fun invoke() {
        model.postEvent(FivePostObtainBagsUIEvent.UpdateData)
    }
}
