/*
 * Category record, Serializable so UiMarkdownFilter can write it into a Parcel.
 */
package ru.x5.mrm.markdown.ui.main.model

import java.io.Serializable

class UiMarkdownProductCategory(
    val id: Int,
    val name: String,
    val code: String,
    val checked: Boolean
) : Serializable
