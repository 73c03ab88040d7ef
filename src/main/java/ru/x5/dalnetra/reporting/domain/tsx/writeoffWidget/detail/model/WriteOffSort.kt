package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Параметры сортировки детального списка.
 * @property field поле сортировки.
 * @property direction направление сортировки.
 */
data class WriteOffSort(
  val field: WriteOffOrderField,
  val direction: SortDirection,
)
