/*
 * Target class and flag bits that a RouteHandler is constructed with.
 */
package club.draralor.nrouter.api.route

import kotlin.reflect.KClass

class NodeInfo(
    val target: KClass<*>,
    val flags: Int
)
