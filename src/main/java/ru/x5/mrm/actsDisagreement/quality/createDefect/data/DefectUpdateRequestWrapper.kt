/*
 * Pairs a defect update request with the local identifiers needed to store the server's answer.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data

import ru.x5.mrm.actsDisagreement.quality.createDefect.data.request.DefectUpdateRequest

/**
 * DefectEntityMapper copies localId, actId, palletId, palletNumber and status from here into the
 * entity.
 */
class DefectUpdateRequestWrapper(val localId: Long,
                                 val actId: Long,
                                 val palletId: Long,
                                 val palletNumber: String,
                                 val status: String?,
                                 val request: DefectUpdateRequest
)
