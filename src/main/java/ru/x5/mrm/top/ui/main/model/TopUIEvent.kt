/*
 * Lists the user and lifecycle inputs a screen can send upward, with their payloads. Inputs
 * without data are data objects, which compare equal by type. Inputs with data are plain classes,
 * which compare by identity, so two events with equal payloads are not equal.
 */
package ru.x5.mrm.top.ui.main.model

import android.os.Bundle
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class TopUIEvent {

    /**
     * The bundle may be null, so Init carries no guaranteed arguments.
     */
    class Init(val bundle: Bundle?) : TopUIEvent()

    data object GkAuthSuccess : TopUIEvent()

    data object Scan : TopUIEvent()

    class ScanResult(val barcode: UiBarcode) : TopUIEvent()

    data object Print : TopUIEvent()

    class SelectedLayout(val layout: Layout?) : TopUIEvent()

    /**
     * Identifies a click by the pair of item id and integer button id, with neither value checked
     * here.
     */
    class CheckListItemButtonClick(val itemId: String, val buttonId: Int) : TopUIEvent()

    data object Reassign : TopUIEvent()

    data object BringBack : TopUIEvent()

    data object Complete : TopUIEvent()

    /**
     * Carries the button's new checked state together with its id, rather than a toggle.
     */
    class FilterList(val buttonId: Int, val checked: Boolean) : TopUIEvent()

    data object Load : TopUIEvent()

    /**
     * Has the same shape as CheckListItemButtonClick but is a separate type, so the two can be
     * handled apart.
     */
    class SingleChoiceDialogSelected(val itemId: String, val buttonId: Int) : TopUIEvent()

    data object Resume : TopUIEvent()

    data object Pause : TopUIEvent()

    class ClickPhoto(val itemId: String) : TopUIEvent()

    class Instruction(val instruction: String) : TopUIEvent()

    data object Start : TopUIEvent()

    data object ChangeLayoutSettings : TopUIEvent()


}
