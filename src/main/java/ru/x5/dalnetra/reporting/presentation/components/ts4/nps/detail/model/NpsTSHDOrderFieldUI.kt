/*
 * Lists the columns a detail sort can target, each mapping one-to-one to an NpsTSHDOrderField.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model

enum class NpsTSHDOrderFieldUI {
  DEFAULT,
  QUEST_NAME,
  METRIC_AMT
}
