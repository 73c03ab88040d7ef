/*
 * Declares the OOS detail screen contract: intents come in and state goes out, plus a bottom-sheet
 * host and back navigation.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

private const val START_PAGE = 1

/** Компонент экрана детализации OOS. */
interface OosDetailComponent : BaseScreenComponent<OosDetailIntent, OosDetailState, Nothing, Nothing> {

    /**
     * Host for the screen's bottom sheets.
     */
    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
