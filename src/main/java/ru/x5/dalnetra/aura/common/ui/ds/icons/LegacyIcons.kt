/*
 * Declares an empty namespace object with two nested objects, deprecated with a compiler warning
 * only.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons

@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
    level = DeprecationLevel.WARNING,
)
public object LegacyIcons {
    public object X16

    public object X24
}
