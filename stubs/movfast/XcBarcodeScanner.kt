// Stand-in for the Movfast scanner SDK (com.xcheng.scanner, not served): its scan service runs only
// on that device, so here it never connects (no service version).
package com.xcheng.scanner

import android.content.Context

enum class FlashMode {
    OFF,
    ILLUME_ONLY,
}

object XcBarcodeScanner {
    fun init(context: Context, onConnected: (Boolean) -> Unit) = Unit

    fun deInit(context: Context) = Unit

    /** Empty while no scan service is connected. */
    fun getServiceVersion(): String = ""

    fun suspendScanService() = Unit

    fun resumeScanService() = Unit

    fun stopScan() = Unit

    fun setOutputMethod(method: String) = Unit

    fun setFlashLightsMode(mode: FlashMode) = Unit
}
