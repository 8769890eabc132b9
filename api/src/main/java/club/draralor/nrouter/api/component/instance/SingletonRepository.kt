/*
 * Process-wide cache that holds one instance per class, created lazily through InstanceFactory.
 */
package club.draralor.nrouter.api.component.instance

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object SingletonRepository {

    private val instanceMap = ConcurrentHashMap<KClass<*>, Any>()

    fun get(kClass: KClass<*>): Any? {
        return instanceMap[kClass]
    }

    fun getOrCreate(kClass: KClass<*>): Any? {
        var instance = get(kClass)
        if (instance == null) {
            // The second lookup under the lock stops two threads that both missed the cache from
            // each creating an instance.
            synchronized(instanceMap) {
                instance = get(kClass)
                if (instance == null) {
                    instance = InstanceFactory.create(kClass)
                    // A failed creation is not cached, so the next call tries again.
                    instance?.let { put(kClass, it) }
                }
            }
        }
        return instance
    }

    private fun put(kClass: KClass<*>, instance: Any) {
        instanceMap[kClass] = instance
    }

}
