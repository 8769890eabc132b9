/*
 * Optional initialisation hook; the default init ignores its Context.
 */
package club.draralor.nrouter.api.component.instance

interface Creatable {
    fun init(context: Context) {}
}
