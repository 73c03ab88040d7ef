package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

/**
 * Packs a trySendPhotos call and its onSuccess callback into a no-argument function that can be
 * invoked again to retry.
 */
private class TrySendPhotosRetry(
    private val component: DefaultPalletsOverviewComponent,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        component.trySendPhotos(onSuccess)
    }
}
