/*
 * Lists the navigation requests the poll task screen can emit; being sealed, a when over it can
 * cover every case, with payload-free targets as singleton objects.
 */
package ru.x5.mrm.poll.ui.model

import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters

sealed class PollTaskRouteEvent {

    class OpenInstruction(val instruction: String) : PollTaskRouteEvent()

    object Back : PollTaskRouteEvent()

    class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int) :
        PollTaskRouteEvent()

    class OpenEmployee(val employeeId: Int) : PollTaskRouteEvent()

    class OpenFile(val path: String, val mimeType: String) : PollTaskRouteEvent()

    class PrintAttachment(val screenData: PrintAttachmentScreenParameters) : PollTaskRouteEvent()

    /**
     * photoIndex refers to a position within photos.
     */
    class OpenGallery(val photos: List<String>, val photoIndex: Int) : PollTaskRouteEvent()

    object OpenSystemAppSettings : PollTaskRouteEvent()
}
