/*
 * Public contract of the widget component, fixing its intent, state and effect types.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface RtoCompleteWidgetComponent : BaseComponent<RtoCompleteIntent, RtoCompleteState, RtoCompleteEffect>
