/*
 * Three loading outcomes, sealed so a `when` over them covers every case.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.render

public sealed interface PdfLoadState {
    public data object Loading : PdfLoadState

    public data object Ready : PdfLoadState

    public data object Failed : PdfLoadState
}
