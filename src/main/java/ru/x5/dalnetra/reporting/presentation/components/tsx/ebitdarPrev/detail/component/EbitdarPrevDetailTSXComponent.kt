/*
 * Defines the detail screen's MVI component contract over its intent, state and effect types, plus
 * a bottom sheet host and a back-click callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

internal interface EbitdarPrevDetailTSXComponent :
    BaseComponent<EbitdarPrevDetailTSXIntent, EbitdarPrevDetailTSXState, EbitdarPrevDetailTSXEffect> {
    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
