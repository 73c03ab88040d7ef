/*
 * Keeps the saved encashment's lock refreshed while the scope is active. Each pass waits until a
 * pending lock timeout, or 30 seconds when there is none, then locks again. A failed lock is
 * logged and the loop goes on. An exception that escapes the loop, such as cancellation during the
 * delay, is logged and ends it.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.maincash.domain.extension.diffInMillis
import ru.x5.aura.mgk.features.maincash.domain.extension.isAfter
import ru.x5.dalnetra.platform.core.formatting.time.now

internal suspend fun DefaultEncashmentComponent.lockJobLoop(scope: CoroutineScope) {
    try {
        while (scope.isActive) {
            val nowTime = LocalDateTime.now()
            // Without a pending lock timeout, refresh every 30 seconds
            val lockTimeout = state.value.savedEncashment?.lockTimeOutDateTime
                ?.takeIf { it.isAfter(nowTime) }
                ?.let { nowTime.diffInMillis(it) }
                ?: 30_000L

            delay(lockTimeout)
            try {
                // Checked again after the delay, because the scope may have been cancelled while
                // waiting.
                if (scope.isActive) lockEncashmentInternal(true)
            } catch (e: Throwable) {
                logger.e(e) { "Update encashment lock failed after delay" }
            }
        }
    } catch (e: Throwable) {
        logger.e("Update encashment lock failed after while", e)
    }
}
