/*
 * Defines the sort sent with every support request page request.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestSort

internal val DEFAULT_SORT =
    SupportRequestSort()
