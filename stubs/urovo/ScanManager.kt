// Stand-in for the Urovo device platform's scanner (android.device.ScanManager, part of the device
// firmware, not served): this machine has no such scanner, so it never opens.
package android.device

class ScanManager {
    /** True while the scanner is open. */
    var scannerState: Boolean = false
        private set

    fun switchOutputMode(mode: Int) = Unit

    fun setParameterInts(ids: IntArray, values: IntArray): Int = 0

    /** There is no scanner hardware here: opening fails. */
    fun openScanner(): Boolean = false

    fun stopDecode(): Boolean = false

    fun closeScanner(): Boolean {
        scannerState = false
        return true
    }
}
