/*
 * Listens for scanner decode broadcasts and passes each barcode string and its type code to the
 * callback given at construction. registerDataReceiver and unregisterDataReceiver add and remove
 * one receiver on the given context. A flag makes repeated calls in either direction do nothing.
 * The companion constants are the type codes that the reader maps to its own formats.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.urovo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

internal class UrovoApiManager(
    private val context: Context,
    onResult: (barcode: String, barcodeType: Int) -> Unit
) {
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, inputIntent: Intent?) {
            when (inputIntent?.action) {
                "android.intent.ACTION_DECODE_DATA" -> {
                    val barcode = inputIntent.getStringExtra("barcode_string")
                    // The type arrives as a byte extra. A missing extra yields 0, which matches
                    // none of the companion codes.
                    val barcodeType = inputIntent.getByteExtra("barcodeType", 0)
                    // Intents with no barcode string are dropped, so the callback never receives
                    // null.
                    barcode?.let { onResult(barcode, barcodeType.toInt()) }
                }
            }
        }
    }

    private var isReceiverRegistered = false

    fun registerDataReceiver() {
        // This guard stops a second call from registering the same receiver twice, which would
        // also make the paired unregister unbalanced.
        if (isReceiverRegistered) return

        val filter = IntentFilter()
        filter.addAction("android.intent.ACTION_DECODE_DATA")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // 34
            // From this API level on, the receiver is registered as not exported.
            context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, filter)
        }
        isReceiverRegistered = true
    }

    fun unregisterDataReceiver() {
        if (!isReceiverRegistered) return

        context.unregisterReceiver(broadcastReceiver)
        isReceiverRegistered = false
    }

    companion object {
        const val UPCE = 69
        const val EAN8 = 68
        const val EAN13 = 100
        const val UPCA = 99
        const val CODE39 = 98
        const val CODE128 = 106
        const val PDF417 = 114
        const val QRCODE = 115
        const val DATAMATRIX = 119
        const val GS1_128 = 73
    }
}
