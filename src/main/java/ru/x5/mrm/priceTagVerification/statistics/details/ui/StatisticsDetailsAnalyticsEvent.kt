/*
 * Maps the details screen's analytics actions to their event names: three filters, plus sending
 * unprinted price tags to print.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

internal enum class StatisticsDetailsAnalyticsEvent(val eventName: String) {
  FILTER_OF_ALL("\"Все\""),
  FILTER_OF_TO_PRINT("\"Нужно напечатать\""),
  FILTER_OF_PRINTED("\"Напечатанные\""),
  PRINT("Отправка на печать нераспечатанных ценников"),
}
