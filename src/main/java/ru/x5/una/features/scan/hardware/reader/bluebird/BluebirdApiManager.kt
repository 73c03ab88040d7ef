/*
 * Drives a barcode scanner service entirely through Android broadcasts. The open, close and
 * setParameter calls each send an intent tagged with a sequence number in EXTRA_INT_DATA3, store
 * their continuation and suspend. The broadcast receiver then matches the success or failure reply
 * by that echoed number and resumes the stored continuation. Decoded scans arrive on the same
 * receiver and go to onResult together with their symbology, while failed requests go to onError.
 * registerDataReceiver must run before any suspending call, or the replies are never seen and the
 * callers stay suspended.
 */
package ru.x5.una.features.scan.hardware.reader.bluebird

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * API Manager for Bluebird device
 */
class BluebirdApiManager(
    private val context: Context,
    onResult: (String, Int) -> Unit,
    onError: (Int) -> Unit,
) {

    /**
     * Each slot holds at most one pending call. A second open issued before the first reply
     * replaces the stored continuation, so the earlier caller is not resumed.
     */
    private var continuationOpen: Continuation<Unit>? = null
    private var continuationClose: Continuation<Unit>? = null
    private var continuationSetParameter: Continuation<Unit>? = null
    /**
     * Set when a parameter request is sent and reset to null once its success or failure reply
     * arrives.
     */
    private var currentSetParameterKey: Int? = null

    /**
     * Stays 0 until an open succeeds. Close and setParameter send whatever value is stored here,
     * so calling them before open sends DEFAULT_HANDLE.
     */
    private var barcodeHandle: Int = DEFAULT_HANDLE

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, inputIntent: Intent?) {
            if (inputIntent == null) {
                return
            }

            val action = inputIntent.action ?: return

            when (action) {
                ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS -> {
                    // This handle is only used when the reply belongs to an open request.
                    val currentHandle = inputIntent.getIntExtra(EXTRA_HANDLE, DEFAULT_HANDLE)

                    // A reply without a sequence number yields UNDEFINED_SEQ, which matches no
                    // branch and is ignored.
                    when (inputIntent.getIntExtra(EXTRA_INT_DATA3, UNDEFINED_SEQ)) {
                        SEQ_BARCODE_OPEN -> callbackScannerOpened(currentHandle)

                        SEQ_BARCODE_CLOSE -> callbackScannerClosed()

                        SEQ_BARCODE_SET_PARAMETER -> callbackParameterSet()
                    }
                }

                ACTION_BARCODE_CALLBACK_DECODING_DATA -> {
                    // The bytes are decoded as UTF-8 by decodeToString, and a reply without a data
                    // array reports nothing. A missing symbology extra gives 0, which is none of
                    // the SYMBOLOGY_ values.
                    val decodingData = inputIntent.getByteArrayExtra(EXTRA_BARCODE_DECODING_DATA)
                    val symbology = inputIntent.getIntExtra(EXTRA_INT_DATA2, DEFAULT_HANDLE)

                    decodingData?.let {
                        onResult(decodingData.decodeToString(), symbology)
                    }
                }

                ACTION_BARCODE_CALLBACK_REQUEST_FAILED -> {
                    // onError fires for every failed request, even one no coroutine is waiting on.
                    // Only afterwards is the matching pending call, if any, resumed with an
                    // exception.
                    val errorCode = inputIntent.getIntExtra(EXTRA_INT_DATA2, DEFAULT_HANDLE)
                    onError(errorCode)
                    callbackRequestFailed(inputIntent.getIntExtra(EXTRA_INT_DATA3, UNDEFINED_SEQ), errorCode)
                }
            }
        }
    }

    /**
     * Suspends until callbackScannerOpened or callbackRequestFailed resumes it. There is no
     * timeout, so without a reply the caller stays suspended.
     */
    suspend fun open() = suspendCoroutine<Unit> { continuation ->
        continuationOpen = continuation
        apiBarcodeOpen()
    }

    suspend fun close() = suspendCoroutine<Unit> { continuation ->
        continuationClose = continuation
        apiBarcodeClose()
    }

    /**
     * For example, setParameter(BARCODE_MODE_DATA_WEDGE_MODE, DATA_WEDGE_MODE_ON) sends 545 in
     * EXTRA_INT_DATA2 and "1" in EXTRA_STR_DATA1.
     */
    suspend fun setParameter(
        key: Int,
        value: String,
    ) = suspendCoroutine<Unit> { continuation ->
        continuationSetParameter = continuation
        currentSetParameterKey = key
        apiBarcodeSetParameter(key, value)
    }

    fun registerDataReceiver() {
        val filter = IntentFilter().apply {
            addAction(ACTION_BARCODE_CALLBACK_DECODING_DATA)
            addAction(ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS)
            addAction(ACTION_BARCODE_CALLBACK_REQUEST_FAILED)
        }
        // With no handler given, onReceive runs on the main thread, so the continuation fields are
        // read and written there. Each registration needs exactly one unregisterDataReceiver,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        context.registerReceiver(broadcastReceiver, filter)
    }

    fun unregisterDataReceiver() {
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * The handle is stored only when an open is actually pending, so a stray open reply leaves it
     * unchanged. The slot is cleared either way, so a continuation is resumed at most once;
     * resuming it twice would throw.
     */
    private fun callbackScannerOpened(barcodeHandle: Int) {
        continuationOpen?.let {
            this.barcodeHandle = barcodeHandle
            it.resume(Unit)
        }
        continuationOpen = null
    }

    private fun callbackScannerClosed() {
        continuationClose?.resume(Unit)
        continuationClose = null
    }

    /**
     * Mirrors callbackScannerOpened: the key is cleared only when a request was pending, while the
     * slot is always emptied.
     */
    private fun callbackParameterSet() {
        continuationSetParameter?.let {
            currentSetParameterKey = null
            it.resume(Unit)
        }
        continuationSetParameter = null
    }

    private fun callbackRequestFailed(seq: Int, errorCode: Int) {
        // For example, error code -5 gives the message "Barcode request failed with code -5",
        // which equals ERROR_BARCODE_LOW_BATTERY.
        val error = IllegalStateException("Barcode request failed with code $errorCode")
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
        context.sendBroadcast(
            Intent(ACTION_BARCODE_OPEN).apply {
                // No handle exists yet at open time, so 0 is sent; the real handle comes back in
                // EXTRA_HANDLE of the success reply.
                putExtra(EXTRA_HANDLE, DEFAULT_HANDLE)
                putExtra(EXTRA_INT_DATA3, SEQ_BARCODE_OPEN)
            },
        )
    }

    private fun apiBarcodeClose() {
        context.sendBroadcast(
            Intent(ACTION_BARCODE_CLOSE).apply {
                // Uses the handle saved from the last successful open.
                putExtra(EXTRA_HANDLE, barcodeHandle)
                putExtra(EXTRA_INT_DATA3, SEQ_BARCODE_CLOSE)
            },
        )
    }

    private fun apiBarcodeSetParameter(itemIndex: Int, value: String) {
        context.sendBroadcast(
            Intent(ACTION_BARCODE_SET_PARAMETER).apply {
                putExtra(EXTRA_HANDLE, barcodeHandle)
                putExtra(EXTRA_INT_DATA3, SEQ_BARCODE_SET_PARAMETER)
                putExtra(EXTRA_INT_DATA2, itemIndex)
                putExtra(EXTRA_STR_DATA1, value)
            },
        )
    }

    companion object {

        // broadcasts
        private const val ACTION_BARCODE_OPEN = "kr.co.bluebird.android.bbapi.action.BARCODE_OPEN"
        private const val ACTION_BARCODE_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_CLOSE"
        private const val ACTION_BARCODE_SET_PARAMETER =
            "kr.co.bluebird.android.bbapi.action.BARCODE_SET_PARAMETER"

        // broadcasts -> data receiver
        private const val ACTION_BARCODE_CALLBACK_REQUEST_SUCCESS = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_SUCCESS"
        private const val ACTION_BARCODE_CALLBACK_DECODING_DATA = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_DECODING_DATA"
        private const val ACTION_BARCODE_CALLBACK_REQUEST_FAILED = "kr.co.bluebird.android.bbapi.action.BARCODE_CALLBACK_REQUEST_FAILED"

        // extras
        private const val EXTRA_HANDLE = "EXTRA_HANDLE"
        private const val EXTRA_INT_DATA2 = "EXTRA_INT_DATA2"
        /**
         * Carries the sequence number both in requests and in their replies.
         */
        private const val EXTRA_INT_DATA3 = "EXTRA_INT_DATA3" // it also can be called "extra's sequence number"
        private const val EXTRA_STR_DATA1 = "EXTRA_STR_DATA1" // setParameter, integer -> String
        private const val EXTRA_BARCODE_DECODING_DATA = "EXTRA_BARCODE_DECODING_DATA"

        // for open / close / set only
        private const val SEQ_BARCODE_OPEN = 100
        private const val SEQ_BARCODE_CLOSE = 200
        private const val SEQ_BARCODE_SET_PARAMETER = 600
        private const val UNDEFINED_SEQ = -1000

        private const val DEFAULT_HANDLE = 0
        /**
         * Public so callers can compare the codes passed to onError.
         */
        const val ERROR_NOT_SUPPORTED = -2
        const val ERROR_BARCODE_LOW_BATTERY = -5
        const val ERROR_BARCODE_DECODING_TIMEOUT = -6

        /**
         * Parameter values are strings because setParameter always sends them in EXTRA_STR_DATA1.
         */
        const val DATA_WEDGE_MODE_ON = "1"
        const val DATAMATRIX_INVERSE_AUTO_DETECT = "2"

        const val BARCODE_MODE_DATA_WEDGE_MODE = 545

        // symbologies
        const val SYMBOLOGY_UPC_A = 1 // 0x01
        const val SYMBOLOGY_UPC_E = 2 // 0x02
        const val SYMBOLOGY_UPC_E1 = 3 // 0x03
        const val SYMBOLOGY_EAN8 = 4 // 0x04
        const val SYMBOLOGY_EAN13 = 5 // 0x05
        const val SYMBOLOGY_BOOKLAND = 6 // 0x06
        const val SYMBOLOGY_SUPPLEMENTAL_CODE = 7 // 0x07
        const val SYMBOLOGY_CODE39 = 8 // 0x08
        const val SYMBOLOGY_CODE93 = 9 // 0x09
        const val SYMBOLOGY_CODE128 = 10 // 0x0A
        const val SYMBOLOGY_INTERLEAVED2OF5 = 11 // 0x0B
        const val SYMBOLOGY_CODABAR = 12 // 0x0C
        const val SYMBOLOGY_CODE11 = 13 // 0x0D
        const val SYMBOLOGY_MSI = 14 // 0x0E
        const val SYMBOLOGY_GS1 = 15 // 0x0F
        const val SYMBOLOGY_PDF417 = 16 // 0x10
        const val SYMBOLOGY_ISBT128 = 17 // 0x11
        const val SYMBOLOGY_COMPOSITE_CC_C = 18 // 0x12
        const val SYMBOLOGY_MATRIX2OF5 = 19 // 0x13
        const val SYMBOLOGY_DATAMATRIX = 20 // 0x14
        const val SYMBOLOGY_MAXICODE = 21 // 0x15
        const val SYMBOLOGY_AZTECCODE = 22 // 0x16
        const val SYMBOLOGY_MICROPDF = 23 // 0x17
        const val SYMBOLOGY_QRCODE = 24 // 0x18
        const val SYMBOLOGY_TRIOPTIC_CODE = 25 // 0x19
        const val SYMBOLOGY_DISCRETE2OF5 = 26 // 0x1A
        const val SYMBOLOGY_USPS4CB = 27 // 0x1B
        const val SYMBOLOGY_AUSTRALIA_POST = 28 // 0x1C
        const val SYMBOLOGY_UK_POST = 29 // 0x1D
        const val SYMBOLOGY_CHINESE_POST = 30 // 0x1E
        const val SYMBOLOGY_JAPANESE_POST = 31 // 0x1F
        const val SYMBOLOGY_NETHERLANDS_POST = 32 // 0x20
        const val SYMBOLOGY_KOREAN_POST = 33 // 0x21
        const val SYMBOLOGY_US_POSTNET = 34 // 0x22
        const val SYMBOLOGY_US_PLANET = 35 // 0x23
        const val SYMBOLOGY_EAN128 = 137 // 0x89
        const val SYMBOLOGY_GS1_DATAMATRIX = 167 // 0xA7
        const val SYMBOLOGY_GS1_QRCODE = 168 // 0xA8
        const val SYMBOLOGY_DATAMATRIX_INVERSE = 87 // 0x57
    }
}
