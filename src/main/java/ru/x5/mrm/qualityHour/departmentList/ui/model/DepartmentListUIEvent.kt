/*
 * User and lifecycle actions sent to the department list: initial load, retry, a scan request and
 * its barcode result, choosing a department, and back.
 */
package ru.x5.mrm.qualityHour.departmentList.ui.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class DepartmentListUIEvent {
    data object Init : DepartmentListUIEvent()
    data object Retry : DepartmentListUIEvent()

    data object ScanClick : DepartmentListUIEvent()

    /**
     * Carries the barcode returned by scanning back to the list.
     */
    class ScanResult(val barcode: UiBarcode) : DepartmentListUIEvent()

    class DepartmentClick(val id: Int) : DepartmentListUIEvent()
    data object BackClick : DepartmentListUIEvent()
}
