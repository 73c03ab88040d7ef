/*
 * Sealed set of inputs sent from the screen: lifecycle steps, picker results and cancels, text
 * edits, selections, attachment and product changes, and clicks. Because the class is sealed, a
 * when over it with no else branch must cover every case, so adding a case forces each such
 * handler to deal with it. Cases tied to a date or time field carry its dateTimeChoiceItemId
 * string, so one handler can serve several fields.
 */
package ru.x5.mrm.createTask.ui.main.model

import java.util.ArrayList
import java.util.Date

import ru.x5.mrm.core.model.FileInfo
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class CreateTaskUIEvent {
    object Init : CreateTaskUIEvent()
    object Load : CreateTaskUIEvent()
    object ShowScreen : CreateTaskUIEvent()
    class DateSelected(val dateTimeChoiceItemId: String, val date: Date) : CreateTaskUIEvent()
    class DatePickerCancel(val dateTimeChoiceItemId: String) : CreateTaskUIEvent()
    class TimeClick(val dateTimeChoiceItemId: String) : CreateTaskUIEvent()
    class DateClick(val dateTimeChoiceItemId: String) : CreateTaskUIEvent()
    class EmployeesSelected(val selectedEmployees: List<Int>) : CreateTaskUIEvent()
    class DepartmentsSelected(val selectedDepartments: List<Int>) : CreateTaskUIEvent()
    /**
     * text is nullable, so handlers must cope with null as well as any string.
     */
    class ChangeText(val inputTextId: String, val text: String?) : CreateTaskUIEvent()
    class TimeSelected(
        val dateTimeChoiceItemId: String,
        val hourOfDay: Int,
        val minute: Int,
    ) : CreateTaskUIEvent()

    class TimePickerCanceled(val dateTimeChoiceItemId: String) : CreateTaskUIEvent()
    /**
     * Both lists are java.util.ArrayList rather than List, and each may be null independently.
     */
    class AttachmentsChanged(
        val photos: ArrayList<String>?,
        val attachments: ArrayList<AttachmentWrapper>?,
    ) : CreateTaskUIEvent()

    class AddFileListItem(val fileInfo: FileInfo) : CreateTaskUIEvent()
    class AddPhotoListItem(val photoPath: String) : CreateTaskUIEvent()
    /**
     * buttonId is a raw Int; DialogButtonType.of can map it back to a button type and throws when
     * no type has that id.
     */
    class AddAttachmentSelected(val buttonId: Int) : CreateTaskUIEvent()
    class AgreementRequirementClicked(val isChecked: Boolean) : CreateTaskUIEvent()
    class PhotoRequirementClicked(val isChecked: Boolean) : CreateTaskUIEvent()
    class PrioritySelected(val priority: Priority) : CreateTaskUIEvent()
    object Create : CreateTaskUIEvent()
    class ProductListChanged(val productList: List<Product>) : CreateTaskUIEvent()
    class ScannedPluList(val scannedPluList: List<UiBarcode>) : CreateTaskUIEvent()
    object AddPluClick : CreateTaskUIEvent()
    object ShowProductListClicked : CreateTaskUIEvent()
    object EmployeeDepartmentBottomSheetClosed : CreateTaskUIEvent()
    object EmployeeDepartmentClicked : CreateTaskUIEvent()
    object AddAttachmentClick : CreateTaskUIEvent()
    object ShowAttachmentsClicked : CreateTaskUIEvent()
    object AttachmentsBottomSheetClosed : CreateTaskUIEvent()
    object ProductListClosed : CreateTaskUIEvent()
}
