/*
 * Holds fixed identifier strings for the scanner screen's UI elements. Each one is the prefix
 * WriteOffScannerContent_ followed by the element's name, so a tag can be matched back to this
 * screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.locators

object WriteOffScannerLocators {
    const val SCREEN = "WriteOffScannerContent_Screen"
    const val CONTENT = "WriteOffScannerContent_Content"

    const val TOP_MESSAGE = "WriteOffScannerContent_TopMessage"

    /**
     * The camera and hardware scanners get separate tags, so each can be found on its own.
     */
    const val CAMERA_SCANNER = "WriteOffScannerContent_CameraScanner"

    const val HARDWARE_SCANNER = "WriteOffScannerContent_HardwareScanner"

    const val BACK_BUTTON = "WriteOffScannerContent_BackButton"

    const val BOTTOM_ACTIONS = "WriteOffScannerContent_BottomActions"
    /**
     * The four action button tags share one naming pattern: the prefix followed by the button
     * kind.
     */
    const val BARCODE_BUTTON = "WriteOffScannerContent_BarcodeButton"
    const val QRCODE_BUTTON = "WriteOffScannerContent_QrcodeButton"
    const val SEARCH_BUTTON = "WriteOffScannerContent_SearchButton"
    const val FROV_SEARCH_BUTTON = "WriteOffScannerContent_FrovSearchButton"
}
