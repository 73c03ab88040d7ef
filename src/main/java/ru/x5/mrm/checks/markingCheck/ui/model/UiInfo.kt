package ru.x5.mrm.checks.markingCheck.ui.model

/**
 * The product's state line on the marking check's product screen: its text and its kind (success, a scan asked
 * for, a warning), which give the banner's colour and icon.
 */
class UiInfo(
    val text: String,
    val type: UiInfoType,
)
