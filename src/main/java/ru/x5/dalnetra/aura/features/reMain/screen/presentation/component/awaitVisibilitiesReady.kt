/*
 * Suspends until every deferred in the list completes; an empty list returns at once, and a failed
 * deferred makes it throw.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitAll

private suspend fun awaitVisibilitiesReady(
    visibilitiesReady: List<CompletableDeferred<Unit>>,
) {
    visibilitiesReady.awaitAll()
}
