/*
 * Starts each load concurrently as its own coroutine in the given scope; award groups load only
 * when isAwardsGranted is true.
 */
package ru.x5.una.features.main.presentation.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun MainV2ViewModel.launchRefreshJobs(scope: CoroutineScope): Job {
    if (isAwardsGranted) {
        scope.launch { loadAwardGroups() }
    }
    scope.launch { loadProfile() }
    scope.launch { loadProcesses() }
    // Only the tasks job is returned, so callers can await or cancel just that load.
    return scope.launch { loadTasks() }
}
