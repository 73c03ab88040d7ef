/*
 * Lists the values an NpsTSHDSort can use as its field, with DEFAULT among them.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model

enum class NpsTSHDOrderField {
    DEFAULT,
    QUEST_NAME,
    METRIC_AMT
}
