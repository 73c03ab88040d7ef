/*
 * Declares the five-P widget's public contract as a base component typed by the widget's own
 * intent, state and effect types.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface FivePWidgetComponent :
    BaseComponent<FivePWidgetIntent, FivePWidgetState, FivePWidgetEffect>
