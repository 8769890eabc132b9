/*
 * Bit flags for instance nodes, tested with withFlag on NodeInfo.flags.
 */
package club.draralor.nrouter.api.component.instance

const val FLAG_SINGLETON = 0x01
