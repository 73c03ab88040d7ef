/*
 * Describes every dialog and snackbar the inventory screen can show as one sealed hierarchy, so a
 * `when` over it must handle each case. Most variants hold only string resources for title,
 * message and button labels, and the layer that draws them resolves the text. Variants tied to a
 * scanned item also hold its barcode and a message that is already formatted. Cases with no
 * payload are data objects, so comparing them needs no fields.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.model

import org.jetbrains.compose.resources.StringResource

sealed interface InventoryDialog {

    /**
     * Text arrives as a ready string, unlike the resource-based variants below.
     */
    data class SnackMessage(
        val message: String
    ) : InventoryDialog

    /**
     * Text may come as a built string or as a resource to resolve at display time. Both default to
     * null and role defaults to NONE, so only the button label must be given.
     */
    data class SimpleMessage(
        val dynamicMessage: String? = null,
        val staticMessageRes: StringResource? = null,
        val role: SimpleMessage.Role = SimpleMessage.Role.NONE,
        val confirmButtonLabel: StringResource
    ) : InventoryDialog {
        enum class Role { NONE, WARNING, ERROR, SUCCESS }
    }

    data class StartPlannedMessage(
        val titleRes: StringResource,
        val confirmButtonLabel: StringResource
    ) : InventoryDialog

    /**
     * Offers a local or a planned start, each with its own label, plus a cancel choice.
     */
    data class ChooseStartType(
        val titleRes: StringResource,
        val localButtonLabel: StringResource,
        val plannedButtonLabel: StringResource,
        val cancelButtonLabel: StringResource
    ) : InventoryDialog

    data class ConfirmCancel(
        val titleRes: StringResource,
        val messageRes: StringResource,
        val negativeButtonLabel: StringResource,
        val positiveButtonLabel: StringResource
    ) : InventoryDialog

    data class CancelSuccess(
        val titleRes: StringResource,
        val messageRes: StringResource,
        val confirmButtonLabel: StringResource
    ) : InventoryDialog

    data class ConfirmFinish(
        val titleRes: StringResource,
        val messageRes: StringResource,
        val actionButtonLabel: StringResource,
        val negativeButtonLabel: StringResource
    ) : InventoryDialog

    data class FinishSuccess(
        val titleRes: StringResource,
        val messageRes: StringResource,
        val confirmButtonLabel: StringResource
    ) : InventoryDialog

    data class UnfinishedWarning(
        val titleRes: StringResource,
        val messageRes: StringResource,
        val confirmButtonLabel: StringResource
    ) : InventoryDialog

    /**
     * This variant and the two that follow hold the barcode with the text, so the user's answer
     * can be applied to that item.
     */
    data class AskFreeSpace(
        val barcode: String,
        val message: String
    ) : InventoryDialog

    data class ConfirmObtainDynamicCapacity(
        val barcode: String,
        val message: String
    ) : InventoryDialog

    data class ConfirmRedirection(
        val barcode: String,
        val message: String
    ) : InventoryDialog

    /**
     * Cancel and finish are confirmed twice: the first confirmation swaps the dialog for its
     * Temporary variant, and only that one sends the request.
     */
    sealed interface Confirm : InventoryDialog {
        data object CancelInventory : Confirm
        data object CancelTemporaryInventory : Confirm
        data object FinishInventory : Confirm
        data object FinishTemporaryInventory : Confirm
    }

    /**
     * Entry of a box id by hand.
     */
    data object BoxIdInput : InventoryDialog

}
