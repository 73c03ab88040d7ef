/*
 * One shelf entry of a displayed planogram; every field is nullable, so the UI has to cope with
 * any value being absent.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.model

data class UiShelf(
    val number: Int?,
    val position: Int?,
    val faceWidth: Int?,
    val faceHeight: Int?,
    val faceCount: Int?,
    val layoutStyle: String?,
)
