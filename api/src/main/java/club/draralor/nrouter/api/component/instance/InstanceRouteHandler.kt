/*
 * Resolves a route to an object: it reads the node's target class and flags, gets an instance from
 * SingletonRepository or InstanceFactory, then initialises it with a Context copied from the
 * action's flags and extras.
 */
package club.draralor.nrouter.api.component.instance

import club.draralor.nrouter.api.action.RouteActionData
import club.draralor.nrouter.api.route.NodeInfo
import club.draralor.nrouter.api.route.RouteHandler
import club.draralor.nrouter.api.util.ExceptionUtils
import club.draralor.nrouter.api.util.withFlag

class InstanceRouteHandler(info: NodeInfo) : RouteHandler(info) {

    override fun get(data: RouteActionData): Any? {
        if (info == null) {
            ExceptionUtils.exception("info is required ,but Null!")
            return null
        }

        // Singletons are created once per target class, but init still runs on every get, so each
        // call passes in its own extras.
        val instance = if (info.flags.withFlag(FLAG_SINGLETON)) {
            SingletonRepository.getOrCreate(info.target)
        } else {
            InstanceFactory.create(info.target)
        }
        // only instances implementing Creatable are returned
        return (instance as? Creatable)?.also { creatable ->
            creatable.init(Context.of(data.flags, data.extras))
        }
    }
}
