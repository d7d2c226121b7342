package messages

import logging.Logger

/** Messages for the user that no screen shows: they go to the log. */
object UserMessages {
    @JvmStatic
    fun show(message: String) = Logger.warn(message)
}
