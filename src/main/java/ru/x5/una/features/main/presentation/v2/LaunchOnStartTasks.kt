package ru.x5.una.features.main.presentation.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the loading tasks run when the screen starts; the awards task runs only when awards are granted.
 */
internal fun CoroutineScope.launchOnStartTasks(viewModel: MainV2ViewModel) {
    // Each task runs in its own coroutine on this scope, so the tasks run concurrently.
    launch { onStartTask1(viewModel = viewModel) }

    // Checked only once at launch; a later grant does not start task 2.
    if (viewModel.isAwardsGranted)
        launch { onStartTask2(viewModel = viewModel) }

    launch { onStartTask3(viewModel = viewModel) }
    launch { onStartTask4(viewModel = viewModel) }
    launch { onStartTask5(viewModel = viewModel) }
}
