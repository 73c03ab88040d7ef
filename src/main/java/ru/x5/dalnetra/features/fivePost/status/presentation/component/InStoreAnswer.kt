/*
 * Passes the user's in-store answer on to the status component.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

internal suspend fun answerInStore(component: DefaultStatusComponent, isInTheStore: Boolean) {
    component.handleInStoreAnswered(isInTheStore)
}
