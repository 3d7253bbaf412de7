package app.ads

/**
 * A callback that ignores its Boolean argument and returns Unit.
 */
val NoOpBooleanCallback:(Boolean) ->Unit = {}
