/*
 * Defines the detail screen's MVI component contract, plus an explicit back-click callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface QuicklyDetailComponent :
    BaseComponent<QuicklyDetailIntent, QuicklyDetailState, QuicklyDetailEffect> {

    fun onBackClick()
}
