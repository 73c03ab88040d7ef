package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.first
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.core.network.isLoading

// While a load is in progress, waits for its result instead of starting a new update.
internal suspend fun FivePostObtainBagsViewModel.updateDataBags() {
    if (bagsToObtainState.isLoading()) {
        // Suspends until the running load yields a result; a failed result rethrows its exception
        // to the caller.
        bagsToObtainState.filterIsResult().first().getOrThrow()
    } else {
        fivePostRepository.bagsToObtain.update()
    }
}
