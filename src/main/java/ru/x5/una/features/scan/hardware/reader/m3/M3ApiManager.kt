/*
 * Bridges the app to a scanner service that is reached only through broadcasts. Each suspend
 * function stores its continuation in its own slot and then sends a request intent. The shared
 * receiver resumes and clears the matching slot when a reply action arrives. Barcode broadcasts go
 * straight to onResult. registerDataReceiver must run before any suspend call, or no reply is
 * delivered and the caller stays suspended. Each slot holds one waiter, so a second call of the
 * same kind before the reply replaces the first continuation, and that first caller is never
 * resumed.
 */
package ru.x5.una.features.scan.hardware.reader.m3

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("UnspecifiedRegisterReceiverFlag")
class M3ApiManager(private val context: Context, onResult: (String, String) -> Unit) {

    /**
     * Dispatches on the intent action alone. A null intent or an unlisted action does nothing.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, inputIntent: Intent?) {
            inputIntent?.let { intent ->
                when (intent.action) {
                    SCANNER_ACTION_SETTING_CHANGE -> {
                        // Clearing the slot right after resuming means a repeated reply finds null
                        // and is ignored, instead of resuming the same continuation twice, which
                        // Kotlin rejects with IllegalStateException.
                        continuationSetting?.resume(Unit)
                        continuationSetting = null
                    }

                    SCANNER_ACTION_PARAMETER -> {
                        continuationParameter?.resume(Unit)
                        continuationParameter = null
                    }

                    SCANNER_ACTION_STATUS -> {
                        // A status broadcast without this extra reads as -1. That maps to false
                        // and resumes neither the enable nor the disable waiter.
                        val status = intent.getIntExtra(SCANNER_EXTRA_STATUS, -1)
                        // Maps the status to whether the scanner is now on. A failed open leaves
                        // it off and a failed close leaves it on, so status 2 (close fail) yields
                        // true.
                        val value = when (status) {
                            SCANNER_STATUS_SCANNER_OPEN_SUCCESS -> true
                            SCANNER_STATUS_SCANNER_OPEN_FAIL -> false
                            SCANNER_STATUS_SCANNER_CLOSE_SUCCESS -> false
                            SCANNER_STATUS_SCANNER_CLOSE_FAIL -> true
                            else -> false
                        }

                        // One status broadcast can resume both a pending scannerState call and a
                        // pending enable or disable call.
                        continuationState?.resume(value)
                        continuationState = null

                        // Success and failure resume alike, so scannerEnable and scannerDisable
                        // return normally either way. Only scannerState reports the resulting
                        // state.
                        when (status) {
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

                    SCANNER_ACTION_BARCODE -> {
                        // Missing data or code type extras are passed on as empty strings. The
                        // callback runs on the thread that delivers the broadcast.
                        onResult.invoke(
                            intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA)
                                .orEmpty(),
                            intent.getStringExtra(SCANNER_EXTRA_BARCODE_CODE_TYPE).orEmpty()
                        )
                    }
                }
            }
        }

    }

    /**
     * Each of these slots is set by one suspend function and cleared by the receiver once it
     * resumes the continuation.
     */
    private var continuationState: Continuation<Boolean>? = null

    private var continuationEnable: Continuation<Unit>? = null

    private var continuationDisable: Continuation<Unit>? = null

    private var continuationSetting: Continuation<Unit>? = null

    private var continuationParameter: Continuation<Unit>? = null

    /**
     * Call before any suspend function and pair it with unregisterDataReceiver. The filter lists
     * more actions than onReceive handles.
     */
    fun registerDataReceiver() {
        IntentFilter().apply {
            addAction(SCANNER_ACTION_SETTING_CHANGE)
            addAction(SCANNER_ACTION_PARAMETER)
            addAction(SCANNER_ACTION_ENABLE)

            addAction(SCANNER_ACTION_START)
            addAction(SCANNER_ACTION_CANCEL)

            addAction(SCANNER_ACTION_BARCODE)

            addAction(SCANNER_ACTION_IS_ENABLE)
            addAction(SCANNER_ACTION_STATUS)
        }.also {
            context.registerReceiver(broadcastReceiver, it)
        }
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not registered. Continuations
     * still pending stay suspended.
     */
    fun unregisterDataReceiver() {
        context.unregisterReceiver(broadcastReceiver)
    }

    suspend fun scannerState(): Boolean {
        // The slot is filled before the broadcast goes out, so an immediate reply already finds
        // its waiter.
        return suspendCoroutine<Boolean> {
            continuationState = it
            sendState()
        }
    }

    suspend fun scannerEnable() {
        // Resumes on the open-success or open-fail status.
        return suspendCoroutine<Unit> {
            continuationEnable = it
            sendEnable(true)
        }
    }

    suspend fun scannerDisable() {
        // Resumes on the close-success or close-fail status.
        return suspendCoroutine<Unit> {
            continuationDisable = it
            sendEnable(false)
        }
    }

    suspend fun initSettings() {
        // Resumes on any broadcast with the setting-change action, which is also the action that
        // sendSettingEndChar sends.
        return suspendCoroutine<Unit> {
            continuationSetting = it
            sendSettingEndChar()
        }
    }

    suspend fun changeParameters() {
        // Resumes on any broadcast with the parameter action, which is also the action that
        // sendDataMatrixInverse sends.
        return suspendCoroutine<Unit> {
            continuationParameter = it
            sendDataMatrixInverse()
        }
    }

    private fun sendState() {
        // Carries no extras. The answer comes back as a status broadcast that scannerState waits
        // for.
        Intent(SCANNER_ACTION_IS_ENABLE).apply {

        }.also {
            context.sendBroadcast(it)
        }
    }

    private fun sendEnable(enable: Boolean) {
        Intent(SCANNER_ACTION_ENABLE).apply {
            // True sends 1 and false sends 0 under the scanneronoff key.
            val state = if (enable) SCANNER_EXTRA_ENABLE_ON else SCANNER_EXTRA_ENABLE_OFF
            putExtra(SCANNER_EXTRA_ENABLE, state)
        }.also {
            context.sendBroadcast(it)
        }
    }

    private fun sendSettingEndChar() {
        // Changes the scanner end char setting
        Intent(SCANNER_ACTION_SETTING_CHANGE).apply {
            putExtra(SCANNER_EXTRA_SETTING, SCANNER_EXTRA_SETTING_END_CHAR) // name setting
            putExtra(SCANNER_EXTRA_SETTING_END_CHAR_VALUE, SCANNER_EXTRA_SETTING_END_CHAR_VALUE_NONE) // value
        }.also {
            context.sendBroadcast(it)
        }
    }

    /**
     * Sets the Data Matrix inverse parameter to autodetect
     */
    private fun sendDataMatrixInverse() {
        // The symbology extra names which parameter to change and the value extra gives its new
        // setting.
        Intent(SCANNER_ACTION_PARAMETER).apply {
            putExtra(
                SCANNER_EXTRA_PARAMETER_SYMBOLOGY,
                SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE,
            ) // name setting
            putExtra(
                SCANNER_EXTRA_PARAMETER_VALUE,
                SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE_AUTODETECT,
            )
        }.also {
            context.sendBroadcast(it)
        }
    }

    companion object {
        private const val SCANNER_ACTION_STATUS = "scanemul.action.status"
        private const val SCANNER_EXTRA_STATUS = "scanemul.extra.status"

        /**
         * The codes are distinct powers of two, but the receiver compares them by exact equality,
         * so a combined value falls to its else branch.
         */
        private const val SCANNER_STATUS_SCANNER_OPEN_FAIL = 1
        private const val SCANNER_STATUS_SCANNER_CLOSE_FAIL = 2
        private const val SCANNER_STATUS_SCANNER_OPEN_SUCCESS = 4
        private const val SCANNER_STATUS_SCANNER_CLOSE_SUCCESS = 8

        private const val SCANNER_ACTION_IS_ENABLE = "com.android.server.scannerservice.m3onoff.ison"

        private const val SCANNER_EXTRA_ENABLE = "scanneronoff"

        private const val SCANNER_ACTION_ENABLE = "com.android.server.scannerservice.m3onoff"

        private const val SCANNER_ACTION_CANCEL = "android.intent.action.M3SCANNER_BUTTON_UP"
        private const val SCANNER_ACTION_START = "android.intent.action.M3SCANNER_BUTTON_DOWN"

        /**
         * These code-type names are public while the intent keys are private. The receiver itself
         * never reads them.
         */
        const val M3_EAN_8 = "EAN-8"
        const val M3_UPC_E = "UPC-E0"
        const val M3_UPC_A = "UPC-A"
        const val M3_EAN_13 = "EAN-13"
        const val M3_DATA_MATRIX = "DataMatrix"
        const val M3_QR_CODE = "QR Code"
        const val M3_GS1_CODE_128 = "EAN-128"

        private const val SCANNER_ACTION_BARCODE = "com.android.server.scannerservice.broadcast"

        const val M3_PDF_417 = "PDF-417"
        const val M3_CODE_39 = "Code 39"
        private const val SCANNER_EXTRA_BARCODE_DATA = "m3scannerdata"

        const val M3_CODE_128 = "Code 128"
        private const val SCANNER_EXTRA_BARCODE_CODE_TYPE = "m3scanner_code_type"

        private const val SCANNER_EXTRA_ENABLE_OFF = 0
        private const val SCANNER_EXTRA_ENABLE_ON = 1

        private const val SCANNER_ACTION_SETTING_CHANGE = "com.android.server.scannerservice.settingchange"
        private const val SCANNER_EXTRA_SETTING = "setting"
        private const val SCANNER_EXTRA_SETTING_END_CHAR = "end_char"
        private const val SCANNER_EXTRA_SETTING_END_CHAR_VALUE = "end_char_value"
        private const val SCANNER_EXTRA_SETTING_END_CHAR_VALUE_NONE = 6 // none

        /**
         * Changes the barcode decoding parameters
         */
        private const val SCANNER_ACTION_PARAMETER = "android.intent.action.SCANNER_PARAMETER"

        private const val SCANNER_EXTRA_PARAMETER_SYMBOLOGY = "symbology"

        private const val SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE = 588

        private const val SCANNER_EXTRA_PARAMETER_VALUE = "value"

        private const val SCANNER_EXTRA_PARAMETER_SYMBOLOGY_DATA_MATRIX_INVERSE_AUTODETECT = 2
    }
}
