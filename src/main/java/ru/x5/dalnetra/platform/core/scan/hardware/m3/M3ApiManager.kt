/*
 * Turns a broadcast-intent scanner service into suspend calls and a barcode callback. Each suspend
 * method stores its continuation in its own field, then sends a broadcast. The one receiver
 * resumes and clears the matching field when the reply action arrives. Decoded barcodes go
 * straight to onResult. registerDataReceiver must run before any suspend call, or no reply is seen
 * and the call stays suspended until cancelled. Each field holds one waiter, so a second call of
 * the same kind before the reply overwrites the first, which is then never resumed.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.m3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import co.touchlab.kermit.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * onResult is called on the receiver's thread with the barcode text first and the code-type string
 * second.
 */
class M3ApiManager(
    private val context: Context,
    onResult: (String, String) -> Unit
) {

    private val logger = Logger.withTag("M3ApiManager")

    /**
     * Each slot is set just before its request is sent, and nulled right after resume, so a
     * duplicate reply broadcast finds null and does not resume the same continuation twice.
     */
    private var continuationEnable: Continuation<Unit>? = null
    private var continuationDisable: Continuation<Unit>? = null
    private var continuationState: Continuation<Boolean>? = null
    private var continuationSetting: Continuation<Unit>? = null
    private var continuationParameter: Continuation<Unit>? = null

    /**
     * Dispatches on the intent action only; a null intent or an action with no branch just falls
     * through after logging.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, inputIntent: Intent?) {
            inputIntent?.let { intent ->
                logger.d("inputIntent[${intent.action}]")
                when(intent.action) {
                    SCANNER_ACTION_BARCODE -> {
                        logger.d("action[SCANNER_ACTION_BARCODE], barcodeData[${intent.getStringExtra(SCANNER_EXTRA_BARCODE_CODE_TYPE)}, ${intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)}]")
                        // The barcode is passed on only when both the data and the type extras are
                        // present; if either is missing the scan is dropped without a callback.
                        intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)
                            ?.also { barcode ->
                                intent.getStringExtra(SCANNER_EXTRA_BARCODE_CODE_TYPE)
                                    ?.also { barcodeType ->
                                        onResult(
                                            barcode,
                                            barcodeType
                                        )
                                    }
                            }
                    }
                    SCANNER_ACTION_STATUS -> {
                        logger.d("action[SCANNER_ACTION_STATUS], value[${intent.getIntExtra(SCANNER_EXTRA_STATUS, -1)}]")
                        // A failed close leaves the scanner on, a failed open leaves it off
                        val scannerState = when(intent.getIntExtra(SCANNER_EXTRA_STATUS, -1)) {
                            SCANNER_STATUS_SCANNER_OPEN_SUCCESS -> true
                            SCANNER_STATUS_SCANNER_CLOSE_SUCCESS -> false
                            SCANNER_STATUS_SCANNER_CLOSE_FAIL -> true
                            SCANNER_STATUS_SCANNER_OPEN_FAIL -> false
                            else -> false
                        }
                        // Any status broadcast answers a pending state query, including one
                        // triggered by an enable or disable request rather than by sendState.
                        continuationState?.resume(scannerState)
                        continuationState = null

                        // Success and failure resume the same waiter, so scannerEnable and
                        // scannerDisable only signal that the service answered; the outcome comes
                        // from scannerState. An unknown status resumes neither.
                        when(intent.getIntExtra(SCANNER_EXTRA_STATUS, -1)) {
                            SCANNER_STATUS_SCANNER_OPEN_SUCCESS -> {
                                continuationEnable?.resume(Unit)
                                continuationEnable = null
                            }
                            SCANNER_STATUS_SCANNER_OPEN_FAIL -> {
                                continuationEnable?.resume(Unit)
                                continuationEnable = null
                            }
                            SCANNER_STATUS_SCANNER_CLOSE_SUCCESS -> {
                                continuationDisable?.resume(Unit)
                                continuationDisable = null
                            }
                            SCANNER_STATUS_SCANNER_CLOSE_FAIL -> {
                                continuationDisable?.resume(Unit)
                                continuationDisable = null
                            }
                        }
                    }
                    SCANNER_ACTION_SETTING_CHANGE -> {
                        logger.d("action[SCANNER_ACTION_SETTING_CHANGE]")
                        continuationSetting?.resume(Unit)
                        continuationSetting = null
                    }
                    SCANNER_ACTION_PARAMETER -> {
                        logger.d("action[SCANNER_ACTION_PARAMETER]")
                        continuationParameter?.resume(Unit)
                        continuationParameter = null
                    }
                }
            }
        }
    }

    /**
     * The filter also lists ENABLE, START, CANCEL and IS_ENABLE. Broadcasts with those actions
     * reach onReceive but match no branch, so they are only logged.
     */
    fun registerDataReceiver() {
        val dataWedgeIntentFilter = IntentFilter().apply {
            addAction(SCANNER_ACTION_SETTING_CHANGE)
            addAction(SCANNER_ACTION_PARAMETER)
            addAction(SCANNER_ACTION_ENABLE)
            addAction(SCANNER_ACTION_START)
            addAction(SCANNER_ACTION_CANCEL)
            addAction(SCANNER_ACTION_BARCODE)
            addAction(SCANNER_ACTION_IS_ENABLE)
            addAction(SCANNER_ACTION_STATUS)
        }
        // From API 34 a runtime-registered receiver must declare whether it is exported.
        // RECEIVER_EXPORTED lets broadcasts from the separate scanner service arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(broadcastReceiver, dataWedgeIntentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, dataWedgeIntentFilter);
        }
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so call this once for each registerDataReceiver.
     */
    fun unregisterDataReceiver() {
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Returns the on/off value derived from the next status broadcast. The continuation is stored
     * before the request goes out, so the reply always finds it.
     */
    suspend fun scannerState(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            continuationState = continuation
            sendState()
        }
    }

    private fun sendState() {
        context.sendBroadcast(Intent(SCANNER_ACTION_IS_ENABLE))
    }

    /**
     * Completes when an open-success or open-fail status arrives, without saying which one.
     */
    suspend fun scannerEnable() {
        return suspendCancellableCoroutine { continuation ->
            continuationEnable = continuation
            sendEnable(true)
        }
    }

    /**
     * Completes when a close-success or close-fail status arrives, without saying which one.
     */
    suspend fun scannerDisable() {
        return suspendCancellableCoroutine { continuation ->
            continuationDisable = continuation
            sendEnable(false)
        }
    }

    /**
     * The on/off flag travels as the int extra 1 or 0 under one key, on the same action for both
     * directions.
     */
    private fun sendEnable(enable: Boolean) {
        val extras = Intent(SCANNER_ACTION_ENABLE).apply {
            putExtra(SCANNER_EXTRA_ENABLE, if (enable) SCANNER_EXTRA_ENABLE_ON else SCANNER_EXTRA_ENABLE_OFF)
        }
        context.sendBroadcast(extras)
    }

    /**
     * The receiver also listens for the setting-change action this request uses. Because that
     * outgoing broadcast matches the app's own filter, it can resume this wait itself.
     */
    suspend fun initSettings() {
        return suspendCancellableCoroutine { continuation ->
            continuationSetting = continuation
            sendSettingEndChar()
        }
    }

    /**
     * Sends the end-char setting name with its value as an int extra.
     */
    private fun sendSettingEndChar() {
        val extras = Intent(SCANNER_ACTION_SETTING_CHANGE).apply {
            putExtra(SCANNER_EXTRA_SETTING, SCANNER_EXTRA_SETTING_END_CHAR)
            putExtra(SCANNER_EXTRA_SETTING_END_CHAR_VALUE, SCANNER_EXTRA_SETTING_END_CHAR_VALUE_NONE)
        }
        context.sendBroadcast(extras)
    }

    /**
     * As with initSettings, the parameter action sent here also matches the receiver's filter, so
     * the app's own broadcast can complete this call.
     */
    suspend fun changeParameters() {
        return suspendCancellableCoroutine { continuation ->
            continuationParameter = continuation
            sendDataMatrixInverse()
        }
    }

    /**
     * Sends a symbology id and its value as int extras on the parameter action.
     */
    private fun sendDataMatrixInverse() {
        val extras = Intent(SCANNER_ACTION_PARAMETER).apply {
            putExtra(SCANNER_EXTRA_PARAMETER_SYMBOLOGY, SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE)
            putExtra(SCANNER_EXTRA_PARAMETER_VALUE, SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE_AUTODETECT)
        }
        context.sendBroadcast(extras)
    }

    public companion object {
        public const val M3_CODE_39: String = "Code 39"
        public const val M3_CODE_128: String = "Code 128"
        public const val M3_GS1_CODE_128: String = "EAN-128"
        public const val M3_DATA_MATRIX: String = "DataMatrix"
        public const val M3_PDF_417: String = "PDF-417"
        public const val M3_QR_CODE: String = "QR Code"
        public const val M3_EAN_8: String = "EAN-8"
        public const val M3_EAN_13: String = "EAN-13"
        public const val M3_UPC_A: String = "UPC-A"
        public const val M3_UPC_E: String = "UPC-E0"

        /**
         * The barcode action and its two extras are the only inputs that reach onResult.
         */
        private const val SCANNER_ACTION_START = "android.intent.action.M3SCANNER_BUTTON_DOWN"
        private const val SCANNER_ACTION_CANCEL = "android.intent.action.M3SCANNER_BUTTON_UP"
        private const val SCANNER_ACTION_BARCODE = "com.android.server.scannerservice.broadcast"
        private const val SCANNER_EXTRA_BARCODE_DATA: String = "m3scannerdata"
        private const val SCANNER_EXTRA_BARCODE_CODE_TYPE: String = "m3scanner_code_type"

        private const val SCANNER_ACTION_IS_ENABLE = "com.android.server.scannerservice.m3onoff.ison"
        private const val SCANNER_ACTION_ENABLE = "com.android.server.scannerservice.m3onoff"
        private const val SCANNER_EXTRA_ENABLE = "scanneronoff"
        private const val SCANNER_EXTRA_ENABLE_ON = 1
        private const val SCANNER_EXTRA_ENABLE_OFF = 0

        private const val SCANNER_ACTION_SETTING_CHANGE = "com.android.server.scannerservice.settingchange"
        private const val SCANNER_EXTRA_SETTING = "setting"
        private const val SCANNER_EXTRA_SETTING_END_CHAR = "end_char"
        private const val SCANNER_EXTRA_SETTING_END_CHAR_VALUE = "end_char_value"
        private const val SCANNER_EXTRA_SETTING_END_CHAR_VALUE_NONE = 6

        private const val SCANNER_ACTION_PARAMETER = "android.intent.action.SCANNER_PARAMETER"
        private const val SCANNER_EXTRA_PARAMETER_SYMBOLOGY = "symbology"
        private const val SCANNER_EXTRA_PARAMETER_VALUE = "value"
        private const val SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE = 588
        private const val SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE_AUTODETECT = 2

        /**
         * The status values are distinct powers of two, but the receiver compares them for exact
         * equality, so a combined value would fall to the default branch.
         */
        private const val SCANNER_ACTION_STATUS = "scanemul.action.status"
        private const val SCANNER_EXTRA_STATUS = "scanemul.extra.status"
        private const val SCANNER_STATUS_SCANNER_OPEN_FAIL = 1
        private const val SCANNER_STATUS_SCANNER_OPEN_SUCCESS = 4
        private const val SCANNER_STATUS_SCANNER_CLOSE_FAIL = 2
        private const val SCANNER_STATUS_SCANNER_CLOSE_SUCCESS = 8
    }
}
