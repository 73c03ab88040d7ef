/*
 * Wraps the XcBarcodeScanner service and delivers each decoded barcode to the onResult callback.
 * Construction suspends the scan service. startScanner initializes the library, polls until the
 * service answers, sets broadcast output and lighting, and then resumes scanning. Results arrive
 * as broadcasts, so they reach onResult only while registerDataReceiver is in effect, and
 * unregisterDataReceiver should be paired with it. stopScanner stops scanning, deinitializes the
 * library and suspends the service again.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.movfast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.xcheng.scanner.FlashMode
import com.xcheng.scanner.XcBarcodeScanner

import kotlinx.coroutines.delay

@SuppressLint("UnsafeProtectedBroadcastReceiver")
class MovfastApiManager (
    private val context: Context,
    onResult: (data: String, symbol: String) -> Unit,
) {
    companion object {
        const val MOVFAST_UPCA = "UPC-A"
        const val MOVFAST_UPCE = "UPC-E"
        const val MOVFAST_EAN8 = "EAN-8"
        const val MOVFAST_EAN13 = "EAN-13"
        const val MOVFAST_CODABAR = "Codabar"
        const val MOVFAST_CODE39 = "Code39"
        const val MOVFAST_CODE93 = "Code93"
        const val MOVFAST_CODE128 = "Code128"
        const val MOVFAST_CODE11 = "Code11"
        const val MOVFAST_MSI = "MSI"
        const val TELEPEN = "TELEPEN"
        const val MOVFAST_GS1_128 = "GS1-128"
        const val MOVFAST_GS1_DATABAR = "GS1_DATABAR"
        const val MOVFAST_GS1_DATABAR_EXPANDED = "GS1_DataBarExpanded"
        const val MOVFAST_GS1_DATABAR_LIMITED = "GS1_DataBarLimited" // RSS LIMITED
        const val MOVFAST_ITF25 = "ITF25" // Interleaved 2 of 5
        const val MOVFAST_HK25 = "HK25" // Hong Kong 2 of 5
        const val MOVFAST_INDUSTRIAL25 = "INDUSTRIAL25"
        const val MOVFAST_IATA25 = "IATA25"
        const val MOVFAST_MATRIX25 = "MATRIX25"
        const val MOVFAST_QRCODE = "QRCODE"
        const val MOVFAST_PDF417 = "PDF417"
        const val MOVFAST_DATAMATRIX = "DATAMATRIX"
        const val MOVFAST_GS1_DATAMATRIX = "GS1DATAMATRIX"
        const val MOVFAST_MICROPDF = "MICROPDF" // MicroPDF417
        const val MOVFAST_USPS4ST = "USPS4ST"
        const val MOVFAST_AZTEC = "Aztec"
        const val MOVFAST_MAXICODE = "MAXICODE"
        const val MOVFAST_GRIDMATRIX = "Grid_Matrix"
        const val MOVFAST_CODABLOCKF = "CODABLOCK F"
        const val MOVFAST_HANXIN = "HANXIN"
        const val MOVFAST_DOTCODE = "Dotcode"
        /**
         * Together with the poll interval, 40 checks 50 ms apart give about two seconds of
         * waiting, followed by one last check.
         */
        private const val CONNECT_ATTEMPTS = 40
        private const val CONNECT_POLL_INTERVAL_MS = 50L

        // actions and extra intent for barcode data
        private const val ACTION_BARCODE_DECODING_DATA = "com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST"
        /**
         * These extras come from the decoding broadcast. A missing symbology extra is passed on as
         * an empty string.
         */
        private const val EXTRA_BARCODE_DECODING_SYMBOLE   = "EXTRA_BARCODE_DECODING_SYMBOLE"
        private const val EXTRA_BARCODE_DECODING_DATA      = "EXTRA_BARCODE_DECODING_DATA"
    }

    /**
     * Suspending the service here means no scanning happens between construction and a successful
     * startScanner.
     */
    init {
        // keep the scan service suspended until the scanner is started
        XcBarcodeScanner.suspendScanService()
    }

    /**
     * The receiver ignores null intents, null actions and any action other than the decoding one.
     * A broadcast with no data extra is dropped without calling onResult.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, inputIntent: Intent?) {
            inputIntent?.let {
                inputIntent.action?.let {
                    when (it) { // switch by broadcast action
                        ACTION_BARCODE_DECODING_DATA -> {
                            // read data from the intent
                            val barcodeHandle = inputIntent.getStringExtra(EXTRA_BARCODE_DECODING_DATA)
                            val barcodeSymbole = inputIntent.getStringExtra(EXTRA_BARCODE_DECODING_SYMBOLE)
                            if (barcodeHandle != null) {
                                onResult(barcodeHandle, barcodeSymbole.orEmpty())
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("RequiresPermission")
    suspend fun startScanner(): Boolean {
        // The init callback is empty, so readiness is detected by polling
        // awaitScannerServiceConnection instead.
        XcBarcodeScanner.init(context) {}
        val connected = awaitScannerServiceConnection()
        // If the service never connects, the method returns false, configuration is skipped and
        // the service stays suspended.
        if (!connected) return false

        configureScanner()
        XcBarcodeScanner.resumeScanService()
        return true
    }

    fun stopScanner() {
        XcBarcodeScanner.stopScan()
        XcBarcodeScanner.deInit(context)
        // Suspending last puts the service back in the same state the constructor leaves it in.
        XcBarcodeScanner.suspendScanService()
    }

    private fun configureScanner() {
        // Broadcast output is the only channel the receiver listens to, so without this setting
        // onResult would never fire.
        XcBarcodeScanner.setOutputMethod("BROADCAST_EVENT")
        XcBarcodeScanner.setFlashLightsMode(FlashMode.ILLUME_ONLY)
    }

    private suspend fun awaitScannerServiceConnection(): Boolean {
        // The loop returns as soon as a check passes. For example, a service that connects on the
        // third check returns after about 100 ms of delay.
        repeat(CONNECT_ATTEMPTS) {
            if (isServiceConnected()) return true
            delay(CONNECT_POLL_INTERVAL_MS)
        }
        return isServiceConnected()
    }

    private fun isServiceConnected(): Boolean {
        return try {
            // A non-empty service version counts as connected. A RuntimeException thrown by the
            // library counts as not yet connected.
            XcBarcodeScanner.getServiceVersion().isNotEmpty()
        } catch (_: RuntimeException) {
            false
        }
    }

    fun registerDataReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_BARCODE_DECODING_DATA)
        // Android 14 requires an export flag on receivers registered at runtime. Exported lets
        // broadcasts sent from outside this app arrive.
        if (Build.VERSION.SDK_INT >= 34) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    fun unregisterDataReceiver() {
        // This should only follow registerDataReceiver, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        context.unregisterReceiver(broadcastReceiver)
    }
}
