/*
 * Holds one flag that says whether a scanned barcode is a markdown label.
 */
package ru.x5.mrm.top.v2.domain

class Barcode(
    val isMarkdownLabel: Boolean
)
