/*
 * Turns a BoxResponse into a BoxInfo, copying its fields one to one.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

import ru.x5.mrm.gk.model.alcohol.BoxResponse

/**
 * The response's article is stored as the box's plu.
 */
object BoxInfoMapper : (BoxResponse) -> BoxInfo {
    override operator fun invoke(
        response: BoxResponse
    ): BoxInfo = BoxInfo(response.id, response.article, response.number, response.checkStatus, response.isVirtual)
}
