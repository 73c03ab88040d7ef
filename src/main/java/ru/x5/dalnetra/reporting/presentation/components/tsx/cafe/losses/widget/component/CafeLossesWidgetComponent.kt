/*
 * Contract that ties the widget's intent, state and effect types to the base component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface CafeLossesWidgetComponent : BaseComponent<CafeLossesIntent, CafeLossesState, CafeLossesEffect>
