/*
 * Deprecated enum of checking states; ProductAlcohol requires a non-null one.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
enum class CheckingState { DONE, NEED_TO_SCAN_AM, NEED_TO_SCAN_BOX, NEED_TO_INPUT_BOTTLING_DATE, UNKNOWN }
