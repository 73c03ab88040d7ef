/*
 * Holds an identifier for the current app session and swaps in a new random UUID-formatted string
 * each time the app lifecycle reports a move to the foreground. The value sits in an atomic
 * reference, so any thread reading id sees the latest one; it stays null until the first
 * onForeground call.
 */
package ru.x5.dalnetra.aura.common.session

import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycle
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycleObserver
import kotlin.random.Random

class AppSession(
    appLifecycle: AppLifecycle,
) {
    private val idRef: AtomicRef<String?> = atomic(null)

    private val observer = object : AppLifecycleObserver {
        override fun onForeground() {
            idRef.value = newSessionId()
        }
    }

    init {
        appLifecycle.subscribe(observer)
    }

    val id: String? get() = idRef.value

    companion object {
        private fun newSessionId(): String {
            val bytes = Random.nextBytes(ByteArray(16))
            // UUID version 4 and RFC 4122 variant bits
            bytes[6] = (bytes[6].toInt() and 0x0f or 0x40).toByte()
            // The top two bits of byte 8 become 10, so the first character of the fourth group is
            // always 8, 9, a or b.
            bytes[8] = (bytes[8].toInt() and 0x3f or 0x80).toByte()
            // Each byte is masked to 0..255 so negative bytes lose their sign, then padded to two
            // digits, giving 32 hex characters that split 8-4-4-4-12.
            val hex = bytes.joinToString("") { (it.toInt() and 0xff).toString(16).padStart(2, '0') }
            return "${hex.substring(0, 8)}-${hex.substring(8, 12)}-${hex.substring(12, 16)}-" +
                "${hex.substring(16, 20)}-${hex.substring(20, 32)}"
        }
    }
}
