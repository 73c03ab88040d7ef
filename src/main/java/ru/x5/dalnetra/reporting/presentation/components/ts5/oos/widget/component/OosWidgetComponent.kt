/*
 * Contract of the widget component, fixing its intent, state and effect types.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface OosWidgetComponent : BaseComponent<OosIntent, OosState, OosEffect>
