package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

/**
 * Component for the bakery TSX detail screen.
 */
interface BakeryDetailComponent : BaseComponent<BakeryTSXDetailIntent, BakeryTSXDetailState, BakeryTSXDetailEffect> {

    /** Bottom-sheet host of the screen. */
    val sheetHost: BottomSheetHostComponent

    /**
     * Direct back callback, separate from the BackClicked intent that also covers back navigation.
     */
    fun onBackClick()

}
