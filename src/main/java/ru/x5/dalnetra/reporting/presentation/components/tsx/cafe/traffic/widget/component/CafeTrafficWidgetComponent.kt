/*
 * Public contract of the cafe traffic widget, binding its intent, state and effect types to
 * BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface CafeTrafficWidgetComponent : BaseComponent<CafeTrafficIntent, CafeTrafficState, CafeTrafficEffect>
