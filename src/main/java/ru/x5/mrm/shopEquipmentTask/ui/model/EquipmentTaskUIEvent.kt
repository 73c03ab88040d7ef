/*
 * Sealed set of events for an equipment task screen, so a `when` over it can cover every case
 * without an else branch. Events without a payload are data objects, each a single instance with a
 * readable toString. Events that carry a payload are plain classes, so two events with equal
 * payloads are still unequal and none gets a generated toString.
 */
package ru.x5.mrm.shopEquipmentTask.ui.model

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class EquipmentTaskUIEvent {
    /**
     * A plain class rather than a data class, so each Load is a distinct instance even when two
     * carry the same taskId.
     */
    class Load(val taskId: String) : EquipmentTaskUIEvent()
    data object PrinterSettings : EquipmentTaskUIEvent()
    data object OpenDetail : EquipmentTaskUIEvent()

    /**
     * The layout may be null, so any receiver has to handle an absent layout.
     */
    class SelectedLayout(val layout: Layout?) : EquipmentTaskUIEvent()

    class PhotoDescription(val photoUrl: String) : EquipmentTaskUIEvent()

    data object Start : EquipmentTaskUIEvent()
    data object Scan : EquipmentTaskUIEvent()
    class ScanList(val barCodes: List<UiBarcode>) : EquipmentTaskUIEvent()
    data object PrintTags : EquipmentTaskUIEvent()
    data object ChangePrinterSettings : EquipmentTaskUIEvent()
    data object Complete : EquipmentTaskUIEvent()

    class Instruction(val instruction: String) : EquipmentTaskUIEvent()


    class NoProduct(val itemId: String) : EquipmentTaskUIEvent()
    class NoPriceTag(val itemId: String) : EquipmentTaskUIEvent()
    class Photo(val paths: List<String>) : EquipmentTaskUIEvent()
    data object Reassign : EquipmentTaskUIEvent()
    data object PrintPassport : EquipmentTaskUIEvent()
    /**
     * Carries a callback for the receiver to invoke, so the event holds code as well as data and
     * compares only by identity.
     */
    class QuickReassignClick(val onSuccess: () -> Unit) : EquipmentTaskUIEvent()
    data object CheckedNotInStock : EquipmentTaskUIEvent()
    data object CheckedInvalidDto : EquipmentTaskUIEvent()
    data object CancelStatusDto : EquipmentTaskUIEvent()
    class  PhotoNotInStock(val path: String) : EquipmentTaskUIEvent()
    data object  MakePhoto : EquipmentTaskUIEvent()
    class  PhotoClick(val photoPath: String) : EquipmentTaskUIEvent()
    class  PhotoDeleteClick(val photoPath: String) : EquipmentTaskUIEvent()
    data object  BringBack : EquipmentTaskUIEvent()
    data object  CantExposeDto : EquipmentTaskUIEvent()
}
