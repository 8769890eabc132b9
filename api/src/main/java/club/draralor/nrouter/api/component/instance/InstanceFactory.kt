/*
 * Builds objects reflectively through the no-argument constructor; any exception is reported
 * through ExceptionUtils and turned into a null result.
 */
package club.draralor.nrouter.api.component.instance

import club.draralor.nrouter.api.util.ExceptionUtils
import kotlin.reflect.KClass

object InstanceFactory {

    fun create(kClass: KClass<*>): Any? {
        return try {
            kClass.java.newInstance()
        } catch (e: Exception) {
            ExceptionUtils.exception("create instance of ${kClass.qualifiedName} error, ${e.message}")
            null
        }
    }
}
