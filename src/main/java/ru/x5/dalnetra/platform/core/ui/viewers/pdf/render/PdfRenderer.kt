/*
 * Renders pages by index at a given width and releases pages or everything.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.render

public interface PdfRenderer {
    public fun requestPage(index: Int, width: Int)

    public fun disposePage(index: Int)

    public fun dispose()
}
