/*
 * User actions sent to the movement list: start loading for a plu, go back, or expand or collapse
 * one row by id.
 */
package ru.x5.mrm.product.movements.ui.list.model

public sealed class MovementListUIEvent {
    public class Init(public val plu: String) : MovementListUIEvent()
    public object BackClick : MovementListUIEvent()
    public class Expand(public val id: String, public val isExpand: Boolean) : MovementListUIEvent()
}
