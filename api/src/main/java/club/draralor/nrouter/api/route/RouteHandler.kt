package club.draralor.nrouter.api.route

import club.draralor.nrouter.api.action.RouteActionData

/**
 * Gives what stands behind a route, described by info.
 */
abstract class RouteHandler(val info: NodeInfo?) {

    abstract fun get(data: RouteActionData): Any?
}
