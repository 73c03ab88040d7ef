package ru.x5.mrm.checks.markingCheck.ui.model

/**
 * One row of the checked product's details on the marking check's product screen: its title and value.
 */
class UiProperty(
    val title: String,
    val value: String,
)
