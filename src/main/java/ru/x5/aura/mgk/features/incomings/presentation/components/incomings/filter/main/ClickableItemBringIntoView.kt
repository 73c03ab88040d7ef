/*
 * Asks the parents of the element tied to the requester to scroll it into view, suspending until
 * that request is handled.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

@ExperimentalFoundationApi
private suspend fun ClickableItemBringIntoView(requester: BringIntoViewRequester) {
    requester.bringIntoView()
}
