/*
 * Marker type whose implementations key the header and row cell maps.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.state

interface UIDetailTableColumn
