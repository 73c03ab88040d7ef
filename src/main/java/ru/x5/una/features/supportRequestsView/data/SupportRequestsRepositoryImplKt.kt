/*
 * Default sort that the repository's page fetch sends with every request.
 */
package ru.x5.una.features.supportrequestsview.data

import ru.x5.una.features.supportrequestsview.data.model.SupportRequestSort

internal val DEFAULT_SORT: SupportRequestSort = SupportRequestSort()
