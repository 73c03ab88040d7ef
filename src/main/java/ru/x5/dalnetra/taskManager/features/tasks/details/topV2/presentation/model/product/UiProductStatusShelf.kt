/*
 * UI shelf states a product can show, produced by the status mapper.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product

enum class UiProductStatusShelf {
  NOT_PROCESSED,
  CHECK_THE_AVAILABILITY;
}
