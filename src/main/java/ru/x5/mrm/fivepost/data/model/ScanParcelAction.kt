/*
 * Closed set of scan outcomes: obtain the parcel, or show a text.
 */
package ru.x5.mrm.fivepost.data.model

sealed class ScanParcelAction {
    object Obtain : ScanParcelAction()
    data class ShowMessage(val message: String) : ScanParcelAction()
}
