/*
 * Suspends until the component's awaitInitializedBlocks call returns, delegating to it directly.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

internal suspend fun DefaultReMainScreenComponent.awaitInitialized() {
    awaitInitializedBlocks()
}
