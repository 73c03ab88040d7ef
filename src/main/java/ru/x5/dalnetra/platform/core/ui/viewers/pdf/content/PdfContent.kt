/*
 * Picks the opening page: targetPage if it is in range, else page 0.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.content

internal const val FIRST_PDF_PAGE = 0

/**
 * For example, targetPage 5 with pageCount 5 gives 0, and so do null or a pageCount of 0.
 */
internal fun resolveInitialPdfPage(targetPage: Int?, pageCount: Int): Int =
    if (targetPage != null && targetPage in 0 until pageCount) targetPage else FIRST_PDF_PAGE
