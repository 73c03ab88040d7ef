/*
 * Waits 300 milliseconds, then asks the wrapped BringIntoViewRequester to bring its bound content
 * into view; because the call suspends, it must run inside a coroutine.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@JvmInline
internal value class UnaDefaultTextFieldBringIntoView(
    private val relocation: BringIntoViewRequester
) {
    suspend operator fun invoke(coScope: CoroutineScope) {
        delay(300L)
        with(relocation) {
            bringIntoView()
        }
    }
}
