/*
 * Declares a separate legacy namespace of five empty nested objects.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy

public object LegacyIcons {
    public object Attachments

    public object Markdown

    public object Point

    public object Selector

    public object Star
}
