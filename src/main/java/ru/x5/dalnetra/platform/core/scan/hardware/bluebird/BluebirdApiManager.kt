/*
 * Turns a scanner service that talks through broadcasts into suspend calls. Each of open, close
 * and setParameter stores its continuation and then sends an Intent tagged with a sequence number.
 * The registered receiver reads that number from the success or failure callback and resumes the
 * matching continuation. Decoded scans reach the same receiver and go to onResult.
 * registerDataReceiver has to run before any request, because a reply that arrives while no
 * receiver is registered is never seen and the suspended caller keeps waiting. The handle reported
 * by a successful open is kept and sent with every later close and setParameter.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.bluebird

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

class BluebirdApiManager(
    private val context: Context,
    onResult: (data: String, symbology: Int) -> Unit,
    onError: (resultCode: Int) -> Unit,
) {

    /**
     * Stays at DEFAULT_HANDLE (0) until an open succeeds. Close and set-parameter requests send
     * whatever value is held here.
     */
    private var barcodeHandle: Int = DEFAULT_HANDLE
    /**
     * Each slot holds one pending call of its kind. Starting a second call of the same kind before
     * the reply replaces the stored continuation.
     */
    private var continuationOpen: Continuation<Unit>? = null
    private var continuationClose: Continuation<Unit>? = null
    private var continuationSetParameter: Continuation<Unit>? = null
    /**
     * Set when a set-parameter request is sent and cleared when its success or failure arrives.
     */
    private var currentSetParameterKey: Int? = null

    /**
     * The continuation is stored before the broadcast goes out, so a reply that arrives at once
     * still finds it.
     */
    suspend fun open() = suspendCancellableCoroutine<Unit> { continuation ->
        this.continuationOpen = continuation
        apiBarcodeOpen()
    }

    suspend fun close() = suspendCancellableCoroutine<Unit> { continuation ->
        this.continuationClose = continuation
        apiBarcodeClose()
    }

    /**
     * The key travels as EXTRA_INT_DATA2 and the value as EXTRA_STR_DATA1, together with the
     * current handle.
     */
    suspend fun setParameter(key: Int, value: String) = suspendCancellableCoroutine<Unit> { continuation ->
        this.continuationSetParameter = continuation
        this.currentSetParameterKey = key
        apiBarcodeSetParameter(key, value)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, inputIntent: Intent?) {
            inputIntent?.let {
                when (inputIntent.action) {
                    ACTION_BARCODE_CALLBACK_DECODING_DATA -> {
                        val data = it.getByteArrayExtra(EXTRA_BARCODE_DECODING_DATA)
                        // A missing extra gives 0, which matches none of the SYMBOLOGY constants
                        // below.
                        val symbology = it.getIntExtra(EXTRA_INT_DATA2, 0)
                        data?.let {
                            // Uses the platform default charset, which is UTF-8 on Android. A
                            // callback without a byte array is dropped and onResult is not called.
                            val barcodeData = String(data)
                            onResult(barcodeData, symbology)
                        }
                    }

                    ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS -> {
                        val handle = it.getIntExtra(EXTRA_HANDLE, 0)
                        // A missing sequence extra falls back to UNDEFINED_SEQ, so no branch
                        // matches and no continuation is resumed.
                        when (inputIntent.getIntExtra(EXTRA_INT_DATA3, UNDEFINED_SEQ)) {
                            SEQ_BARCODE_OPEN -> callbackScannerOpened(handle)
                            SEQ_BARCODE_CLOSE -> callbackScannerClosed()
                            SEQ_BARCODE_SET_PARAMETER -> callbackParameterSet()
                        }
                    }

                    // onError runs for every failure broadcast, including those whose sequence
                    // matches no pending call here. It runs before the pending continuation is
                    // failed.
                    ACTION_BARCODE_CALLBACK_REQUEST_FAILED -> {
                        val resultCode = it.getIntExtra(EXTRA_INT_DATA2, 0)
                        onError(resultCode)
                        callbackRequestFailed(
                            inputIntent.getIntExtra(EXTRA_INT_DATA3, UNDEFINED_SEQ),
                            resultCode
                        )
                    }
                }
            }
        }
    }

    fun registerDataReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(ACTION_BARCODE_CALLBACK_DECODING_DATA)
            addAction(ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS)
            addAction(ACTION_BARCODE_CALLBACK_REQUEST_FAILED)
        }
        // From Android 14 (API 34) a receiver for non-system broadcasts must say whether it is
        // exported. RECEIVER_EXPORTED lets broadcasts from the scanner service's own process reach
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(
                broadcastReceiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                broadcastReceiver,
                intentFilter
            )
        }
    }

    /**
     * Android throws IllegalArgumentException if this receiver is not currently registered.
     */
    fun unregisterDataReceiver() {
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * When no open is pending, a success callback changes nothing, not even the stored handle.
     */
    private fun callbackScannerOpened(barcodeHandle: Int) {
        if (continuationOpen != null) {
            // The handle is saved before resuming, so code that runs right after open() returns
            // already sends the new handle.
            this.barcodeHandle = barcodeHandle
            continuationOpen?.resumeWith(Result.success(Unit))
            // Clearing the slot means a repeated success broadcast cannot resume the same
            // continuation twice.
            continuationOpen = null
        }
    }

    private fun callbackScannerClosed() {
        if (continuationClose != null) {
            continuationClose?.resumeWith(Result.success(Unit))
            continuationClose = null
        }
    }

    private fun callbackParameterSet() {
        if (continuationSetParameter != null) {
            // Clears the key first, so it is null by the time the caller's code continues.
            currentSetParameterKey = null
            continuationSetParameter?.resumeWith(Result.success(Unit))
            continuationSetParameter = null
        }
    }

    /**
     * The message carries the raw result code. For example, -5 produces "Barcode request failed
     * with code -5", the same value as ERROR_BARCODE_LOW_BATTERY.
     */
    private fun callbackRequestFailed(seq: Int, resultCode: Int) {
        val error = IllegalStateException("Barcode request failed with code $resultCode")
        when (seq) {
            SEQ_BARCODE_OPEN -> {
                continuationOpen?.resumeWith(Result.failure(error))
                continuationOpen = null
            }
            SEQ_BARCODE_CLOSE -> {
                continuationClose?.resumeWith(Result.failure(error))
                continuationClose = null
            }
            SEQ_BARCODE_SET_PARAMETER -> {
                currentSetParameterKey = null
                continuationSetParameter?.resumeWith(Result.failure(error))
                continuationSetParameter = null
            }
        }
    }

    private fun apiBarcodeOpen() {
        val intent = Intent(ACTION_BARCODE_OPEN)
        // Open always sends handle 0, because no handle has been assigned yet.
        intent.putExtra(EXTRA_HANDLE, 0)
        intent.putExtra(EXTRA_INT_DATA3, SEQ_BARCODE_OPEN)
        context.sendBroadcast(intent)
    }

    private fun apiBarcodeClose() {
        val intent = Intent(ACTION_BARCODE_CLOSE)
        // Sends the handle saved by the last successful open, or 0 if no open has succeeded.
        intent.putExtra(EXTRA_HANDLE, barcodeHandle)
        intent.putExtra(EXTRA_INT_DATA3, SEQ_BARCODE_CLOSE)
        context.sendBroadcast(intent)
    }

    private fun apiBarcodeSetParameter(key: Int, value: String) {
        val intent = Intent(ACTION_BARCODE_SET_PARAMETER)
        intent.putExtra(EXTRA_HANDLE, barcodeHandle)
        intent.putExtra(EXTRA_INT_DATA3, SEQ_BARCODE_SET_PARAMETER)
        intent.putExtra(EXTRA_INT_DATA2, key)
        intent.putExtra(EXTRA_STR_DATA1, value)
        context.sendBroadcast(intent)
    }

    companion object {
        /**
         * Chosen to lie outside the request sequence numbers 100, 200 and 600, so a missing extra
         * never matches a request.
         */
        private const val UNDEFINED_SEQ = -1000
        private const val DEFAULT_HANDLE = 0

        /**
         * The request actions are sent by this class. The CALLBACK actions below are the ones it
         * listens for.
         */
        private const val ACTION_BARCODE_OPEN =
            "kr.co.bluebird.android.bbapi.action.BARCODE_OPEN"
        private const val ACTION_BARCODE_CLOSE =
            "kr.co.bluebird.android.bbapi.action.BARCODE_CLOSE"
        private const val ACTION_BARCODE_SET_PARAMETER =
            "kr.co.bluebird.android.bbapi.action.BARCODE_SET_PARAMETER"
        private const val ACTION_BARCODE_CALLBACK_DECODING_DATA =
            "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_DECODING_DATA"
        private const val ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS =
            "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_SUCCESS"
        private const val ACTION_BARCODE_CALLBACK_REQUEST_FAILED =
            "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_FAILED"

        private const val EXTRA_HANDLE = "EXTRA_HANDLE"
        private const val EXTRA_INT_DATA2 = "EXTRA_INT_DATA2"
        private const val EXTRA_INT_DATA3 = "EXTRA_INT_DATA3"
        private const val EXTRA_STR_DATA1 = "EXTRA_STR_DATA1"
        private const val EXTRA_BARCODE_DECODING_DATA = "EXTRA_BARCODE_DECODING_DATA"
        /**
         * Written into EXTRA_INT_DATA3 on each request. The receiver expects the callbacks to
         * carry the same number back in that extra.
         */
        private const val SEQ_BARCODE_OPEN = 100
        private const val SEQ_BARCODE_CLOSE = 200
        private const val SEQ_BARCODE_SET_PARAMETER = 600

        /**
         * Result codes as they arrive in EXTRA_INT_DATA2 of a failure broadcast and are passed to
         * onError.
         */
        const val ERROR_NOT_SUPPORTED = -2
        const val ERROR_BARCODE_LOW_BATTERY = -5
        const val ERROR_BARCODE_DECODING_TIMEOUT = -6

        /**
         * Values to compare with onResult's second argument. Most run from 1 to 35, but the last
         * four are 137, 87, 167 and 168, so range checks over this list do not hold.
         */
        const val SYMBOLOGY_UPC_A = 1
        const val SYMBOLOGY_UPC_E = 2
        const val SYMBOLOGY_UPC_E1 = 3
        const val SYMBOLOGY_EAN8 = 4
        const val SYMBOLOGY_EAN13 = 5
        const val SYMBOLOGY_BOOKLAND = 6
        const val SYMBOLOGY_SUPPLEMENTAL_CODE = 7
        const val SYMBOLOGY_CODE39 = 8
        const val SYMBOLOGY_CODE93 = 9
        const val SYMBOLOGY_CODE128 = 10
        const val SYMBOLOGY_INTERLEAVED2OF5 = 11
        const val SYMBOLOGY_CODABAR = 12
        const val SYMBOLOGY_CODE11 = 13
        const val SYMBOLOGY_MSI = 14
        const val SYMBOLOGY_GS1 = 15
        const val SYMBOLOGY_PDF417 = 16
        const val SYMBOLOGY_ISBT128 = 17
        const val SYMBOLOGY_COMPOSITE_CC_C = 18
        const val SYMBOLOGY_MATRIX2OF5 = 19
        const val SYMBOLOGY_DATAMATRIX = 20
        const val SYMBOLOGY_MAXICODE = 21
        const val SYMBOLOGY_AZTECCODE = 22
        const val SYMBOLOGY_MICROPDF = 23
        const val SYMBOLOGY_QRCODE = 24
        const val SYMBOLOGY_TRIOPTIC_CODE = 25
        const val SYMBOLOGY_DISCRETE2OF5 = 26
        const val SYMBOLOGY_USPS4CB = 27
        const val SYMBOLOGY_AUSTRALIA_POST = 28
        const val SYMBOLOGY_UK_POST = 29
        const val SYMBOLOGY_CHINESE_POST = 30
        const val SYMBOLOGY_JAPANESE_POST = 31
        const val SYMBOLOGY_NETHERLANDS_POST = 32
        const val SYMBOLOGY_KOREAN_POST = 33
        const val SYMBOLOGY_US_POSTNET = 34
        const val SYMBOLOGY_US_PLANET = 35
        const val SYMBOLOGY_EAN128 = 137
        const val SYMBOLOGY_DATAMATRIX_INVERSE = 87
        const val SYMBOLOGY_GS1_DATAMATRIX = 167
        const val SYMBOLOGY_GS1_QRCODE = 168

        /**
         * An Int key and String values in the same form as setParameter's arguments. This class
         * never sends them itself.
         */
        const val BARCODE_MODE_DATA_WEDGE_MODE = 545

        const val DATA_WEDGE_MODE_ON = "1"
        const val DATAMATRIX_INVERSE_AUTO_DETECT = "2"
    }
}
