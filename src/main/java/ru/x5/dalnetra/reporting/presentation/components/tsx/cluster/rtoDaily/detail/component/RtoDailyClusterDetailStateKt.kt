/*
 * Default number of rows requested per page by the filter state.
 */
@file:JvmName("RtoDailyClusterDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

const val DEFAULT_PAGE_SIZE = 30
