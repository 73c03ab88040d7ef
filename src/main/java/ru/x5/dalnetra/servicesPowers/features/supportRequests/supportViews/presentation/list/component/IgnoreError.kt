package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

/**
 * Error handler that does nothing.
 */
internal object IgnoreError : (Throwable) -> Unit {

    /**
     * Drops the error. It fits the onError slot, whose caller already logs and shows it.
     */
    override fun invoke(p1: Throwable) {
        // ignore
    }
}
