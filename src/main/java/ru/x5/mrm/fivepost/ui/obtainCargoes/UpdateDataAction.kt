/*
 * When called as a no-argument function, it asks the obtain-cargoes view model to reload by
 * posting UpdateData.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIEvent

internal class UpdateDataAction(private val model: FivePostObtainCargoesViewModel) : () -> Unit {
    override fun invoke() {
        model.postEvent(FivePostObtainCargoesUIEvent.UpdateData)
    }
}
