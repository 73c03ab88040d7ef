/*
 * Feeds each received bag list to the view model's state manager and posts the state it returns,
 * so each emission yields one UI state post.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

internal class BagsUpdateCollector(
    private val viewModel: FivePostObtainBagsViewModel,
) : FlowCollector<List<FivePostBagToObtainWrapper>> {
    override suspend fun emit(value: List<FivePostBagToObtainWrapper>) {
        viewModel.postUiState(viewModel.stateManager.updateBags(value))
    }
}
