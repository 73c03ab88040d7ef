/*
 * Turns a scanner's decoding broadcasts into callbacks carrying the barcode text and its symbology
 * name. registerDataReceiver subscribes one shared receiver instance to the decoding action, and
 * unregisterDataReceiver removes that same instance, so the two calls must alternate. Android
 * throws IllegalArgumentException when unregistering a receiver that is not registered. The public
 * constants are the symbology names the sender may put in the format extra, and callers compare
 * against them.
 */
package ru.x5.una.features.scan.hardware.reader.movfast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class MovfastApiManager(
    private val context: Context,
    onResult: (data: String, format: String) -> Unit,
) {
    fun registerDataReceiver() {
        val intentFilter = IntentFilter().also {
            it.addAction(ACTION_BARCODE_DECODING_DATA)
        }
        context.registerReceiver(broadcastReceiver, intentFilter)
    }

    fun unregisterDataReceiver() {
        // Only works while the receiver from registerDataReceiver is still registered, so a second
        // call in a row throws.
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Declared below the methods, but this property is set during construction, so it is ready
     * before either method can run.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent is dropped without calling the callback.
            intent.takeIf { it != null }?.run {
                // Other actions are ignored here as well, even though the filter only admits the
                // decoding action.
                when (action) {
                    ACTION_BARCODE_DECODING_DATA -> {
                        val barcodeHandle: String? = getStringExtra(EXTRA_BARCODE_DECODING_DATA)
                        val barcodeSymbole: String? = getStringExtra(EXTRA_BARCODE_DECODING_SYMBOLE)

                        // The callback fires only when the data extra is present. A missing
                        // symbology becomes an empty string, which matches no constant below.
                        barcodeHandle?.let {
                            onResult(it, barcodeSymbole ?: "")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These strings must match the sender's action and extra keys exactly, or no broadcast
         * arrives or the extras read as null.
         */
        private const val ACTION_BARCODE_DECODING_DATA = "com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST"

        private const val EXTRA_BARCODE_DECODING_DATA = "EXTRA_BARCODE_DECODING_DATA"
        private const val EXTRA_BARCODE_DECODING_SYMBOLE = "EXTRA_BARCODE_DECODING_SYMBOLE"

        /**
         * Compared by exact string equality with the format extra, so case and punctuation matter:
         * "EAN-13" matches, "EAN13" does not.
         */
        const val TELEPEN = "TELEPEN"
        const val MOVFAST_MAXICODE = "MAXICODE"
        const val MOVFAST_AZTEC = "Aztec"
        const val MOVFAST_GS1_DATABAR_LIMITED = "GS1_DataBarLimited"
        const val MOVFAST_GS1_DATABAR_EXPANDED = "GS1_DataBarExpanded"
        const val MOVFAST_CODABAR = "Codabar"
        const val MOVFAST_IATA25 = "IATA25"
        const val MOVFAST_MSI = "MSI"
        const val MOVFAST_QRCODE = "QRCODE"
        const val MOVFAST_DATAMATRIX = "DATAMATRIX"
        const val MOVFAST_PDF417 = "PDF417"
        const val MOVFAST_GS1_DATAMATRIX = "GS1DATAMATRIX"
        const val MOVFAST_HANXIN = "HANXIN"
        const val MOVFAST_GS1_128 = "GS1-128"
        const val MOVFAST_GS1_DATABAR = "GS1_DATABAR"
        const val MOVFAST_CODE39 = "Code39"
        const val MOVFAST_CODE93 = "Code93"
        const val MOVFAST_EAN13 = "EAN-13"
        const val MOVFAST_EAN8 = "EAN-8"
        const val MOVFAST_UPCA = "UPC-A"
        const val MOVFAST_UPCE = "UPC-E"
        const val MOVFAST_CODE128 = "Code128"
        const val MOVFAST_INDUSTRIAL25 = "INDUSTRIAL25"
        const val MOVFAST_HK25 = "HK25"
        const val MOVFAST_MATRIX25 = "MATRIX25"
        const val MOVFAST_ITF25 = "ITF25"
        const val MOVFAST_CODE11 = "Code11"
        const val MOVFAST_USPS4ST = "USPS4ST"
        const val MOVFAST_MICROPDF = "MICROPDF"
        const val MOVFAST_DOTCODE = "Dotcode"
        const val MOVFAST_GRIDMATRIX = "Grid_Matrix"
        const val MOVFAST_CODABLOCKF = "CODABLOCK F"
    }
}
