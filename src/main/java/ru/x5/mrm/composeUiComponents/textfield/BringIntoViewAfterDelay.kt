/*
 * Suspends for 300 ms, then asks the requester to scroll its target into view.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Небольшая задержка перед вызовом bringIntoView.
 */
suspend fun bringIntoViewAfterDelay(relocation: BringIntoViewRequester) {
    delay(300)
    relocation.bringIntoView()
}
