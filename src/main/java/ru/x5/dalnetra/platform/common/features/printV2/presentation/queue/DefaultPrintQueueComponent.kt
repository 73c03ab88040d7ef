package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

private const val PERMISSION_CHIZHIK_MAIN_PRINT = "CHIZHIK_MAIN_PRINT"

private val mobileLayoutTypes = listOf(
    "Small",
    "Small_sostav",
    "Small_mini",
    "Small_micro"
)

private const val COLOR_PRINT_ERROR_CODE = "ERROR"
private const val COLOR_PRINT_NOT_AVAILABLE_CODE = "NOT_AVAILABLE_WITHOUT_PRICING_SERVICE"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
