/*
 * State holder for the scan screen; it has no fields yet.
 */
package ru.x5.mrm.manufacture.ui.scan.model

class ManufactureScanUIState()
