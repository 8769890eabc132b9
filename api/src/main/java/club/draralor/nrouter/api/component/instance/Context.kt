/*
 * Snapshot of flags and extras passed to a Creatable when the route handler initialises it.
 */
package club.draralor.nrouter.api.component.instance

import android.os.Bundle

class Context private constructor(val flags: Int, val extras: Bundle) {
    companion object {
        @JvmStatic
        fun of(flags: Int, extras: Bundle): Context {
            // Copies the entries into a new Bundle so later changes to the caller's Bundle don't
            // show here.
            val bundle = Bundle().also { it.putAll(extras) }
            return Context(flags, bundle)
        }
    }
}
