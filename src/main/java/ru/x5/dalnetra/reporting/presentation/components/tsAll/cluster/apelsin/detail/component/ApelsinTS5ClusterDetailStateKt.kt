/*
 * Declares DEFAULT_PAGE_SIZE, a top-level constant of 30 in the component package.
 */
@file:JvmName("ApelsinTS5ClusterDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

const val DEFAULT_PAGE_SIZE = 30
