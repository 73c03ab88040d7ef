/*
 * Holds one titled group of label/value rows; a row's value may be null.
 */
package ru.x5.mrm.core.adapter.localDelegates.info

data class InfoGroupList(
    val header: String,
    val infoList: List<Pair<String, String?>>,
)
