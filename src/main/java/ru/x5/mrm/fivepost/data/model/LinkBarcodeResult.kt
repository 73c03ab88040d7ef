/*
 * Closed set of two serializable singleton outcomes, Success and NeedToObtain.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

sealed class LinkBarcodeResult : Serializable {

    data object Success : LinkBarcodeResult()

    data object NeedToObtain : LinkBarcodeResult()

}
