/*
 * Listens for the decode broadcast and passes each barcode string with its numeric type to
 * onResult. Both register and unregister check and flip isReceiverRegistered, so repeating either
 * call does nothing until the other one runs.
 */
package ru.x5.una.features.scan.hardware.reader.urovo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class UrovoApiManager(
    private val context: Context,
    private val onResult: (data: String, type: Int) -> Unit,
) {

    /**
     * These are type codes that are compared against the barcodeType byte extra. Each fits in a
     * signed byte, so toInt on the extra gives back the same value.
     */
    companion object {
        const val CODE128 = 106
        const val EAN13 = 100
        const val UPCA = 99

        const val PDF417 = 114
        const val QRCODE = 115
        const val DATAMATRIX = 119
        const val GS1_128 = 73
        const val EAN8 = 68
        const val CODE39 = 98
        const val UPCE = 69
    }

    private var isReceiverRegistered = false

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, inputIntent: Intent?) {
            if (inputIntent?.action == "android.intent.ACTION_DECODE_DATA") {
                val data = inputIntent.getStringExtra("barcode_string")
                val type = inputIntent.getByteExtra("barcodeType", 0)

                // A broadcast without barcode_string is dropped. A missing barcodeType arrives as
                // 0, which matches no constant.
                if (data != null) {
                    onResult(data, type.toInt())
                }
            }
        }
    }

    fun registerDataReceiver() {
        if (!isReceiverRegistered) {
            val filter = IntentFilter().apply {
                addAction("android.intent.ACTION_DECODE_DATA")
            }
            context.registerReceiver(broadcastReceiver, filter)
            isReceiverRegistered = true
        }
    }

    fun unregisterDataReceiver() {
        if (isReceiverRegistered) {
            context.unregisterReceiver(broadcastReceiver)
            isReceiverRegistered = false
        }
    }
}
