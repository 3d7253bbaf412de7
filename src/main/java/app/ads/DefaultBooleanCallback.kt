package app.ads

/**
 * An empty callback: invoking it with any Boolean does nothing.
 */
val DefaultBooleanCallback:(Boolean) ->Unit = {}
