/*
 * Public contract that binds the base component to this widget's intent, state and effect types.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface LocalInventoryWidgetComponent :
    BaseComponent<LocalInventoryIntent, LocalInventoryState, LocalInventoryEffect>
