/*
 * Defines the commands a screen can be told to carry out, such as navigating, printing, showing
 * messages, dialogs or a photo gallery, each with its own payload. Payload-free commands are
 * singletons, and the sealed base lets a `when` over them be exhaustive.
 */
package ru.x5.mrm.top.ui.main.model

import kotlin.Pair
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class TopRouteEvent {

    object GkLogin : TopRouteEvent()

    /**
     * A null selectedLayout is allowed, so the receiver must handle having no current layout.
     */
    class ShowLayoutSettings(val selectedLayout: Layout?) : TopRouteEvent()

    object Scan : TopRouteEvent()

    class Print(val priceTags: List<ProductPriceTag>) : TopRouteEvent()

    object Finish : TopRouteEvent()

    class Reassign(val taskId: String) : TopRouteEvent()

    /**
     * Only the title may be null; the message is always present.
     */
    class ShowMessage(val title: String?, val message: String) : TopRouteEvent()

    class ShowSingleChoice(
        val data: Pair<String, SingleChoiceBottomSheet.DialogData>,
    ) : TopRouteEvent()

    /**
     * currentPosition travels beside photos, and nothing here checks that it falls within the
     * list's bounds.
     */
    class Gallery(val photos: List<String>, val currentPosition: Int) : TopRouteEvent()

    class Instruction(val text: String) : TopRouteEvent()

}
