/*
 * Binds the widget component to its intent, state and effect types through BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface GoodsWithoutMovementWidgetComponent :
    BaseComponent<GoodsWithoutMovementIntent, GoodsWithoutMovementState, GoodsWithoutMovementEffect>
