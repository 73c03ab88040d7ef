/*
 * Declares empty nested singleton objects that act only as namespaces; none has members here.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons

public object HaloIcons {
    public object X16

    public object X24

    public object Smile
}
