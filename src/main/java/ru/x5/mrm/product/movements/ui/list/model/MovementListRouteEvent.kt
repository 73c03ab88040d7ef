/*
 * Navigation events from the movement list screen; Back is the only case.
 */
package ru.x5.mrm.product.movements.ui.list.model

public sealed class MovementListRouteEvent {
    public object Back : MovementListRouteEvent()
}
