/*
 * Sets up a scanner profile by broadcasting configuration intents, then listens for scan
 * broadcasts and passes each result to the onResult callback. init first asks for the profile to
 * be created, then sends several SET_CONFIG broadcasts that reuse the one shared profileConfig
 * bundle, replacing its PLUGIN_CONFIG entry each time: INTENT, then BARCODE, then KEYSTROKE. The
 * INTENT plugin names DATA_CAPTURE_ACTION as its output action, and that is the action the
 * broadcast receiver filters on. Results only arrive between registerDataReceiver and
 * unregisterDataReceiver. apiUpdateConfig depends on profileConfig having been filled by
 * apiCreateConfig, which is why init calls them in that order.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.zebra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

/**
 * onResult gets the scanned string and its label type; it runs inside onReceive, which by default
 * is on the main thread because the receiver is registered without a handler.
 */
class ZebraApiManager(
    private val context: Context,
    onResult: (result: String, type: String) -> Unit
) {

    /**
     * Stays null until apiCreateConfig fills it; each later send overwrites its PLUGIN_CONFIG
     * entry, so the bundle always holds just the plugin most recently configured.
     */
    private var profileConfig: Bundle? = null

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with any other action are ignored.
            if (intent?.action == DATA_CAPTURE_ACTION) {
                val result = intent.getStringExtra(INTENT_DATA_KEY)
                val type = intent.getStringExtra(INTENT_LABEL_TYPE_KEY)
                // A broadcast with no data string is dropped, and a missing label type becomes
                // LABEL_TYPE_UNDEFINED; for example, data "123" with no label calls
                // onResult("123", "LABEL-TYPE-UNDEFINED").
                result?.let { onResult.invoke(it, type ?: LABEL_TYPE_UNDEFINED) }
            }
        }
    }

    companion object {
        private const val ACTION = "com.symbol.datawedge.api.ACTION"
        private const val PROFILE_NAME = "AURA"
        private const val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
        private const val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
        private const val DATA_CAPTURE_ACTION = "com.zebra.datacapture1.ACTION"
        private const val INTENT_DATA_KEY = "com.symbol.datawedge.data_string"
        private const val INTENT_LABEL_TYPE_KEY = "com.symbol.datawedge.label_type"

        /**
         * These public values let callers compare the type passed to onResult; inside this class
         * only LABEL_TYPE_UNDEFINED is used, as the fallback.
         */
        const val LABEL_TYPE_AUSPOSTAL = "LABEL-TYPE-AUSPOSTAL"
        const val LABEL_TYPE_AZTEC = "LABEL-TYPE-AZTEC"
        const val LABEL_TYPE_BOOKLAND = "LABEL-TYPE-BOOKLAND"
        const val LABEL_TYPE_CANPOSTAL = "LABEL-TYPE-CANPOSTAL"
        const val LABEL_TYPE_CHINESE_2OF5 = "LABEL-TYPE-CHINESE-2OF5"
        const val LABEL_TYPE_CODABAR = "LABEL-TYPE-CODABAR"
        const val LABEL_TYPE_CODE11 = "LABEL-TYPE-CODE11"
        const val LABEL_TYPE_CODE128 = "LABEL-TYPE-CODE128"
        const val LABEL_TYPE_CODE32 = "LABEL-TYPE-CODE32"
        const val LABEL_TYPE_CODE39 = "LABEL-TYPE-CODE39"
        const val LABEL_TYPE_CODE93 = "LABEL-TYPE-CODE93"
        const val LABEL_TYPE_COMPOSITE_AB = "LABEL-TYPE-COMPOSITE-AB"
        const val LABEL_TYPE_COMPOSITE_C = "LABEL-TYPE-COMPOSITE-C"
        const val LABEL_TYPE_COUPON = "LABEL-TYPE-COUPON"
        const val LABEL_TYPE_D2OF5 = "LABEL-TYPE-D2OF5"
        const val LABEL_TYPE_DATABAR_COUPON = "LABEL-TYPE-DATABAR-COUPON"
        const val LABEL_TYPE_DATAMATRIX = "LABEL-TYPE-DATAMATRIX"
        const val LABEL_TYPE_DOTCODE = "LABEL-TYPE-DOTCODE"
        const val LABEL_TYPE_DUTCHPOSTAL = "LABEL-TYPE-DUTCHPOSTAL"
        const val LABEL_TYPE_EAN128 = "LABEL-TYPE-EAN128"
        const val LABEL_TYPE_EAN13 = "LABEL-TYPE-EAN13"
        const val LABEL_TYPE_EAN8 = "LABEL-TYPE-EAN8"
        const val LABEL_TYPE_FINNISHPOSTAL_4S = "LABEL-TYPE-FINNISHPOSTAL-4S"
        const val LABEL_TYPE_GRIDMATRIX = "LABEL-TYPE-GRIDMATRIX"
        const val LABEL_TYPE_GS1_DATABAR = "LABEL-TYPE-GS1-DATABAR"
        const val LABEL_TYPE_GS1_DATABAR_EXP = "LABEL-TYPE-GS1-DATABAR-EXP"
        const val LABEL_TYPE_GS1_DATABAR_LIM = "LABEL-TYPE-GS1-DATABAR-LIM"
        const val LABEL_TYPE_GS1_DATAMATRIX = "LABEL-TYPE-GS1-DATAMATRIX"
        const val LABEL_TYPE_GS1_QRCODE = "LABEL-TYPE-GS1-QRCODE"
        const val LABEL_TYPE_HANXIN = "LABEL-TYPE-HANXIN"
        const val LABEL_TYPE_I2OF5 = "LABEL-TYPE-I2OF5"
        const val LABEL_TYPE_IATA2OF5 = "LABEL-TYPE-IATA2OF5"
        const val LABEL_TYPE_ISBT128 = "LABEL-TYPE-ISBT128"
        const val LABEL_TYPE_JAPPOSTAL = "LABEL-TYPE-JAPPOSTAL"
        const val LABEL_TYPE_KOREAN_3OF5 = "LABEL-TYPE-KOREAN-3OF5"
        const val LABEL_TYPE_MAILMARK = "LABEL-TYPE-MAILMARK"
        const val LABEL_TYPE_MATRIX_2OF5 = "LABEL-TYPE-MATRIX-2OF5"
        const val LABEL_TYPE_MAXICODE = "LABEL-TYPE-MAXICODE"
        const val LABEL_TYPE_MICROPDF = "LABEL-TYPE-MICROPDF"
        const val LABEL_TYPE_MICROQR = "LABEL-TYPE-MICROQR"
        const val LABEL_TYPE_MSI = "LABEL-TYPE-MSI"
        const val LABEL_TYPE_OCR = "LABEL-TYPE-OCR"
        const val LABEL_TYPE_PDF417 = "LABEL-TYPE-PDF417"
        const val LABEL_TYPE_QRCODE = "LABEL-TYPE-QRCODE"
        const val LABEL_TYPE_SIGNATURE = "LABEL-TYPE-SIGNATURE"
        const val LABEL_TYPE_TLC39 = "LABEL-TYPE-TLC39"
        const val LABEL_TYPE_TRIOPTIC39 = "LABEL-TYPE-TRIOPTIC39"
        const val LABEL_TYPE_UKPOSTAL = "LABEL-TYPE-UKPOSTAL"
        const val LABEL_TYPE_UNDEFINED = "LABEL-TYPE-UNDEFINED"
        const val LABEL_TYPE_UPCA = "LABEL-TYPE-UPCA"
        const val LABEL_TYPE_UPCE0 = "LABEL-TYPE-UPCE0"
        const val LABEL_TYPE_UPCE1 = "LABEL-TYPE-UPCE1"
        const val LABEL_TYPE_US4STATE = "LABEL-TYPE-US4STATE"
        const val LABEL_TYPE_US4STATE_FICS = "LABEL-TYPE-US4STATE-FICS"
        const val LABEL_TYPE_USPLANET = "LABEL-TYPE-USPLANET"
        const val LABEL_TYPE_USPOSTNET = "LABEL-TYPE-USPOSTNET"
        const val LABEL_TYPE_WEBCODE = "LABEL-TYPE-WEBCODE"
        const val MULTICODE_DATA_FORMAT = "MULTICODE-DATA-FORMAT"
    }

    /**
     * Creation has to come first because apiUpdateConfig reuses the profileConfig bundle that
     * apiCreateConfig builds.
     */
    fun init() {
        // Create profile
        apiCreateConfig()
        // Update profile
        apiUpdateConfig()
    }

    fun registerDataReceiver() {
        val filter = IntentFilter()
        filter.addAction(DATA_CAPTURE_ACTION)
        // From Android 14 a runtime receiver for non-system broadcasts must declare an export
        // flag; RECEIVER_EXPORTED lets broadcasts from the scanner's own process reach this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, filter)
        }
    }

    fun unregisterDataReceiver() {
        // The platform throws IllegalArgumentException if the receiver is not currently
        // registered, so calls must pair with registerDataReceiver.
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Sends two broadcasts: first a bare CREATE_PROFILE request, then SET_CONFIG carrying the
     * profile together with its INTENT plugin settings.
     */
    private fun apiCreateConfig() {
        var intent = Intent(ACTION).apply {
            putExtra(EXTRA_CREATE_PROFILE, PROFILE_NAME)
        }
        context.sendBroadcast(intent)
        profileConfig = Bundle().apply {
            putString("PROFILE_NAME", PROFILE_NAME)
            putString("PROFILE_ENABLED", "true")
            // CREATE_IF_NOT_EXIST lets init run again without a failure once the profile already
            // exists.
            putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")

            val appList = arrayOf(Bundle().apply {
                putString("PACKAGE_NAME", context.packageName)
                // The "*" entry binds every activity of this app's package to the profile.
                putStringArray("ACTIVITY_LIST", arrayOf("*"))
            })
            putParcelableArray("APP_LIST", appList)
        }

        // The INTENT plugin turns scans into broadcasts whose action is DATA_CAPTURE_ACTION, which
        // is exactly what the receiver above filters for.
        val pluginConfig = Bundle().apply {
            putString("PLUGIN_NAME", "INTENT")
            putString("RESET_CONFIG", "true")
            val intentOutputProps = Bundle().apply {
                putString("intent_output_enabled", "true")
                putString("remote_scanner_audio_feedback_mode", "3")
                putString("intent_action", DATA_CAPTURE_ACTION)
                putString("intent_delivery", "2")
            }
            putBundle("PARAM_LIST", intentOutputProps)
        }
        // PLUGIN_CONFIG holds a single plugin bundle, so each SET_CONFIG broadcast configures one
        // plugin.
        profileConfig?.putBundle("PLUGIN_CONFIG", pluginConfig)
        intent = Intent(ACTION)
        intent.putExtra(EXTRA_SET_CONFIG, profileConfig)
        context.sendBroadcast(intent)
    }

    /**
     * Runs after apiCreateConfig and sends two more SET_CONFIG broadcasts, one per plugin, on the
     * same profile.
     */
    private fun apiUpdateConfig() {
        // Target config for barcode plugins
        val barcodeConfig = Bundle().apply {
            putString("PLUGIN_NAME", "BARCODE")
            putString("RESET_CONFIG", "true")
            val barcodeProps = Bundle().apply {
                putString("intent_input_enabled", "true")
                putString("scanner_selection", "auto")
            }
            putBundle("PARAM_LIST", barcodeProps)
        }

        // Replaces the INTENT plugin entry in the shared bundle, so this broadcast carries only
        // the BARCODE settings.
        profileConfig?.putBundle("PLUGIN_CONFIG", barcodeConfig)
        var intent = Intent(ACTION)
        intent.putExtra(EXTRA_SET_CONFIG, profileConfig)
        context.sendBroadcast(intent)

        // Target config for keystroke plugin
        val kbPluginConfig = Bundle().apply {
            putString("PLUGIN_NAME", "KEYSTROKE")
            putString("RESET_CONFIG", "true")
            val kbParams = Bundle().apply {
                // Switches off keystroke output so scans reach the app only through the intent
                // broadcast, not also as typed keys.
                putString("keystroke_output_enabled", "false")
            }
            putBundle("PARAM_LIST", kbParams)
        }

        // Replaces BARCODE with KEYSTROKE in the shared bundle; after this call profileConfig is
        // left holding only the keystroke plugin.
        profileConfig?.putBundle("PLUGIN_CONFIG", kbPluginConfig)
        intent = Intent(ACTION)
        intent.putExtra(EXTRA_SET_CONFIG, profileConfig)
        context.sendBroadcast(intent)
    }
}
