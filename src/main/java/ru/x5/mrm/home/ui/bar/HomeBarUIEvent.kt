/*
 * Defines the closed set of events the home bar UI sends; most are payload-free singletons, while
 * a few carry a scanned barcode, a chosen store, printed PLU codes or an optional deeplink Uri.
 */
package ru.x5.mrm.home.ui.bar

import android.net.Uri
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * События полученные с UI
 */
sealed class HomeBarUIEvent {
    /**
     * The barcode defaults to null, so this event can be sent without a scan result.
     */
    class SingleScanEvent(val barcode: UiBarcode? = null) : HomeBarUIEvent()
    data object MultiScanEvent : HomeBarUIEvent()
    data object MarkScanEvent : HomeBarUIEvent()
    data object PrintingEvent : HomeBarUIEvent()
    data object ExpirationCalculatorEvent : HomeBarUIEvent()
    data object CookedFactoryCheckEvent : HomeBarUIEvent()
    data object CreatePhoto : HomeBarUIEvent()
    data object ProfileEvent : HomeBarUIEvent()
    data object Logout : HomeBarUIEvent()
    data object ResumeInit : HomeBarUIEvent()
    data object GetStores : HomeBarUIEvent()
    data object CreateTask : HomeBarUIEvent()

    data object GkAuthSuccess : HomeBarUIEvent()

    /**
     * These payload events are plain classes, not data classes, so two instances with equal values
     * still compare unequal.
     */
    class ChoiceStoreResult(val id: Long, val sapId: String, val name: String) : HomeBarUIEvent()

    class SuccessPrintEvent(val pluList: List<String>) : HomeBarUIEvent()

    class FirstInitEvent(val deeplinkData: Uri?) : HomeBarUIEvent()

}
