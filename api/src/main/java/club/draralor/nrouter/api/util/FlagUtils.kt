package club.draralor.nrouter.api.util

/**
 * Whether every bit of flag is set in this value.
 */
fun Int.withFlag(flag: Int): Boolean = this and flag == flag
