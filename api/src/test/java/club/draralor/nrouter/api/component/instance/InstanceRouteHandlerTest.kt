/*
 * Runs InstanceRouteHandler through HandlerMetaData under Robolectric so that Bundle and Log work.
 * Plain routes build one handler but a fresh Creatable on each get. Singleton routes reuse one
 * instance from SingletonRepository and init it again. Targets that can't be constructed return
 * null and log an error on each call.
 */
package club.draralor.nrouter.api.component.instance

import android.os.Bundle
import android.util.Log
import club.draralor.nrouter.api.action.RouteActionData
import club.draralor.nrouter.api.base.TypeDataContainer
import club.draralor.nrouter.api.route.HandlerMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InstanceRouteHandlerTest {

    class Request(override var flags: Int, key: String = "") : RouteActionData {
        override val uri = "app://target"
        override val envs = TypeDataContainer()
        override val extras = Bundle().apply { putString("key", key) }
    }

    class Target : Creatable {
        lateinit var context: Context
        override fun init(context: Context) {
            this.context = context
        }
    }

    class NoDefaultConstructor(val value: Int) : Creatable

    /**
     * Reads back the flags and the extras key from the Context that the instance was last
     * initialised with.
     */
    private fun Any?.requestSeen() = (this as Target).context.let { it.flags to it.extras.getString("key") }

    @Test
    fun eachGetCreatesAnInstanceInitialisedWithItsRequest() {
        var built = 0
        val meta = HandlerMetaData("app://target", Target::class, 0) { built++; InstanceRouteHandler(it) }
        val request = Request(1, "a")
        val first = meta.handler.get(request)
        // Changing the request's bundle after the first get must not alter what the first instance
        // already holds, as asserted below.
        request.extras.putString("key", "b")
        val second = meta.handler.get(Request(2, "b"))

        assertNotSame(first, second)
        assertEquals(1 to "a", first.requestSeen())
        assertEquals(2 to "b", second.requestSeen())
        // The handler lambda ran only once, although get ran twice.
        assertEquals(1, built)
        // A target that is not Creatable yields null.
        assertNull(HandlerMetaData("app://plain", Any::class, 0, ::InstanceRouteHandler).handler.get(request))
    }

    @Test
    fun singletonRouteReusesOneInstanceAndInitsItAgain() {
        // The extra 0x04 bit checks that other flag bits don't hide FLAG_SINGLETON.
        val meta = HandlerMetaData("app://shared", Target::class, FLAG_SINGLETON or 0x04, ::InstanceRouteHandler)
        val first = meta.handler.get(Request(1, "a"))
        val second = meta.handler.get(Request(2, "b"))

        assertSame(first, second)
        assertEquals(2 to "b", second.requestSeen())
        assertSame(second, SingletonRepository.get(Target::class))
    }

    @Test
    fun uncreatableTargetIsReportedEachTimeAndNotStored() {
        val meta = HandlerMetaData("app://broken", NoDefaultConstructor::class, FLAG_SINGLETON, ::InstanceRouteHandler)
        assertNull(meta.handler.get(Request(0)))
        assertNull(meta.handler.get(Request(0)))

        val prefix = "create instance of ${NoDefaultConstructor::class.qualifiedName} error"
        // Two logged errors show that a failed creation is retried rather than remembered.
        assertEquals(2, ShadowLog.getLogsForTag("NRouter").count { it.type == Log.ERROR && it.msg.startsWith(prefix) })
        assertNull(SingletonRepository.get(NoDefaultConstructor::class))
    }
}
