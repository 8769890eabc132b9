/*
 * Registration record for a route path that pairs its target class and flags with a factory that
 * builds the RouteHandler on first use.
 */
package club.draralor.nrouter.api.route

import kotlin.reflect.KClass

class HandlerMetaData(
    val path: String,
    val target: KClass<*>,
    val flags: Int,
    private val getHandler: (NodeInfo) -> RouteHandler
) {

    /**
     * Built at most once, even under concurrent access, from a NodeInfo carrying this record's
     * target and flags.
     */
    val handler: RouteHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getHandler(NodeInfo(target, flags))
    }

    /**
     * Reading handler here creates it if it doesn't exist yet.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{")
            .append("path='").append(path).append("', ")
            .append("target=").append(target.qualifiedName).append(", ")
            .append("flags=").append(flags).append(", ")
            .append("handler=").append(handler::class.qualifiedName)
            .append("}")
        return sb.toString()
    }
}
