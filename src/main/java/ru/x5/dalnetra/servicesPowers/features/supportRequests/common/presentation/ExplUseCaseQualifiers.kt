/*
 * String keys naming the Expl use cases for lists, comments, details, cancel, solve, last comment
 * and catalog levels. Each value spells its own constant name, so keys stay unique while names do;
 * the create key is declared beside SupportRequestsBackend instead.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation

internal const val EXPL_LIST_FETCH_UC = "EXPL_LIST_FETCH_UC"
internal const val EXPL_LIST_GET_UC = "EXPL_LIST_GET_UC"
internal const val EXPL_LIST_REFRESH_UC = "EXPL_LIST_REFRESH_UC"
internal const val EXPL_COMMENTS_FLOW_UC = "EXPL_COMMENTS_FLOW_UC"
internal const val EXPL_COMMENTS_GET_UC = "EXPL_COMMENTS_GET_UC"
internal const val EXPL_COMMENTS_REFRESH_UC = "EXPL_COMMENTS_REFRESH_UC"
internal const val EXPL_COMMENTS_SEND_UC = "EXPL_COMMENTS_SEND_UC"
internal const val EXPL_DETAILS_FULL_INFO_UC = "EXPL_DETAILS_FULL_INFO_UC"
internal const val EXPL_DETAILS_ACT_REPORT_UC = "EXPL_DETAILS_ACT_REPORT_UC"
internal const val EXPL_CANCEL_UC = "EXPL_CANCEL_UC"
internal const val EXPL_SOLVE_UC = "EXPL_SOLVE_UC"
internal const val EXPL_DETAILS_LAST_COMMENT_UC = "EXPL_DETAILS_LAST_COMMENT_UC"
internal const val EXPL_CATALOG_LEVELS_UC = "EXPL_CATALOG_LEVELS_UC"
