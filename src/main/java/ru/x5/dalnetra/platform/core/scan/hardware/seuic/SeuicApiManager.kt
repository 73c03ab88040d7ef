/*
 * Drives a device barcode scanner entirely through broadcast intents and receives its scan results
 * the same way. configureScanner sends one settings intent naming the action and extra key that
 * results should come back under, then one parameter intent per symbology. enable and disable
 * broadcast an on/off flag and record it in isActive. Scan results arrive as broadcasts on
 * ACTION_BROADCAST, which broadcastReceiver catches only after registerDataReceiver has run, and
 * are handed to onResult as (data, format).
 */
package ru.x5.dalnetra.platform.core.scan.hardware.seuic

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import co.touchlab.kermit.Logger

private const val ACTION_SETTINGS = "com.android.scanner.service_settings"
private const val EXTRA_SETTING_PREFIX_KEY = "prefix"
private const val EXTRA_SETTING_PREFIX_EMPTY_VALUE = ""
private const val EXTRA_SETTING_SUFFIX_KEY = "suffix"
private const val EXTRA_SETTING_SUFFIX_EMPTY_VALUE = ""
private const val EXTRA_SETTING_END_CHAR_MODE_KEY = "endchar"
private const val EXTRA_SETTING_END_CHAR_MODE_VALUE = "NONE"
private const val EXTRA_SETTING_BARCODE_MODE_KEY = "barcode_send_mode"
private const val EXTRA_SETTING_BARCODE_MODE_VALUE = "BROADCAST"
private const val BROADCAST_ACTION_KEY = "action_barcode_broadcast"
/**
 * Used both as the result action sent in configureScanner and as the receiver's filter action, so
 * the two always match.
 */
private const val ACTION_BROADCAST = "ru.x5.dalnetra.platform.core.scan.hardware.seuic.broadcast"
private const val BROADCAST_BARCODE_KEY = "key_barcode_broadcast"
/**
 * Sent as the value of BROADCAST_BARCODE_KEY and also read back in onReceive as the data extra
 * name, so changing it changes both sides at once.
 */
private const val BROADCAST_SCAN_DATA_VALUE = "scannerdata"
private const val BROADCAST_SCAN_DATA_TYPE = "codetype"
private const val ACTION_ENABLED = "com.android.scanner.ENABLED"
private const val EXTRA_ENABLED_KEY = "enabled"
private const val ACTION_PARAM_SETTINGS = "com.seuic.scanner.action.PARAM_SETTINGS"
private const val EXTRA_PARAM_NUMBER_KEY = "number"
private const val EXTRA_PARAM_NUMBER_VALUE = "value"
private const val PARAM_CODE_39_KEY = 305
private const val PARAM_DATAMATRIX_KEY = 561
private const val PARAM_QR_KEY = 545
private const val PARAM_QR_INVERSE_KEY = 548
private const val PARAM_PDF417_KEY = 705
private const val PARAM_CODE_128_KEY = 289
private const val PARAM_EAN_8_KEY = 260
private const val PARAM_EAN_13_KEY = 261
private const val PARAM_UPC_A_KEY = 257
private const val PARAM_UPC_E_KEY = 258
private const val PARAM_GS1_128_KEY = 293
private const val PARAM_DEFAULT_VALUE_ON = 1
/**
 * Only CRUISE1 uses this value; every other model gets the value below.
 */
private const val PARAM_DATAMATRIX_CRUISE1_VALUE_ON = 1
private const val PARAM_DATAMATRIX_CRUISE2_VALUE_NORMAL_AND_INVERSE = 3
const val SEUIC_CODE39 = "Code39"
const val SEUIC_DATAMATRIX = "DataMatrix"
const val SEUIC_QRCODE = "QR"
const val SEUIC_PDF417 = "PDF417"
const val SEUIC_CODE128 = "Code128"
const val SEUIC_EAN8 = "EAN-8"
const val SEUIC_EAN13 = "EAN-13"
const val SEUIC_UPCA = "UPC-A"
const val SEUIC_UPCE = "UPC-E"
const val SEUIC_GS1_128 = "GS1-128"

class SeuicApiManager(
    private val context: Context,
    private val deviceModel: SeuicHardwareBarcodeReader.DeviceModel,
    onResult: (String, String) -> Unit
) {
    private val logger = Logger.withTag("SeuicApiManager")
    /**
     * Reflects only the last enable or disable call. It is set after the broadcast is sent, with
     * no confirmation from the receiving side.
     */
    var isActive = false

    /**
     * Forwards a scan only when the intent carries both the data and the code type extras;
     * anything else is dropped without a log.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, inputIntent: Intent?) {
            inputIntent?.let {
                val data = inputIntent.getStringExtra(BROADCAST_SCAN_DATA_VALUE)
                val format = inputIntent.getStringExtra(BROADCAST_SCAN_DATA_TYPE)
                if (data != null && format != null) {
                    onResult(data, format)
                }
            }
        }
    }

    /**
     * The suppression covers the pre-API-34 branch, which registers without an export flag.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerDataReceiver() {
        val intentFilter = IntentFilter(ACTION_BROADCAST).apply {
            // Priority affects only ordered broadcasts; with Int.MAX_VALUE this receiver sorts
            // ahead of lower-priority receivers for the same action.
            priority = Int.MAX_VALUE
        }

        // From API 34, runtime receivers must declare export status. RECEIVER_EXPORTED lets
        // broadcasts sent by another app reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            logger.d("registered broadcast [$ACTION_BROADCAST] with RECEIVER_EXPORTED")
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter)
            logger.d("registered broadcast [$ACTION_BROADCAST]")
        }
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not currently registered, so
     * calls must pair one-to-one with registerDataReceiver.
     */
    fun unregisterDataReceiver() {
        context.unregisterReceiver(broadcastReceiver)
        logger.d("unregistered broadcast")
    }

    fun enable() {
        logger.d("enable()")
        sendEnabled(true)
        isActive = true
        logger.d("scanner enabled")
    }

    fun disable() {
        logger.d("disable()")
        sendEnabled(false)
        isActive = false
        logger.d("scanner disabled")
    }

    private fun sendEnabled(enabled: Boolean) {
        context.sendBroadcast(Intent(ACTION_ENABLED).apply {
            putExtra(EXTRA_ENABLED_KEY, enabled)
        })
    }

    fun configureScanner() {
        logger.d("configureScanner()")

        // general config
        context.sendBroadcast(Intent(ACTION_SETTINGS).apply {
            // Tells the other side which action to broadcast results on, matching the filter in
            // registerDataReceiver.
            putExtra(BROADCAST_ACTION_KEY, ACTION_BROADCAST)
            putExtra(BROADCAST_BARCODE_KEY, BROADCAST_SCAN_DATA_VALUE)
            putExtra(EXTRA_SETTING_PREFIX_KEY, EXTRA_SETTING_PREFIX_EMPTY_VALUE)
            putExtra(EXTRA_SETTING_SUFFIX_KEY, EXTRA_SETTING_SUFFIX_EMPTY_VALUE)
            putExtra(EXTRA_SETTING_END_CHAR_MODE_KEY, EXTRA_SETTING_END_CHAR_MODE_VALUE)
            putExtra(EXTRA_SETTING_BARCODE_MODE_KEY, EXTRA_SETTING_BARCODE_MODE_VALUE)
        })
        logger.d("scanner settings configured")

        //barcode types
        val datamatrix = when (deviceModel) {
            SeuicHardwareBarcodeReader.DeviceModel.CRUISE1 -> PARAM_DATAMATRIX_CRUISE1_VALUE_ON
            else -> PARAM_DATAMATRIX_CRUISE2_VALUE_NORMAL_AND_INVERSE
        }
        setParam(PARAM_DATAMATRIX_KEY, datamatrix)
        setParam(PARAM_QR_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_QR_INVERSE_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_CODE_128_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_CODE_39_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_EAN_8_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_EAN_13_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_PDF417_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_UPC_A_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_UPC_E_KEY, PARAM_DEFAULT_VALUE_ON)
        setParam(PARAM_GS1_128_KEY, PARAM_DEFAULT_VALUE_ON)
        logger.d("scanner parameters configured")
    }

    /**
     * Each call is a separate broadcast carrying an Int parameter number and an Int value, and
     * configureScanner sends eleven of them after the settings intent.
     */
    private fun setParam(param: Int, value: Int) {
        context.sendBroadcast(Intent(ACTION_PARAM_SETTINGS).apply {
            putExtra(EXTRA_PARAM_NUMBER_KEY, param)
            putExtra(EXTRA_PARAM_NUMBER_VALUE, value)
        })
    }
}
